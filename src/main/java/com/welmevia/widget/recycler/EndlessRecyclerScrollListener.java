package com.welmevia.widget.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

/**
 * Asks for the next page when the list is scrolled near its end. The items of footerAdapter (the
 * progress row) don't count as loaded items.
 */
public abstract class EndlessRecyclerScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final ItemAdapter<?> footerAdapter;
    private boolean enabled = true;
    private boolean loading = true;
    private int previousTotal;
    private int currentPage;

    public EndlessRecyclerScrollListener(ItemAdapter<?> footerAdapter) {
        this.footerAdapter = footerAdapter;
    }

    /** Called with the number of the page to load, 1 for the page after the first. */
    public abstract void onLoadMore(int currentPage);

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!enabled || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int total = layoutManager.getItemCount() - footerAdapter.getAdapterItemCount();
        // A page has arrived once the list grew.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() >= total - VISIBLE_THRESHOLD) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    /** Starts counting again for a list that is being reloaded from its first page. */
    public void resetPageCount() {
        previousTotal = 0;
        loading = true;
        currentPage = 0;
    }
}
