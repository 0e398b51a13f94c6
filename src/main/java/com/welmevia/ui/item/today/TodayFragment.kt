/*
 * Fits the Today tab into ItemsTabFragment. A view model factory is built from two queries, the
 * uncompleted and the completed Today items. The layout's views are packed into TabViews, and
 * buildRows turns the items it is given into list rows. Overdue items are not listed one by one:
 * they fold into a single leading row that shows their count and opens TodayOverdueActivity.
 */
package com.welmevia.ui.item.today

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.databinding.FragmentTodayBinding
import com.welmevia.R
import com.welmevia.ui.item.OverdueListItem
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.item.completedlist.CompletedItemsOverviewViewModelFactory
import com.welmevia.ui.item.fab.CreateItemFloatingMenu
import com.welmevia.ui.item.itemlist.ItemsTabFragment
import com.welmevia.ui.item.itemlist.QueryItemListDataProvider

/**
 * The Today tab: items due today, with an "overdue" row in front that opens the overdue items and
 * a "completed" row at the end.
 */
class TodayFragment : ItemsTabFragment() {

    override val titleRes: Int
        get() = R.string.today_title

    /**
     * The first provider yields the uncompleted Today items, the second the completed ones.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory = CompletedItemsOverviewViewModelFactory(
            QueryItemListDataProvider { TodayTabQuery().query() },
            QueryItemListDataProvider { TodayTabQuery(completed = true).query() })

    override fun inflateViews(inflater: LayoutInflater, container: ViewGroup?): TabViews {
        val binding = FragmentTodayBinding.inflate(inflater, container, false)
        // The floating button is cast to CreateItemFloatingMenu; a layout with another view type
        // there fails with ClassCastException.
        return TabViews(binding.root, binding.todayList, binding.todaySwipeRefresh, binding.todayFastScroller,
                binding.todayEmptyState, binding.todayLoadingState, binding.todayToolbarInclude, binding.todayTagsSuggestions,
                binding.fabCreateItemId as CreateItemFloatingMenu)
    }

    override fun getCompletedItemsIntent(): Intent = ChildGroupActivity.getTodayCompletedIntent(requireContext())

    override fun buildRows(items: List<Item>): MutableList<BaseListItem<*, *, *, *>> {
        // Example: with 5 items of which 2 are overdue, the 3 others become item rows and one
        // overdue row with count 2 goes in front, 4 rows in all. With no overdue items, no such
        // row is added.
        val (overdue, today) = items.partition { it.isOverdue }
        val rows = itemsAdapter.getNewList(today).toMutableList()
        if (overdue.isNotEmpty()) {
            rows.add(0, OverdueListItem(overdue.size).withOnGroupClickListener { view ->
                val title = view.findViewById<android.view.View>(R.id.li_i_gr_title)
                // The row's title view is the shared element of the transition, keyed by its
                // transitionName.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), title, title.transitionName)
                ContextCompat.startActivity(view.context, TodayOverdueActivity.getStartIntent(view.context), options.toBundle())
            })
        }
        return rows
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.TODAY).track()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TodayFragment()
    }
}
