package com.welmevia.widget.fab;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the floating button while the list scrolls down and shows it when it scrolls up.
 */
public class FabShowHideRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private final FloatingButton fab;

    public FabShowHideRecyclerScrollListener(FloatingButton fab) {
        this.fab = fab;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && fab.isShown()) {
            fab.hide(true);
        } else if (dy < 0 && !fab.isShown()) {
            fab.show(true);
        }
    }
}
