package com.welmevia.ui.item.itemlist

import androidx.lifecycle.LiveData
import java.util.Date

/**
 * Items of one calendar day (optionally of one assignee): the open ones as [items], the completed
 * ones counted for the "completed" row.
 */
interface CalendarListViewModel : ItemListViewModel {

    val completedItemsCount: LiveData<Int>

    fun startLoading(date: Date, assigneeId: Long)

    /** A data provider whose items depend on the day and assignee shown. */
    interface DateFilteredDataProvider : ItemListDataProvider {
        fun setFilter(date: Date, assigneeId: Long)
    }
}
