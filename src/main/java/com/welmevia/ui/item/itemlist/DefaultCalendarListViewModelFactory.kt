/*
 * Builds the base DefaultItemListViewModel through its own factory with the same data provider,
 * then wraps it, so the wrapper and the base share one provider.
 */
package com.welmevia.ui.item.itemlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a [DefaultCalendarListViewModel] over the given day's items.
 */
class DefaultCalendarListViewModelFactory(private val dataProvider: ItemListDataProvider) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class this factory can't return makes check throw IllegalStateException.
        check(modelClass.isAssignableFrom(DefaultCalendarListViewModel::class.java)) {
            "This Factory can't create ${modelClass.name} instances"
        }
        val baseViewModel = DefaultItemListViewModelFactory(dataProvider).create(DefaultItemListViewModel::class.java)
        return DefaultCalendarListViewModel(baseViewModel, dataProvider) as T
    }
}
