/*
 * Extends the project screen's view model for a client. The client id is passed on as the project
 * id, so the inherited loading, commands and menu handlers act on the client, and this class
 * exposes them under client names. loadProject also queries the client's projects, attaches each
 * one's progress, sorts them with the projects sorting provider and posts them. mode is wrapped so
 * that projects alone keep the list visible.
 */
package com.welmevia.ui.client.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevia.app.ExecutorsProvider
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.criteria.item.ClientProjectsQuery
import com.welmevia.data.repository.criteria.item.ProjectProgressQuery
import com.welmevia.data.sync.SyncManager
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.ItemListViewModel
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.project.view.ProjectItemsViewModel

/**
 * A client's screen: what a project's screen shows (the client, its items, the completed count,
 * the menu actions, under the client's names) plus the client's projects, in the projects' order.
 */
class ClientItemsViewModel(
        baseViewModel: ItemListViewModel,
        overviewViewModel: DefaultCompletedItemsOverviewViewModel,
        syncManager: SyncManager,
        clientId: Long,
        itemsRepository: ItemRepository,
        executorsProvider: ExecutorsProvider
) : ProjectItemsViewModel(baseViewModel, overviewViewModel, syncManager, clientId, itemsRepository, executorsProvider) {

    val clientId: Long get() = projectId
    val client get() = project
    /**
     * Declared before mode because the mediator built for mode adds it as a source during
     * initialization; declared below mode, it would still be null at that point.
     */
    val projects = MutableLiveData<List<Item>>()

    /** The items' mode, except that a client with projects but no items of its own still shows its list. */
    override val mode: LiveData<Mode> = withProjects(super.mode)

    private fun withProjects(itemsMode: LiveData<Mode>) = MediatorLiveData<Mode>().apply {
        // If the items mode is EMPTY and there are two projects, the result is LIST; EMPTY with no
        // projects stays EMPTY; any other items mode passes through unchanged.
        val update = { value = if (itemsMode.value == Mode.EMPTY && !projects.value.isNullOrEmpty()) Mode.LIST else itemsMode.value }
        // With both sources registered, a change to either the items mode or the projects
        // recomputes the result.
        addSource(itemsMode) { update() }
        addSource(projects) { update() }
    }

    val goToClientEditorCommand get() = goToProjectEditorCommand
    val goToClientListCommand get() = goToProjectListCommand
    val duplicateClientCommand get() = duplicateProjectCommand
    val deleteClientCommand get() = deleteProjectCommand
    val archiveClientCommand get() = archiveProjectCommand

    override fun loadProject() {
        super.loadProject()
        // Runs one progress query per project before sorting, so loading cost grows with the
        // number of projects.
        projects.postValue(Injection.provideProjectsSortingProvider().sort(ClientProjectsQuery().query(projectId).onEach { it.progress = ProjectProgressQuery(it.nonNullId).query() }))
    }

    fun onEditClientRequested() = onProjectEditRequested()
    fun onDuplicateClientRequested() = onDuplicateProjectRequested()
    fun onDeleteClientRequested() = onDeleteProjectRequested()
    fun onDeleteClientConfirmed() = onDeleteProjectConfirmed()
    fun onArchiveClientRequested() = onArchiveProjectRequested()
    fun onArchiveClientConfirmed() = onArchiveProjectConfirmed()
}
