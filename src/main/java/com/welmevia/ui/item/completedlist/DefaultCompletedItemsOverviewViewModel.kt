package com.welmevia.ui.item.completedlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.app.Injection
import com.welmevia.ui.item.itemlist.ItemListViewModel
import com.welmevia.ui.item.itemlist.ItemListDataProvider
import org.jetbrains.anko.doAsync

/**
 * A list screen's items (from [baseViewModel]) plus the number of completed items that its
 * "completed" group row shows (from [completedItemsProvider]); the count is reloaded whenever the
 * list is, or an item is completed, restored or removed.
 */
class DefaultCompletedItemsOverviewViewModel(
        private val baseViewModel: ItemListViewModel,
        private val completedItemsProvider: ItemListDataProvider
) : ViewModel(), ItemListViewModel by baseViewModel {

    /** Recounted whenever the list's items are (re)loaded, e.g. after a sync. */
    val completedItemsCount: LiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(completedItemsProvider.items) { value = it?.size ?: 0 }
        addSource(baseViewModel.items) { loadCompletedItems() }
    }

    private val executorService = Injection.provideExecutorsProvider().provideWorkerExecutorService()

    init {
        loadCompletedItems()
    }

    /** While searching, only the completed items that match the query are counted. */
    private fun loadCompletedItems() {
        val query = currentSearchQuery.value
        doAsync(executorService = executorService) {
            if (query?.isNotBlank() == true) completedItemsProvider.searchItems(query) else completedItemsProvider.loadItems()
        }
    }

    override fun onItemCompleted() {
        baseViewModel.onItemCompleted()
        loadCompletedItems()
    }

    override fun onItemRestored() {
        baseViewModel.onItemRestored()
        loadCompletedItems()
    }

    override fun onItemRemoved() {
        baseViewModel.onItemRemoved()
        loadCompletedItems()
    }

    override fun onReloadLastDataRequested() {
        baseViewModel.onReloadLastDataRequested()
        loadCompletedItems()
    }

    override fun onReloadDataRequested() {
        baseViewModel.onReloadDataRequested()
        loadCompletedItems()
    }

    override fun onCleared() {
        Injection.provideSyncManager().removeSyncListener(baseViewModel)
    }
}
