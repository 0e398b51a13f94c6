package com.welmevia.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.welmevia.data.sync.SyncManager;

/**
 * Keeps the web socket open while the app process is in the foreground: connects when the first
 * screen starts and disconnects when the last one stops.
 */
public class AppLifeCycleObserver implements LifecycleObserver {

    private final SyncManager syncManager;

    public AppLifeCycleObserver(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        syncManager.connectToWs();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        syncManager.disconnectFromWs();
    }
}
