/*
 * Loads the project list on the worker executor and derives a screen mode from that list and the
 * sync state, which mode follows through two sources. start registers with the event bus and the
 * sync manager, and stop drops both; onCleared calls stop. Bus events become single-delivery
 * commands, and each finished sync reloads the list.
 */
package com.welmevia.ui.project.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.app.ExecutorsProvider
import com.welmevia.app.SyncEventListener
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.criteria.item.ProjectProgressQuery
import com.welmevia.data.repository.criteria.item.ProjectsQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.event.ItemSortingOrderChangedEvent
import com.welmevia.event.SearchQueryEvent
import com.welmevia.event.ShowEmptySearchStubEvent
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import com.welmevia.ui.item.itemlist.Mode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

/**
 * The stored projects (neither removed nor completed), the list mode, and the pager's sorting and
 * search changes handed on as commands. Listens to the bus and to syncs between start and stop.
 */
class ProjectsViewModel(
        private val eventBus: EventBus,
        private val syncManager: SyncManager,
        private val itemsRepository: ItemRepository,
        executorsProvider: ExecutorsProvider
) : ViewModel(), SyncEventListener {

    private val executorService = executorsProvider.provideWorkerExecutorService()
    /**
     * Mirrors syncManager.isSyncing; updateMode reads it.
     */
    private val syncInProgress = MutableLiveData<Boolean>()

    val items = MutableLiveData<List<Item>>()
    val mode = MediatorLiveData<Mode>()
    val sortingOrderChangedCommand = SingleLiveEvent<SortingOrder>()
    val searchQueryChangedCommand = SingleLiveEvent<ItemSearchQuery>()
    val showEmptySearchStubCommand = SingleLiveEvent<Boolean>()

    init {
        // A change in either source recomputes the mode; updateMode reads both current values
        // itself rather than the emitted one.
        mode.addSource(items) { updateMode() }
        mode.addSource(syncInProgress) { updateMode() }
        // Seeded so the mode has a sync state to read as soon as it is observed.
        syncInProgress.value = syncManager.isSyncing
        // Loaded at once: the list's fragment postpones its enter transition, and so its resume, until the first list comes.
        onReloadDataRequested()
    }

    fun isSyncInProgress(): LiveData<Boolean> = syncInProgress

    fun start() {
        // The check stops a second start from registering again, which EventBus rejects.
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        syncManager.addSyncListener(this)
        // Read again because syncs that started or ended while stopped were not reported.
        syncInProgress.value = syncManager.isSyncing
    }

    fun stop() {
        eventBus.unregister(this)
        syncManager.removeSyncListener(this)
    }

    fun onRefreshRequested() {
        syncManager.requestSync()
    }

    fun onReloadDataRequested() {
        // Each project's progress comes from its own query, one per project, set before the whole
        // list is posted.
        doAsync(executorService = executorService) { items.postValue(itemsRepository.query(ProjectsQuery()).onEach { it.progress = ProjectProgressQuery(it.nonNullId).query() }) }
    }

    private fun updateMode() {
        // No list yet counts as zero.
        val count = items.value?.size ?: 0
        // Order matters: before the first sync the mode is FIRST_SYNC even with stored items;
        // after it, a running sync with 3 projects gives LIST, and with 0 gives IS_SYNCING.
        mode.value = when {
            !syncManager.isFirstSyncAlreadyPerformed -> Mode.FIRST_SYNC
            syncInProgress.value == true && count == 0 -> Mode.IS_SYNCING
            count == 0 -> Mode.EMPTY
            else -> Mode.LIST
        }
    }

    override fun onSyncStart() {
        syncInProgress.postValue(true)
    }

    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        syncInProgress.postValue(false)
        // Reloads after every sync, including failed or skipped ones.
        onReloadDataRequested()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemSortingOrderChangedEvent) {
        // Handed on as a one-time command, so the screen acts on each change once.
        sortingOrderChangedCommand.value = event.newOrder
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchQueryEvent) {
        searchQueryChangedCommand.value = event.searchQuery
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowEmptySearchStubEvent) {
        showEmptySearchStubCommand.value = event.show
    }

    override fun onCleared() {
        // Stops listening if the model is cleared while still started.
        stop()
    }
}
