package com.welmevia.ui.item.timelog

/**
 * What [ItemTimeLogViewModel] asks of its screen.
 */
interface ItemTimeLogView {
    fun showCannotTrackTimeForNonSyncedItems()
    fun showDateForLoggingSelection()
    fun showTimeForLoggingSelection()
    fun showDeleteTimeLogConfirmation(id: Long)
}
