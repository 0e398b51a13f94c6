/*
 * Read-only LiveData for a list screen to observe, plus the commands it calls on user actions and
 * lifecycle; implementations also receive sync events through SyncEventListener.
 */
package com.welmevia.ui.item.itemlist

import androidx.lifecycle.LiveData
import com.welmevia.app.SyncEventListener
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder

/**
 * State and commands of a list screen's items; sync start and finish drive its [mode].
 */
interface ItemListViewModel : SyncEventListener {
    val items: LiveData<List<Item>>
    val currentSortingOrder: LiveData<SortingOrder>
    val mode: LiveData<Mode>
    val currentSearchQuery: LiveData<ItemSearchQuery>
    val isSearchInProgress: LiveData<Boolean>
    val isDataLoadingInProgress: LiveData<Boolean>
    val isSyncInProgress: LiveData<Boolean>

    fun init()
    fun onItemCompleted()
    fun onItemRemoved()
    fun onItemRestored()
    fun setQuery(searchQuery: ItemSearchQuery)
    fun resetQuery()
    fun onRefreshRequested()
    fun onReloadLastDataRequested()
    /**
     * This is the reload DefaultCalendarListViewModel calls right after it sets a new day filter.
     */
    fun onReloadDataRequested()
    fun onItemSortingChanged()
}
