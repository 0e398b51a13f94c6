/*
 * Builds the completed-items overview view model for a project by pairing the shared base list
 * view model with a data provider scoped to that project's completed items.
 */
package com.welmevia.ui.project.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.ItemListViewModel

class ProjectCompletedItemsOverviewViewModelFactory(
        private val baseViewModel: ItemListViewModel,
        private val projectId: Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only classes that DefaultCompletedItemsOverviewViewModel can be assigned to are
        // accepted, and any other requested class throws.
        if (modelClass.isAssignableFrom(DefaultCompletedItemsOverviewViewModel::class.java)) {
            return DefaultCompletedItemsOverviewViewModel(
                    baseViewModel,
                    ProjectCompletedItemsDataProvider(projectId)
            ) as T
        } else {
            throw IllegalStateException("This Factory can't create ${modelClass.name} instances")
        }
    }
}
