/*
 * Creates a PopupItemsViewModel around a plain list view model for the given data provider, and
 * refuses any class that model cannot be assigned to.
 */
package com.welmevia.ui.item.completedlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory
import com.welmevia.ui.item.itemlist.ItemListDataProvider

/**
 * Builds the [PopupItemsViewModel] of a popup list over the given items.
 */
class PopupItemsViewModelFactory(private val dataProvider: ItemListDataProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(PopupItemsViewModel::class.java)) {
            "This Factory can't create ${modelClass.name} instances"
        }
        // The inner model never enters a ViewModelStore, so PopupItemsViewModel.onCleared drops
        // its sync listener instead.
        return PopupItemsViewModel(DefaultItemListViewModelFactory(dataProvider).create(DefaultItemListViewModel::class.java)) as T
    }
}
