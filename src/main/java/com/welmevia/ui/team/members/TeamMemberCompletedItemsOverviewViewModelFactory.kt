/*
 * Creates the completed-items overview view model for one contact, wrapping the shared list view
 * model with a data provider that keeps only that contact's completed items. Any other requested
 * class makes create throw IllegalStateException.
 */
package com.welmevia.ui.team.members

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.ItemListViewModel

class TeamMemberCompletedItemsOverviewViewModelFactory(
    private val baseViewModel: ItemListViewModel,
    private val contactExternalId: Long
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of DefaultCompletedItemsOverviewViewModel, and
        // the unchecked cast is still valid then.
        if (modelClass.isAssignableFrom(DefaultCompletedItemsOverviewViewModel::class.java)) {
            return DefaultCompletedItemsOverviewViewModel(baseViewModel,
                TeamMemberCompletedItemsDataProvider(contactExternalId)) as T
        }

        throw IllegalStateException("This Factory can't create ${modelClass.name} instances")
    }
}
