package com.welmevia.ui.project.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.R
import com.welmevia.api.exception.ServerException
import com.welmevia.app.ExecutorsProvider
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.model.permission.validator.AddItemAvailableValidator
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.data.repository.criteria.item.ProjectProgressQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.event.ItemSortingOrderChangedEvent
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.ItemListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync

/**
 * A project's screen: the project itself (reloaded with its items), its active items and the
 * count of its completed ones (from overviewViewModel), and the project's menu actions (edit,
 * duplicate, delete, archive), each checked against the current user's permission first.
 * ClientItemsViewModel runs a client's screen through the same code.
 */
open class ProjectItemsViewModel(
        private val baseViewModel: ItemListViewModel,
        private val overviewViewModel: DefaultCompletedItemsOverviewViewModel,
        private val syncManager: SyncManager,
        protected val projectId: Long,
        private val itemsRepository: ItemRepository,
        executorsProvider: ExecutorsProvider
) : ViewModel(), ItemListViewModel by overviewViewModel {

    protected val executorService = executorsProvider.provideWorkerExecutorService()
    private val eventBus = Injection.provideEventBus()

    val project = MutableLiveData<Item>()
    val completedItemsCount: LiveData<Int> = overviewViewModel.completedItemsCount

    val actionNotPermittedCommand = SingleLiveEvent<Pair<Item, ItemAction>>()
    val goToProjectEditorCommand = SingleLiveEvent<Item>()
    val goToProjectListCommand = SingleLiveEvent<Boolean>()
    val duplicateProjectCommand = SingleLiveEvent<Item>()
    val deleteProjectCommand = SingleLiveEvent<Item>()
    val archiveProjectCommand = SingleLiveEvent<Item>()
    val displayUpgradeAccountCommand = SingleLiveEvent<Boolean>()
    val showNotificationCommand = SingleLiveEvent<Int>()
    val showErrorCommand = SingleLiveEvent<String>()
    val sortingOrderChangedCommand = SingleLiveEvent<SortingOrder>()

    init {
        eventBus.register(this)
    }

    /**
     * Runs on the worker executor, first when the screen asks for its data (onReloadLastDataRequested);
     * a project that is gone sends the screen back to the list.
     */
    protected open fun loadProject() {
        val loaded = itemsRepository.query(ItemByInternalIdQuery(projectId))
        if (loaded == null) goToProjectListCommand.postValue(true) else project.postValue(loaded.apply { progress = ProjectProgressQuery(projectId).query() })
    }

    private fun reloadProject() {
        doAsync(executorService = executorService) { loadProject() }
    }

    /** The loaded project when the current user may do action on it; otherwise the refusal is sent. */
    private fun permitted(action: ItemAction): Item? {
        val current = project.value ?: return null
        if (!current.currentUserPermission.isActionPermitted(action)) {
            actionNotPermittedCommand.value = Pair(current, action)
            return null
        }
        return current
    }

    fun onProjectEditRequested() {
        permitted(ItemAction.Modify)?.let { goToProjectEditorCommand.value = it }
    }

    fun onDuplicateProjectRequested() {
        val current = project.value ?: return
        if (!AddItemAvailableValidator().isPermitted()) {
            displayUpgradeAccountCommand.value = true
        } else {
            duplicateProjectCommand.value = current
        }
    }

    fun onDeleteProjectRequested() {
        permitted(ItemAction.Delete)?.let { deleteProjectCommand.value = it }
    }

    fun onDeleteProjectConfirmed() {
        val current = project.value ?: return
        doAsync(executorService = executorService) {
            itemsRepository.removeAndNotify(current)
            syncManager.requestSendOfPendingChanges()
            showNotificationCommand.postValue(R.string.toast_item_deleted)
        }
    }

    fun onArchiveProjectRequested() {
        permitted(ItemAction.Archive)?.let { archiveProjectCommand.value = it }
    }

    /** The server archives the project first; only then is the local copy dropped. */
    fun onArchiveProjectConfirmed() {
        val current = project.value ?: return
        doAsync(executorService = executorService) {
            try {
                Injection.provideServer().archiveItem(current.guid)
                itemsRepository.forceRemove(current)
                showNotificationCommand.postValue(R.string.toast_item_archived)
                goToProjectListCommand.postValue(true)
            } catch (e: ServerException) {
                showErrorCommand.postValue(e.message.orEmpty())
            }
        }
    }

    override fun onItemCompleted() {
        overviewViewModel.onItemCompleted()
        reloadProject()
    }

    override fun onItemRemoved() {
        overviewViewModel.onItemRemoved()
        reloadProject()
    }

    override fun onItemRestored() {
        overviewViewModel.onItemRestored()
        reloadProject()
    }

    override fun onReloadLastDataRequested() {
        overviewViewModel.onReloadLastDataRequested()
        reloadProject()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemSortingOrderChangedEvent) {
        sortingOrderChangedCommand.value = event.newOrder
    }

    override fun onCleared() {
        eventBus.unregister(this)
        // The wrapped models are not held by a store, so their sync listener is dropped here.
        syncManager.removeSyncListener(baseViewModel)
    }
}
