/*
 * Builds the popup's view model factory from the arguments that newInstance writes. The day, the
 * assignee filter and the current user's id go into a CalendarItemsDataProvider that keeps only
 * completed items. The day is stored as a serializable LocalDate and converted to a Date for the
 * filter.
 */
package com.welmevia.ui.calendar

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.helper.time.DateHelper
import com.welmevia.ui.item.completedlist.PopupItemsFragment
import com.welmevia.ui.item.completedlist.PopupItemsViewModelFactory
import org.threeten.bp.LocalDate

/**
 * Popup list of the items completed on one calendar day (for the calendar's assignee filter).
 */
class CalendarCompletedItemsFragment : PopupItemsFragment() {

    override fun createViewModel(): ViewModelProvider.Factory {
        // checkNotNull throws IllegalStateException when the fragment has no arguments, for
        // example when it was created without newInstance.
        val args = checkNotNull(arguments)
        val date = args.getSerializable(ARG_DATE) as LocalDate
        return PopupItemsViewModelFactory(CalendarItemsDataProvider(completedOnly = true).apply {
            // Passing the current user's id spares the provider a contacts lookup. A missing
            // assignee id reads as 0, which the provider treats as everyone.
            setFilter(DateHelper.asDate(date), args.getLong(ARG_ASSIGNEE_ID), args.getLong(ARG_CURRENT_USER_ID))
        })
    }

    override fun trackVisit() {
        // Recorded as a calendar visit with the list entry set to completed.
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.CALENDAR, mapOf("list" to "completed")).track()
    }

    companion object {
        private const val ARG_DATE = "date"
        private const val ARG_ASSIGNEE_ID = "assignee_id"
        private const val ARG_CURRENT_USER_ID = "current_user_id"

        @JvmStatic
        fun newInstance(date: LocalDate, assigneeId: Long, currentUserId: Long) = CalendarCompletedItemsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_DATE, date)
                putLong(ARG_ASSIGNEE_ID, assigneeId)
                putLong(ARG_CURRENT_USER_ID, currentUserId)
            }
        }
    }
}
