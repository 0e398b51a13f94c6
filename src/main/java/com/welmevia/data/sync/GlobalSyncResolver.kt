/*
 * Decides when to request a sync from app visibility and network events. Constructing it registers
 * it with both handlers and requests one sync at once. Later syncs happen only after the app was
 * hidden longer than IDLE_SYNC_TIME_INTERVAL with network available, or after the network was gone
 * that long while the app is visible.
 */
package com.welmevia.data.sync

import android.content.Context
import com.welmevia.app.AppLifecycleHandler
import com.welmevia.app.ConnectivityChangedHandler
import com.welmevia.app.Injection
import com.welmevia.app.OnApplicationStateChangedListener
import com.welmevia.app.OnConnectivityChangeListener
import com.welmevia.helper.ContextExtentions

internal class GlobalSyncResolver : OnConnectivityChangeListener, OnApplicationStateChangedListener {

    private val dataManager: SyncManager by lazy { Injection.provideSyncManager() }
    private val connectivityHandler: ConnectivityChangedHandler by lazy { Injection.provideConnectivityChangedHandler() }
    private val appLifecycleHandler: AppLifecycleHandler = Injection.provideAppLifecycleHandler()
    private val context: Context by lazy { Injection.provideContext() }

    /**
     * Starts at construction time, so a network event within the first minute never requests a
     * sync.
     */
    private var lastNetworkLostTime = System.currentTimeMillis()
    /**
     * False until the first visibility callback, so network events before it never request a sync.
     */
    private var appIsVisibleNow = false
    private var lastAppSuspendingTime = System.currentTimeMillis()

    companion object {

        fun startRuleSyncEvents() {
            GlobalSyncResolver()
        }

        private const val IDLE_SYNC_TIME_INTERVAL: Long = 60 * 1000
    } // 1 minute

    init {
        appLifecycleHandler.addListener(this)
        connectivityHandler.addListener(this)
        dataManager.requestSync()
    }

    override fun onAppBecameVisible(visible: Boolean) {
        appIsVisibleNow = visible
        if (!visible) {
            lastAppSuspendingTime = System.currentTimeMillis()
        } else {
            // Example: hidden for 90 seconds, then shown with network available, exceeds 60000 ms
            // and requests a sync.
            if (System.currentTimeMillis() - lastAppSuspendingTime > IDLE_SYNC_TIME_INTERVAL && ContextExtentions.isNetworkAvailable(
                    context)) {
                dataManager.requestSync()
            }
        }
    }

    override fun onNetworkEstablished() {
        if (System.currentTimeMillis() - lastNetworkLostTime > IDLE_SYNC_TIME_INTERVAL && appIsVisibleNow) {
            dataManager.requestSync()
        }

    }

    override fun onNetworkLost() {
        lastNetworkLostTime = System.currentTimeMillis()
    }
}
