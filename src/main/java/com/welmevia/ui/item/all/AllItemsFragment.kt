/*
 * Tab listing every active item, whose view model gets two providers: one for the active rows and
 * one for the completed items behind the trailing row. Each provider lambda builds and runs a
 * fresh query on each call. The layout's views reach the base tab through a TabViews bundle. The
 * completed row opens the all-completed child screen, and opening the tab records a visit event.
 */
package com.welmevia.ui.item.all

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.welmevia.R
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.repository.criteria.item.AllActiveItemsQuery
import com.welmevia.data.repository.criteria.item.AllCompletedItemsQuery
import com.welmevia.databinding.FragmentAllItemsBinding
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.item.completedlist.CompletedItemsOverviewViewModelFactory
import com.welmevia.ui.item.itemlist.ItemsTabFragment
import com.welmevia.ui.item.itemlist.QueryItemListDataProvider

/**
 * The All items tab: every active item, with a "completed" row at the end and the create-item
 * floating menu.
 */
class AllItemsFragment : ItemsTabFragment() {

    override val titleRes: Int
        get() = R.string.all_items_title

    /**
     * The first provider supplies the listed active items and the second the completed ones.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory = CompletedItemsOverviewViewModelFactory(
            QueryItemListDataProvider { AllActiveItemsQuery().query() },
            QueryItemListDataProvider { AllCompletedItemsQuery(false, false).query() })

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?): TabViews {
        // The view is not attached to the container, because a fragment's returned view is added
        // by the fragment manager.
        val binding = FragmentAllItemsBinding.inflate(inflater, container, false)
        // The views are passed by position, so their order must match the TabViews constructor's
        // parameters.
        return TabViews(binding.root, binding.allItemsList, binding.allItemsSwipeRefresh, binding.allItemsFastScroller,
                binding.allItemsEmptyState, binding.allItemsLoadingState, binding.allItemsToolbarInclude, binding.allItemsTagsSuggestions,
                binding.allItemsCreateView)
    }

    /**
     * Target of the "completed" row at the end of the list.
     */
    override fun getCompletedItemsIntent(): Intent = ChildGroupActivity.getAllCompletedIntent(requireContext())

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.ALL_ITEMS).track()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AllItemsFragment()
    }
}
