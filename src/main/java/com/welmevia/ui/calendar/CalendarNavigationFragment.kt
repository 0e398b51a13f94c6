/*
 * Hosts the calendar tab in the shared single-tab navigation layout, creating CalendarFragment as
 * its root and reporting the tab as on root only while the current fragment is a CalendarFragment.
 */
package com.welmevia.ui.calendar

import androidx.fragment.app.Fragment
import com.welmevia.R
import com.welmevia.ui.base.ToolbarHolder
import com.welmevia.ui.root.TabNavigationFragment

class CalendarNavigationFragment : TabNavigationFragment(), ToolbarHolder {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_single_tab_navigation
    }

    override fun createRootFragment(): Fragment {
        return CalendarFragment.newInstance()
    }

    override fun isOnRoot(): Boolean {
        return findCurrentFragment() is CalendarFragment
    }

    companion object {

        fun newInstance(): CalendarNavigationFragment {
            return CalendarNavigationFragment()
        }
    }
}
