/*
 * Builds CalendarItemsViewModel by composition: a DefaultCalendarListViewModel made over a new
 * CalendarItemsDataProvider becomes the delegate base, and the sync manager from Injection is
 * added.
 */
package com.welmevia.ui.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.ui.item.itemlist.DefaultCalendarListViewModel
import com.welmevia.ui.item.itemlist.DefaultCalendarListViewModelFactory

class CalendarViewModelFactory :  ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException for any requested class that CalendarItemsViewModel cannot
        // be assigned to, so the unchecked cast on return holds.
        check(modelClass.isAssignableFrom(CalendarItemsViewModel::class.java))

        val dataProvider = CalendarItemsDataProvider()

        val factory = DefaultCalendarListViewModelFactory(dataProvider) //composition of two viewmodel and distinct it as a Calendar viewmodel

        val baseViewModel = factory.create(DefaultCalendarListViewModel::class.java)

        val syncManager = Injection.provideSyncManager()

        return CalendarItemsViewModel(baseViewModel, syncManager) as T
    }
}
