/*
 * Builds the overview view model for a requested class that it can be assigned to. The model wraps
 * a list view model built for the items provider and takes its completed count from the second
 * provider.
 */
package com.welmevia.ui.item.completedlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory
import com.welmevia.ui.item.itemlist.ItemListDataProvider

/**
 * Builds the [DefaultCompletedItemsOverviewViewModel] of a tab: its items and its completed ones.
 */
class CompletedItemsOverviewViewModelFactory(
        private val itemsProvider: ItemListDataProvider,
        private val completedItemsProvider: ItemListDataProvider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class that the overview model cannot be assigned to fails with an
        // IllegalStateException.
        check(modelClass.isAssignableFrom(DefaultCompletedItemsOverviewViewModel::class.java)) {
            "This Factory can't create ${modelClass.name} instances"
        }
        // The base model is made by its factory directly, outside any ViewModelProvider, so it is
        // released only through the wrapper's onCleared.
        val baseViewModel = DefaultItemListViewModelFactory(itemsProvider).create(DefaultItemListViewModel::class.java)
        return DefaultCompletedItemsOverviewViewModel(baseViewModel, completedItemsProvider) as T
    }
}
