/*
 * Builds ItemHistoryViewModel for a ViewModelProvider from the item and external user id it was
 * given, taking the sync manager, item repository and connectivity handler from Injection. Any
 * other requested class fails through error() with an IllegalStateException.
 */
package com.welmevia.ui.item.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.ConnectivityChangedHandler
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.sync.SyncManager

class ItemHistoryViewModelFactory(private val item: Item?, private val externalUserId: Long) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(ItemHistoryViewModel::class.java))
            /**
             * The unchecked cast relies on the isAssignableFrom check above, and each create call
             * builds a new model.
             */
            ItemHistoryViewModel(
                item = item,
                externalUserId = externalUserId,
                syncManager = Injection.provideSyncManager(),
                itemRepository = Injection.provideItemsRepository(),
                connectivityChangedHandler = Injection.provideConnectivityChangedHandler()
            ) as T
        else error("This Factory can't create ${modelClass.name} instances")
}
