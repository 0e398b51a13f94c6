/*
 * Builds the view model for one team member's items page. A base list model gets a query data
 * provider that reads the active items assigned to contactExternalId. The completed-items overview
 * model is then built around that same base model and contact. The sync manager and event bus come
 * from Injection.
 */
package com.welmevia.ui.team.members

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.data.repository.criteria.item.ActiveAssignedToUserItemsQuery
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory
import com.welmevia.ui.item.itemlist.QueryItemListDataProvider

class TeamMemberItemsViewModelFactory(private val contactExternalId: Long) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If TeamMemberItemsViewModel can't be assigned to the requested class, check throws
        // IllegalStateException with this message.
        check(modelClass.isAssignableFrom(TeamMemberItemsViewModel::class.java)) {
            "This Factory can't create ${modelClass.name} instances"
        }
        val baseViewModel = DefaultItemListViewModelFactory(
            QueryItemListDataProvider { ActiveAssignedToUserItemsQuery(contactExternalId).query() }
        ).create(DefaultItemListViewModel::class.java)
        return TeamMemberItemsViewModel(
            baseViewModel,
            TeamMemberCompletedItemsOverviewViewModelFactory(baseViewModel, contactExternalId)
                .create(DefaultCompletedItemsOverviewViewModel::class.java),
            Injection.provideSyncManager(),
            Injection.provideEventBus()
        ) as T
    }
}
