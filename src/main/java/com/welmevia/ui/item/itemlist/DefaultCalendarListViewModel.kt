/*
 * Splits one day's items from a DefaultItemListViewModel into open items and a completed count,
 * both mapped from the base model's single item list, and hands every other list member to the
 * base model by delegation.
 */
package com.welmevia.ui.item.itemlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import java.util.Date

/**
 * [CalendarListViewModel] over a [DefaultItemListViewModel]: the provider's items of the day are
 * split into open items and the completed count.
 */
class DefaultCalendarListViewModel(
        private val baseViewModel: DefaultItemListViewModel,
        private val dataProvider: ItemListDataProvider
) : ViewModel(), CalendarListViewModel, ItemListViewModel by baseViewModel {

    override val items: LiveData<List<Item>> = Transformations.map(baseViewModel.items) { all -> all.filter { !it.isCompleted } }

    override val completedItemsCount: LiveData<Int> = Transformations.map(baseViewModel.items) { all -> all.count { it.isCompleted } }

    override fun startLoading(date: Date, assigneeId: Long) {
        (dataProvider as? CalendarListViewModel.DateFilteredDataProvider)?.setFilter(date, assigneeId)
        // The filter is set before the reload so that the reload reads the new day; a provider
        // that is not date-filtered is reloaded unchanged.
        baseViewModel.onReloadDataRequested()
    }

    override fun onCleared() {
        Injection.provideSyncManager().removeSyncListener(baseViewModel)
    }
}
