/*
 * Connects a SwipeRefreshLayout to data sync: a pull starts a sync when the network is available,
 * and the sync error and finish callbacks hide the spinner again.
 */
package com.welmevia.ui.base;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevia.app.App;
import com.welmevia.app.Injection;
import com.welmevia.app.SyncEventListener;
import com.welmevia.event.NoNetworkEvent;
import com.welmevia.helper.ContextExtentions;

import java.util.List;

/**
 * Check network and run sync; as a sync listener (SwipeRefreshSyncListener) it stops the spinner when
 * a sync ends.
 */
public class SyncRefreshListener implements SwipeRefreshLayout.OnRefreshListener, SyncEventListener {
    private SwipeRefreshLayout swipeRefreshLayout;

    public SyncRefreshListener(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // Without a network no sync is requested, so the spinner is hidden at once and a sticky
        // NoNetworkEvent is posted, which still reaches a BaseActivity that registers with the bus
        // later.
        if (!ContextExtentions.isNetworkAvailable(swipeRefreshLayout.getContext())) {
            swipeRefreshLayout.setRefreshing(false);
            Injection.provideEventBus().postSticky(new NoNetworkEvent());
        } else {
            App.getDataManager().requestSync();
        }
    }

    @Override
    public void onSyncStart() {
    }

    @Override
    public void onSyncError(@NonNull Throwable e) {
        stopRefreshing();
    }

    @Override
    public void onSyncFinish(@NonNull List<? extends Throwable> errors, boolean skipped) {
        stopRefreshing();
    }

    private void stopRefreshing() {
        // Posted to the view so the change runs on its UI thread, whichever thread delivers the
        // sync callback.
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
    }
}
