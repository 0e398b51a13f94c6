/*
 * Builds a ClientItemsViewModel from its parts: a DefaultItemListViewModel over the client's
 * direct children, a completed-items overview built on that same list model, and the sync manager,
 * repository and executors from Injection. The parts are created by calling their factories
 * directly, so only the returned model is kept by the provider that calls this factory.
 */
package com.welmevia.ui.client.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory
import com.welmevia.ui.project.view.ProjectCompletedItemsOverviewViewModelFactory
import com.welmevia.ui.project.view.ProjectItemsDataProvider

/**
 * A client's items and completed items are read as a project's are: the direct children of the
 * client.
 */
class ClientItemsViewModelFactory(private val clientId: Long) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException for any requested class that ClientItemsViewModel cannot be
        // assigned to.
        check(modelClass.isAssignableFrom(ClientItemsViewModel::class.java)) { "This Factory can't create ${modelClass.name} instances" }
        // The same baseViewModel instance goes to both the overview factory and
        // ClientItemsViewModel, so both read one item list.
        val baseViewModel = DefaultItemListViewModelFactory(ProjectItemsDataProvider(clientId))
                .create(DefaultItemListViewModel::class.java)
        return ClientItemsViewModel(
                baseViewModel,
                ProjectCompletedItemsOverviewViewModelFactory(baseViewModel, clientId)
                        .create(DefaultCompletedItemsOverviewViewModel::class.java),
                Injection.provideSyncManager(),
                clientId,
                Injection.provideItemsRepository(),
                Injection.provideExecutorsProvider()
        ) as T
    }
}
