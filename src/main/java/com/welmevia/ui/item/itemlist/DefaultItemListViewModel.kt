/*
 * Keeps the item list screen state. Items from dataProvider are sorted by sortingProvider and
 * republished, and a derived mode tells the screen to show the first-sync, syncing, empty, search
 * or list state. Loads and searches run on a worker executor and only report completion through
 * isDataLoadingInProgress, while the loaded data itself arrives through dataProvider.items. The
 * view model registers as a sync listener when created and unregisters in onCleared. After each
 * finished sync it reruns the last search or reloads the full list.
 */
package com.welmevia.ui.item.itemlist

import androidx.annotation.MainThread
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevia.app.ExecutorsProvider
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.ItemSortingProvider
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.sync.SyncManager
import org.jetbrains.anko.doAsync
import java.util.Locale
import java.util.concurrent.ExecutorService

class DefaultItemListViewModel(
    executorsProvider: ExecutorsProvider,
    private val dataProvider: ItemListDataProvider,
    private val syncManager: SyncManager,
    private val sortingProvider: ItemSortingProvider
) : ViewModel(),
    ItemListViewModel {

    /**
     * Worker executor for loadItems and searchItems, so these data provider calls run off the main
     * thread.
     */
    private val executorService: ExecutorService = executorsProvider.provideWorkerExecutorService()

    /**
     * Sorted copy of dataProvider.items; null emissions from the source are ignored, so the last
     * sorted list stays published.
     */
    override val items = MediatorLiveData<List<Item>>()

    override val currentSortingOrder = MutableLiveData<SortingOrder>()

    override val mode = MediatorLiveData<Mode>()

    override val currentSearchQuery = MutableLiveData<ItemSearchQuery>()
    /**
     * True when the query has non-blank text or at least one tag to filter.
     */
    override val isSearchInProgress = Transformations.map(currentSearchQuery) { query ->
        query.searchQueryText.isNotBlank() || query.tagsToFilter.isNotEmpty()
    }

    override val isDataLoadingInProgress = MutableLiveData<Boolean>()
    override val isSyncInProgress = MutableLiveData<Boolean>()

    init {
        items.addSource(dataProvider.items) {
            if (it != null)
                items.value = sortingProvider.sort(it)
        }
        // Mode is recomputed only when the sorted items or the sync flag change.
        mode.addSource(items) { updateMode() }
        mode.addSource(isSyncInProgress) { updateMode() }
        currentSortingOrder.value = sortingProvider.currentSortingOrder

        // Mode is preset before any source emits, so the screen can show the first-sync state at
        // once.
        if (!syncManager.isFirstSyncAlreadyPerformed())
            mode.value = Mode.FIRST_SYNC
        startLoading()

        // Seeded from syncManager.isSyncing so the flag reflects a sync that is already running
        // when the view model is created.
        isSyncInProgress.value = syncManager.isSyncing
        syncManager.addSyncListener(this)
    }

    override fun init() {
    }

    private fun updateMode() {
        val mode = mode
        val newMode: Mode

        // Order matters: first sync wins over everything, syncing shows only while the list is
        // empty (a null list counts as size 0), and search is reported only when there are items;
        // for example, 0 items during a search gives EMPTY, not SEARCH.
        newMode = when {
            !syncManager.isFirstSyncAlreadyPerformed() -> {
                Mode.FIRST_SYNC
            }

            syncManager.isSyncing && items.value?.size ?: 0 == 0 -> {
                Mode.IS_SYNCING
            }

            else -> when {
                items.value?.size ?: 0 == 0 -> Mode.EMPTY
                isSearchInProgress.value == true -> Mode.SEARCH
                else -> Mode.LIST
            }
        }
        mode.value = newMode
    }

    override fun onCleared() {
        syncManager.removeSyncListener(this)
    }

    override fun onItemCompleted() {
    }

    override fun onItemRemoved() {
    }

    override fun onItemRestored() {
    }

    override fun setQuery(searchQuery: ItemSearchQuery) {
        // The text is trimmed and lowercased with the default locale, so "  Milk " becomes "milk",
        // while the tags pass through unchanged.
        currentSearchQuery.value = ItemSearchQuery(
            searchQuery.searchQueryText.trim().lowercase(Locale.getDefault()),
            searchQuery.tagsToFilter
        )
        // The search uses the normalized query just stored, not the caller's original.
        startSearching(currentSearchQuery.value ?: ItemSearchQuery.empty())
    }

    @MainThread
    private fun startLoading() {
        // The flag is set directly on the main thread and cleared with postValue from the worker,
        // because setValue may only be called on the main thread.
        isDataLoadingInProgress.value = true
        doAsync(executorService = executorService) {
            dataProvider.loadItems()
            isDataLoadingInProgress.postValue(false)
        }
    }

    @MainThread
    private fun startSearching(searchQuery: ItemSearchQuery) {
        isDataLoadingInProgress.value = true
        doAsync(executorService = executorService) {
            dataProvider.searchItems(searchQuery)
            isDataLoadingInProgress.postValue(false)
        }
    }

    override fun resetQuery() {
        // Clears the search text and falls back to a full, unfiltered load.
        currentSearchQuery.value = ItemSearchQuery("")
        startLoading()
    }

    /**
     * Sync callbacks use postValue, so they may arrive on any thread.
     */
    override fun onSyncStart() {
        if (!syncManager.isFirstSyncAlreadyPerformed())
            mode.postValue(Mode.FIRST_SYNC)
        isSyncInProgress.postValue(true)
    }

    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        isSyncInProgress.postValue(false)
        reloadLastData()
    }

    private fun reloadLastData() {
        // Reruns the last query if ItemSearchQuery reports it as non-blank, otherwise loads
        // everything.
        if ((currentSearchQuery.value?.isNotBlank() == true)) {
            startSearching(currentSearchQuery.value ?: ItemSearchQuery.empty())
        } else {
            startLoading()
        }
    }

    override fun onRefreshRequested() {
        // Only requests a sync; progress comes back through onSyncStart and onSyncFinish.
        syncManager.requestSync()
    }

    override fun onReloadLastDataRequested() {
        reloadLastData()
    }

    override fun onReloadDataRequested() {
        startLoading()
    }

    override fun onItemSortingChanged() {
        currentSortingOrder.value = sortingProvider.currentSortingOrder
        // Re-sorts the current list with the new order; with no items yet, only the order is
        // published.
        items.value?.let { items.value = sortingProvider.sort(it) }
    }
}
