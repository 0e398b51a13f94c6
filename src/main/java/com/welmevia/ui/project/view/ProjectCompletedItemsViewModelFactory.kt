/*
 * Builds the popup view model for a project's completed items by first creating a default list
 * view model over ProjectCompletedItemsDataProvider and then wrapping it in PopupItemsViewModel.
 */
package com.welmevia.ui.project.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.ui.item.completedlist.PopupItemsViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory

class ProjectCompletedItemsViewModelFactory(
        private val projectId:Long
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PopupItemsViewModel::class.java)) {
            // Each call makes a new data provider and delegate, so these are not shared with other
            // view models.
            val delegate = DefaultItemListViewModelFactory(ProjectCompletedItemsDataProvider(projectId))
                    .create(DefaultItemListViewModel::class.java)
            return PopupItemsViewModel(delegate) as T
        } else {
            throw IllegalStateException("This Factory can't create ${modelClass.name} instances")
        }
    }
}
