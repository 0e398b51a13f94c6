/*
 * Function object that hands out the SyncManager from Injection whenever it is invoked.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.app.Injection
import com.welmevia.data.sync.SyncManager

internal object SyncManagerProvider : () -> SyncManager {

    override fun invoke(): SyncManager = Injection.provideSyncManager()

}
