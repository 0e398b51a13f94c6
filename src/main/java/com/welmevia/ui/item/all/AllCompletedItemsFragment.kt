/*
 * Popup list of every completed item, fed by a provider whose lambda builds and runs a fresh
 * completed-items query on each call. Recurring instances are not processed, and opening the
 * screen records a visit event.
 */
package com.welmevia.ui.item.all

import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.repository.criteria.item.AllCompletedItemsQuery
import com.welmevia.ui.item.completedlist.PopupItemsFragment
import com.welmevia.ui.item.completedlist.PopupItemsViewModelFactory
import com.welmevia.ui.item.itemlist.QueryItemListDataProvider

/**
 * Popup list of all completed items.
 */
class AllCompletedItemsFragment : PopupItemsFragment() {

    override val processRecurringInstance: Boolean
        get() = false

    override fun createViewModel(): ViewModelProvider.Factory =
            PopupItemsViewModelFactory(QueryItemListDataProvider { AllCompletedItemsQuery(false, false).query() })

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.COMPLETED_ITEMS_ALL).track()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AllCompletedItemsFragment()
    }
}
