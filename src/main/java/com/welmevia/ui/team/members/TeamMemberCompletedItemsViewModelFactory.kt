/*
 * Creates a PopupItemsViewModel that wraps a DefaultItemListViewModel. Its data comes from a
 * TeamMemberCompletedItemsDataProvider for the given member id.
 */
package com.welmevia.ui.team.members

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.ui.item.completedlist.PopupItemsViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory

/**
 * Builds the completed-items popup's view model over the member's completed items.
 */
class TeamMemberCompletedItemsViewModelFactory(private val memberExternalId: Long) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Fails for any class PopupItemsViewModel can't be assigned to, which keeps the cast below
        // valid.
        check(modelClass.isAssignableFrom(PopupItemsViewModel::class.java)) {
            "This Factory can't create ${modelClass.name} instances"
        }
        // Each create call builds a new provider and delegate for this member.
        val delegate = DefaultItemListViewModelFactory(TeamMemberCompletedItemsDataProvider(memberExternalId))
            .create(DefaultItemListViewModel::class.java)
        return PopupItemsViewModel(delegate) as T
    }
}
