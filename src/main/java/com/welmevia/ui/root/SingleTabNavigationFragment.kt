package com.welmevia.ui.root

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.welmevia.R
import com.welmevia.ui.activityfeed.ActivityFeedFragment
import com.welmevia.ui.item.all.AllItemsFragment
import com.welmevia.ui.item.today.TodayFragment

/**
 * Container of a tab whose root screen opens no detail screens of its own: Today, All items and
 * (on tablets) Activity feed.
 */
class SingleTabNavigationFragment : TabNavigationFragment() {

    private val tab: Int
        get() = requireArguments().getInt(KEY_TAB)

    override fun getLayoutRes(): Int = R.layout.fragment_single_tab_navigation

    override fun createRootFragment(): Fragment = when (tab) {
        NavigationTabs.TODAY_TAB_INDEX -> TodayFragment.newInstance()
        NavigationTabs.ALL_ITEMS_TAB_INDEX -> AllItemsFragment.newInstance()
        else -> ActivityFeedFragment.newInstance()
    }

    override fun isOnRoot(): Boolean = childFragmentManager.backStackEntryCount == 0

    companion object {
        private const val KEY_TAB = "tab"

        fun newInstance(tab: Int) = SingleTabNavigationFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TAB, tab) }
        }
    }
}
