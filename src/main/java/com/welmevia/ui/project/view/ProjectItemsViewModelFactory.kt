/*
 * Assembles a ProjectItemsViewModel for one project. A single base list view model over
 * ProjectItemsDataProvider is built first. It is then passed both to ProjectItemsViewModel and to
 * the completed-items overview factory, so both hold the same instance. The sync manager, items
 * repository and executors come from Injection.
 */
package com.welmevia.ui.project.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory

class ProjectItemsViewModelFactory(
        private val projectId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ProjectItemsViewModel::class.java)) {
            val itemsDataProvider = ProjectItemsDataProvider(projectId)
            // Built once and reused below, because building it twice would give the overview a
            // different instance than the main view model.
            val baseViewModel = DefaultItemListViewModelFactory(itemsDataProvider)
                    .create(DefaultItemListViewModel::class.java)
            return ProjectItemsViewModel(
                    baseViewModel,
                    ProjectCompletedItemsOverviewViewModelFactory(baseViewModel, projectId)
                            .create(DefaultCompletedItemsOverviewViewModel::class.java),
                    Injection.provideSyncManager(),
                    projectId,
                    Injection.provideItemsRepository(),
                    Injection.provideExecutorsProvider()
            ) as T
        } else {
            throw IllegalStateException(
                    "This Factory can't create " + modelClass.name + " instances"
            )
        }
    }
}
