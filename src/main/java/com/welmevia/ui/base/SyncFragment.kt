package com.welmevia.ui.base

import com.welmevia.app.Injection
import com.welmevia.app.SyncEventListener

/**
 * Fragment that receives the sync callbacks while it is resumed.
 */
abstract class SyncFragment : BaseFragment(), SyncEventListener {

    override fun onResume() {
        super.onResume()
        Injection.provideSyncManager().addSyncListener(this)
    }

    override fun onPause() {
        Injection.provideSyncManager().removeSyncListener(this)
        super.onPause()
    }
}
