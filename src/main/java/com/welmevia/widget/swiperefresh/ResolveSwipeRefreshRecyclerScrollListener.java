package com.welmevia.widget.swiperefresh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Allows pull-to-refresh only while the list is at its top, so pulling down inside a scrolled list
 * scrolls it instead.
 */
public class ResolveSwipeRefreshRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private final SwipeRefreshLayout swipeRefreshLayout;

    public ResolveSwipeRefreshRecyclerScrollListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
        }
    }
}
