/*
 * Builds DefaultItemListViewModel for ViewModelProvider, pairing the given data provider with the
 * executors, sync manager and sorting provider taken from Injection; any other requested class
 * raises IllegalStateException.
 */
package com.welmevia.ui.item.itemlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class DefaultItemListViewModelFactory(private val dataProvider: ItemListDataProvider) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(DefaultItemListViewModel::class.java)) {
            return DefaultItemListViewModel(
                Injection.provideExecutorsProvider(),
                dataProvider,
                Injection.provideSyncManager(),
                Injection.provideItemSortingProvider()
            ) as T
        } else {
            throw IllegalStateException("This Factory can't create ${modelClass.name} instances")
        }
    }
}
