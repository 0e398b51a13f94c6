/*
 * Pages through the whole archive from the server, PAGE_SIZE items at a time, keeping the pages
 * read so far in loadedItems, whose copies are posted to items together with a Mode. reload resets
 * endless scrolling and starts again at offset 0, and onLoadMoreRequested continues at the current
 * size. Deletes and restores call the server, then remove the item from loadedItems locally
 * instead of reloading. Server work runs on a worker executor through runRemote, and onStart and
 * onStop add and remove the sync and connectivity listeners that trigger reloads.
 */
package com.welmevia.ui.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.R
import com.welmevia.api.Server
import com.welmevia.app.App
import com.welmevia.app.ConnectivityChangedHandler
import com.welmevia.app.Injection
import com.welmevia.app.OnConnectivityChangeListener
import com.welmevia.app.SyncEventListener
import com.welmevia.data.dao.ArchiveRemoteDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.ItemSortingProvider
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.item.itemlist.Mode

/**
 * The archive list, read page by page from the server in the chosen sorting order; restoring or
 * deleting an archived item goes to the server at once (a restored item then arrives with a sync).
 */
class ArchiveViewModel(
        private val server: Server,
        private val archiveRemoteDao: ArchiveRemoteDao,
        private val syncManager: SyncManager,
        private val itemSortingProvider: ItemSortingProvider,
        private val connectivityChangedHandler: ConnectivityChangedHandler
) : ViewModel(), SyncEventListener, OnConnectivityChangeListener {

    val items = MutableLiveData<List<Item>>()
    val isSyncInProgress = MutableLiveData<Boolean>()
    val mode = MutableLiveData<Mode>()
    /**
     * True while the last attempt found no network or session; onNetworkEstablished reloads only
     * in that case.
     */
    val noConnectionState = MutableLiveData<Boolean>()
    val isEndlessScrollingEnabled = MutableLiveData<Boolean>()
    /**
     * Tells the view to reset its endless-scroll state; reload posts it before asking for the
     * first page.
     */
    val resetEndlessScrollingCommand = SingleLiveEvent<Boolean>()
    val showErrorCommand = SingleLiveEvent<String>()
    /** true when the item was restored as a copy. */
    val itemRestoredCommand = SingleLiveEvent<Boolean>()
    val itemDeletedCommand = SingleLiveEvent<Boolean>()

    private val executor = Injection.provideExecutorsProvider().provideWorkerExecutorService()
    /**
     * Accessed only inside synchronized blocks, because pages are appended and items removed on
     * worker threads. Each post gets a copy, never this list itself.
     */
    private val loadedItems = ArrayList<Item>()

    /**
     * The first load happens here rather than in onStart, so returning to the screen does not
     * reload.
     */
    fun onCreate() {
        reload()
    }

    fun onStart() {
        syncManager.addSyncListener(this)
        connectivityChangedHandler.addListener(this)
    }

    fun onStop() {
        syncManager.removeSyncListener(this)
        connectivityChangedHandler.removeListener(this)
    }

    fun onRefreshRequested() {
        reload()
    }

    fun onItemSortingChanged() {
        reload()
    }

    fun onLoadMoreRequested() {
        // The next page starts after the items held now: with 60 loaded, the request asks for
        // offset 60.
        val offset = synchronized(loadedItems) { loadedItems.size }
        load(offset)
    }

    fun onDeleteConfirmed(id: Long) {
        runRemote {
            archiveRemoteDao.deleteArchivedItem(id)
            removeLoaded(id)
            itemDeletedCommand.postValue(true)
        }
    }

    fun onRestoreConfirmed(id: Long, guid: String, restoreCopy: Boolean) {
        runRemote {
            archiveRemoteDao.restoreArchivedItem(guid, restoreCopy)
            // A restored copy leaves the archived original in place.
            if (!restoreCopy) {
                removeLoaded(id)
            }
            itemRestoredCommand.postValue(restoreCopy)
            syncManager.requestSync()
        }
    }

    /** A finished sync may have archived or restored items elsewhere. */
    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        if (!skipped) {
            reload()
        }
    }

    override fun onNetworkEstablished() {
        if (noConnectionState.value == true) {
            reload()
        }
    }

    override fun onNetworkLost() {}

    private fun reload() {
        resetEndlessScrollingCommand.postValue(true)
        load(0)
    }

    private fun load(offset: Int) {
        // Only a first page shows the syncing placeholder; loading more keeps the list visible.
        if (offset == 0) {
            mode.postValue(Mode.IS_SYNCING)
        }
        runRemote {
            val page = archiveRemoteDao.getArchive(offset, PAGE_SIZE,
                    itemSortingProvider.currentSortingOrder.toServerValue())
            val all = synchronized(loadedItems) {
                // A reload's first page replaces the list.
                if (offset == 0) loadedItems.clear()
                loadedItems.addAll(page.items)
                ArrayList(loadedItems)
            }
            // More pages are requested only when the server says this page was not the last and it
            // had items, so an empty page stops scrolling even if isLast is false.
            isEndlessScrollingEnabled.postValue(!page.isLast && page.items.isNotEmpty())
            postItems(all)
        }
    }

    private fun removeLoaded(externalId: Long) {
        val all = synchronized(loadedItems) {
            loadedItems.removeAll { it.externalId == externalId }
            ArrayList(loadedItems)
        }
        postItems(all)
    }

    private fun postItems(all: List<Item>) {
        items.postValue(all)
        // After the last item is deleted, all is empty and the mode becomes EMPTY.
        mode.postValue(if (all.isEmpty()) Mode.EMPTY else Mode.LIST)
    }

    /**
     * Runs a server call on a worker thread with the refresh indicator on; without a network or
     * session it shows the no-connection state instead, and a failed call shows its error.
     */
    private fun runRemote(call: () -> Unit) {
        if (!App.isNetworkAvailable() || server.isSessionIdEmpty) {
            noConnectionState.postValue(true)
            mode.postValue(Mode.NO_CONNECTION)
            return
        }
        noConnectionState.postValue(false)
        isSyncInProgress.postValue(true)
        executor.execute {
            try {
                call()
            } catch (e: Exception) {
                showErrorCommand.postValue(e.message ?: App.getString_(R.string.error_server_is_not_available))
                // After a failure the mode follows the list already posted: EMPTY when nothing is
                // loaded, otherwise LIST. Either way it replaces IS_SYNCING.
                mode.postValue(if (items.value.isNullOrEmpty()) Mode.EMPTY else Mode.LIST)
            } finally {
                isSyncInProgress.postValue(false)
            }
        }
    }

    companion object {
        /**
         * Items asked for per page. Because more is requested at the loaded count, full pages
         * advance the offset by 30.
         */
        private const val PAGE_SIZE = 30
    }
}
