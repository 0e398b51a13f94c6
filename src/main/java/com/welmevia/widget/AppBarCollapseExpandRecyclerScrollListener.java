package com.welmevia.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Collapses the app bar when the list is scrolled down and expands it again once the list is back
 * at its top.
 */
public class AppBarCollapseExpandRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private final AppBarLayout appBarLayout;
    private boolean expanded = true;

    public AppBarCollapseExpandRecyclerScrollListener(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        boolean expand = !recyclerView.canScrollVertically(-1);
        if (dy > 0 && expanded && !expand) {
            expanded = false;
            appBarLayout.setExpanded(false, true);
        } else if (expand && !expanded) {
            expanded = true;
            appBarLayout.setExpanded(true, true);
        }
    }
}
