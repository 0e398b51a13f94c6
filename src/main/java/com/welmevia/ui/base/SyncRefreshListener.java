package com.welmevia.ui.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevia.app.App;
import com.welmevia.app.Injection;
import com.welmevia.event.NoNetworkEvent;
import com.welmevia.helper.ContextExtentions;

/**
 * Check network and run sync
 */
public class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Spinner that this listener stops when there is no network.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    public SyncRefreshListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Without network the spinner stops at once and a sticky event is posted, so an activity
        // that registers later still reports it.
        if (!ContextExtentions.isNetworkAvailable(swipeRefreshLayout.getContext())) {
            swipeRefreshLayout.setRefreshing(false);
            Injection.provideEventBus().postSticky(new NoNetworkEvent());
        } else {
            // The spinner is left running here.
            App.getDataManager().requestSync();
        }
    }
}
