/*
 * Combines an item-list model and a calendar-list model built over one shared
 * CalendarItemsDataProvider. The calendar list's members are exposed through delegation. Posts of
 * CalendarGoToTodayEvent on the event bus are turned into a LiveData command. The model registers
 * on the bus when constructed and unregisters in onCleared, where it also removes the base
 * item-list model from the sync manager's listeners. The nested Factory builds the whole chain, so
 * each outer instance owns its own base model, calendar model and data provider.
 */
package com.welmevia.ui.team.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.data.sync.SyncManager
import com.welmevia.event.CalendarGoToTodayEvent
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.calendar.CalendarItemsDataProvider
import com.welmevia.ui.calendar.CalendarItemsViewModel
import com.welmevia.ui.item.itemlist.CalendarListViewModel
import com.welmevia.ui.item.itemlist.DefaultCalendarListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModel
import com.welmevia.ui.item.itemlist.DefaultItemListViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A member's calendar page: the items of the chosen day assigned to the member, as the Calendar
 * tab shows them, and the member screen's "go to today" action (an event).
 */
class TeamMemberCalendarItemsViewModel(
    private val baseViewModel: DefaultItemListViewModel,
    calendarViewModel: CalendarItemsViewModel,
    private val syncManager: SyncManager,
    private val eventBus: EventBus
) : ViewModel(), CalendarListViewModel by calendarViewModel {

    /**
     * Set to true on each go-to-today event; the value is only a signal and carries nothing else.
     */
    val goToTodayCommand = SingleLiveEvent<Boolean>()

    init {
        // EventBus keeps a reference to a registered subscriber, so onCleared must unregister it.
        eventBus.register(this)
    }

    /**
     * MAIN thread mode makes EventBus call this on the main thread, which assigning LiveData.value
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CalendarGoToTodayEvent) {
        goToTodayCommand.value = true
    }

    override fun onCleared() {
        eventBus.unregister(this)
        // The wrapped models are not held by a store, so their sync listener is dropped here.
        syncManager.removeSyncListener(baseViewModel)
    }

    class Factory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any class this model can't be assigned to, so the unchecked cast below
            // holds.
            check(modelClass.isAssignableFrom(TeamMemberCalendarItemsViewModel::class.java)) {
                "This Factory can't create ${modelClass.name} instances"
            }
            val dataProvider = CalendarItemsDataProvider()
            // One provider instance is handed to both the base model and the calendar-list
            // wrapper, so both read the same data.
            val baseViewModel = DefaultItemListViewModelFactory(dataProvider).create(DefaultItemListViewModel::class.java)
            val syncManager = Injection.provideSyncManager()
            // The same syncManager reaches the calendar model and the outer model, and the outer
            // model removes the base model's listener from it when cleared.
            val calendarViewModel = CalendarItemsViewModel(DefaultCalendarListViewModel(baseViewModel, dataProvider), syncManager)
            return TeamMemberCalendarItemsViewModel(baseViewModel, calendarViewModel, syncManager, Injection.provideEventBus()) as T
        }
    }
}
