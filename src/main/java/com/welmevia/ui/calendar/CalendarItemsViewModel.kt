package com.welmevia.ui.calendar

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.data.sync.SyncManager
import com.welmevia.ui.item.itemlist.CalendarListViewModel
import com.welmevia.ui.item.itemlist.Mode
import java.util.Date

class CalendarItemsViewModel(
        baseViewModel: CalendarListViewModel,
        private val syncManager: SyncManager
) : ViewModel(), CalendarListViewModel by baseViewModel {

    override val mode: MediatorLiveData<Mode> = MediatorLiveData()

    /**
     * Any change to the open items, completed count or sync state recomputes mode, so it stays
     * current while data loads.
     */
    init {
        mode.addSource(items) { updateMode() }
        mode.addSource(completedItemsCount) { updateMode() }
        mode.addSource(isSyncInProgress) { updateMode() }
    }

    private fun updateMode() {
        // Branch order matters: an empty list shows the first-sync or syncing state before EMPTY,
        // and search mode applies only when some item exists.
        mode.value = when {
            //case 1 - first time launching of calendar screen, first sync

            !syncManager.isFirstSyncAlreadyPerformed -> {
                Mode.FIRST_SYNC
            }

            //case 2- we have no items for current date and sync is performing now, also sync is not first

            syncManager.isSyncing && countAllItems() == 0 -> {
                Mode.IS_SYNCING
            }

            //case 3 - list is empty, first sync is already performed

            countAllItems() == 0  -> {
                Mode.EMPTY
            }

            //case 4 - search by calendar items

            isSearchInProgress.value == true -> {
                Mode.SEARCH
            }

            //default - list in main mode

            else -> {
                Mode.LIST
            }
        }
    }

    /** After a change to one of the day's items, the day shown is loaded again. */
    fun onItemCompleted(date: Date, assigneeId: Long) = startLoading(date, assigneeId)

    fun onItemRestored(date: Date, assigneeId: Long) = startLoading(date, assigneeId)

    fun onItemRemoved(date: Date, assigneeId: Long) = startLoading(date, assigneeId)

    /**
     * Null values count as zero, e.g. 3 open items and 2 completed give 5; only a total of 0
     * counts as empty.
     */
    private fun countAllItems(): Int =
            (items.value?.size ?: 0) + (completedItemsCount.value ?: 0)
}
