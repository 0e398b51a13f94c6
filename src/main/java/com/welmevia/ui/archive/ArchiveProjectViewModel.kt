/*
 * Loads the archived children of one project from the server and exposes them, a display Mode and
 * a refresh flag as LiveData, with one-shot events for errors, toasts and leaving the screen.
 * Server calls go through runRemote, which checks the network, runs the call on a worker executor
 * and posts results, so values are set from any thread. onStart and onStop must bracket the
 * visible time: they add and remove the sync and connectivity listeners whose callbacks reload the
 * list.
 */
package com.welmevia.ui.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.R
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
 * An archived project and its archived items, read from the server in the chosen sorting order.
 * Restoring or deleting the project or one of its items asks the server.
 */
class ArchiveProjectViewModel(
        private val syncManager: SyncManager,
        private val connectivityChangedHandler: ConnectivityChangedHandler,
        private val archiveRemoteDao: ArchiveRemoteDao,
        private val itemSortingProvider: ItemSortingProvider,
        val project: Item?
) : ViewModel(), SyncEventListener, OnConnectivityChangeListener {

    val items = MutableLiveData<List<Item>>()
    val mode = MutableLiveData<Mode>()
    val isSyncInProgress = MutableLiveData<Boolean>()
    val showErrorCommand = SingleLiveEvent<String>()
    /** The text to show after an item was restored or deleted. */
    val notificationCommand = SingleLiveEvent<String>()
    /** The project itself left the archive: the screen closes. */
    val exitCommand = SingleLiveEvent<Boolean>()

    private val executor = Injection.provideExecutorsProvider().provideWorkerExecutorService()

    fun onStart() {
        syncManager.addSyncListener(this)
        connectivityChangedHandler.addListener(this)
        // Loads only when nothing has been loaded yet, so a retained view model keeps its list
        // when the screen resumes.
        if (items.value == null) {
            onRefreshRequested()
        }
    }

    fun onStop() {
        syncManager.removeSyncListener(this)
        connectivityChangedHandler.removeListener(this)
    }

    fun onRefreshRequested() {
        // Without a project there is nothing to load.
        val parent = project ?: return
        // The syncing placeholder appears only when there is no list yet; a refresh keeps the
        // existing list visible.
        if (items.value.isNullOrEmpty()) {
            mode.postValue(Mode.IS_SYNCING)
        }
        runRemote {
            val children = archiveRemoteDao.getParentArchive(parent.externalId,
                    itemSortingProvider.currentSortingOrder.toServerValue())
            items.postValue(children)
            mode.postValue(if (children.isEmpty()) Mode.EMPTY else Mode.LIST)
        }
    }

    fun onItemSortingChanged() {
        onRefreshRequested()
    }

    fun onRestoreConfirmed(id: Long, guid: String, restoreCopy: Boolean, marker: String) {
        runRemote {
            archiveRemoteDao.restoreArchivedItem(guid, restoreCopy)
            syncManager.requestSync()
            // A restored copy leaves the original archived, so only a plain restore removes it.
            // The toast is posted in both cases.
            onLeftArchive(id, !restoreCopy, marker,
                    App.getString_(if (restoreCopy) R.string.toast_item_copy_restored else R.string.toast_item_restored))
        }
    }

    fun onDeleteConfirmed(id: Long, marker: String?) {
        runRemote {
            archiveRemoteDao.deleteArchivedItem(id)
            onLeftArchive(id, true, marker, App.getString_(R.string.toast_item_deleted))
        }
    }

    /**
     * Reloads after each sync that was not skipped, whether or not it reported errors.
     */
    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        if (!skipped) {
            onRefreshRequested()
        }
    }

    /**
     * Retries only when the last attempt stopped for lack of network.
     */
    override fun onNetworkEstablished() {
        if (mode.value == Mode.NO_CONNECTION) {
            onRefreshRequested()
        }
    }

    override fun onNetworkLost() {}

    /**
     * For a child item, drops the row with that externalId and picks EMPTY or LIST: 3 items minus
     * the deleted one leaves 2, so LIST. For any other marker, null included, posts exitCommand.
     * When left is false, only the toast is posted.
     */
    private fun onLeftArchive(id: Long, left: Boolean, marker: String?, message: String) {
        notificationCommand.postValue(message)
        if (!left) {
            return
        }
        if (marker == ArchiveMenuActionsRouter.MARKER_CHILD_ITEM) {
            val rest = items.value.orEmpty().filter { it.externalId != id }
            items.postValue(rest)
            mode.postValue(if (rest.isEmpty()) Mode.EMPTY else Mode.LIST)
        } else {
            exitCommand.postValue(true)
        }
    }

    private fun runRemote(call: () -> Unit) {
        // Without a network the call is not made and the refresh indicator is never turned on.
        if (!App.isNetworkAvailable()) {
            mode.postValue(Mode.NO_CONNECTION)
            return
        }
        isSyncInProgress.postValue(true)
        executor.execute {
            try {
                call()
            } catch (e: Exception) {
                showErrorCommand.postValue(e.message ?: App.getString_(R.string.error_server_is_not_available))
                // After a failure, an empty or never-loaded list switches to EMPTY so the
                // placeholder stops; a loaded list stays as it is.
                if (items.value.isNullOrEmpty()) {
                    mode.postValue(Mode.EMPTY)
                }
            } finally {
                isSyncInProgress.postValue(false)
            }
        }
    }
}
