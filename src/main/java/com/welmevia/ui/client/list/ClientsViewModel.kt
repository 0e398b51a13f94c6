/*
 * Holds the client list and derives the screen mode from it and from the sync state. Items are
 * queried on the worker executor and posted, and each finished sync triggers another reload. mode
 * is a mediator that is recomputed whenever items or the sync flag change. start registers with
 * the event bus and the sync manager, and stop unregisters; onCleared also calls stop.
 * Sorting-order events from the bus are handed on as a single-shot command.
 */
package com.welmevia.ui.client.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.app.ExecutorsProvider
import com.welmevia.app.SyncEventListener
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.criteria.item.ClientsQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.event.ItemSortingOrderChangedEvent
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.item.itemlist.Mode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

/**
 * The stored clients (not removed), the list mode, and the pager's sorting changes handed on as a
 * command. Listens to the bus and to syncs between start and stop.
 */
class ClientsViewModel(
        private val eventBus: EventBus,
        private val syncManager: SyncManager,
        private val itemsRepository: ItemRepository,
        executorsProvider: ExecutorsProvider
) : ViewModel(), SyncEventListener {

    /**
     * Every list query in this class runs on this worker executor.
     */
    private val executorService = executorsProvider.provideWorkerExecutorService()

    val isSyncInProgress = MutableLiveData<Boolean>()
    val items = MutableLiveData<List<Item>>()
    val mode = MediatorLiveData<Mode>()
    val sortingOrderChangedCommand = SingleLiveEvent<SortingOrder>()

    init {
        mode.addSource(items) { updateMode() }
        mode.addSource(isSyncInProgress) { updateMode() }
        // Seeded from the sync manager, so the first computed mode reflects a sync that is already
        // running.
        isSyncInProgress.value = syncManager.isSyncing
        // Loaded at once: the list's fragment postpones its enter transition, and so its resume, until the first list comes.
        onReloadDataRequested()
    }

    fun start() {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        syncManager.addSyncListener(this)
        // Read again on start because sync callbacks are not received while stopped, and a sync
        // that started or ended in the meantime would otherwise be missed.
        isSyncInProgress.value = syncManager.isSyncing
    }

    fun stop() {
        eventBus.unregister(this)
        syncManager.removeSyncListener(this)
    }

    fun onRefreshRequested() {
        syncManager.requestSync()
    }

    fun onReloadDataRequested() {
        // postValue hands the result to the main thread, so items changes some time after this
        // call returns.
        doAsync(executorService = executorService) { items.postValue(itemsRepository.query(ClientsQuery())) }
    }

    /**
     * The order of checks decides the mode. Before any first sync it is always FIRST_SYNC, even
     * with items. With a sync running and 0 items it is IS_SYNCING. With 0 items and no sync it is
     * EMPTY. With 3 items during a sync it is LIST.
     */
    private fun updateMode() {
        val count = items.value?.size ?: 0
        mode.value = when {
            !syncManager.isFirstSyncAlreadyPerformed -> Mode.FIRST_SYNC
            isSyncInProgress.value == true && count == 0 -> Mode.IS_SYNCING
            count == 0 -> Mode.EMPTY
            else -> Mode.LIST
        }
    }

    override fun onSyncStart() {
        // postValue can be called from any thread.
        isSyncInProgress.postValue(true)
    }

    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        isSyncInProgress.postValue(false)
        // Reloads after every sync, including failed or skipped ones, so the list picks up synced
        // changes.
        onReloadDataRequested()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemSortingOrderChangedEvent) {
        // The subscription runs on the main thread, so the command's value can be set directly.
        sortingOrderChangedCommand.value = event.newOrder
    }

    override fun onCleared() {
        // Keeps the bus and sync-manager registrations from outliving the view model.
        stop()
    }
}
