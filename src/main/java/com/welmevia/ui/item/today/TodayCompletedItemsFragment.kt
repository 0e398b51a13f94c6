/*
 * Fills the shared popup list with the Today tab's completed items, rerunning
 * TodayTabQuery(completed = true) each time the provider is queried.
 */
package com.welmevia.ui.item.today

import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.ui.item.completedlist.PopupItemsFragment
import com.welmevia.ui.item.completedlist.PopupItemsViewModelFactory
import com.welmevia.ui.item.itemlist.QueryItemListDataProvider

/**
 * Popup list of the Today tab's completed items.
 */
class TodayCompletedItemsFragment : PopupItemsFragment() {

    override val processRecurringInstance: Boolean
        get() = false

    override fun createViewModel(): ViewModelProvider.Factory =
            PopupItemsViewModelFactory(QueryItemListDataProvider { TodayTabQuery(completed = true).query() })

    /**
     * Records a visit to the completed-today screen.
     */
    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.COMPLETED_ITEMS_TODAY).track()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TodayCompletedItemsFragment()
    }
}
