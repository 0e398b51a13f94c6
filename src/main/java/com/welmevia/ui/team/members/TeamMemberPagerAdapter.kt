package com.welmevia.ui.team.members

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welmevia.R
import com.welmevia.app.App

/**
 * The member screen's pages: items, calendar and chat, keyed by position. Only the page shown is resumed (the chat
 * reads its messages when resumed).
 */
class TeamMemberPagerAdapter(fm: FragmentManager, private val fragments: SparseArray<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size()

    override fun getPageTitle(position: Int): CharSequence = App.getString_(
        when (position) {
            TeamMemberPagerFragment.INITIAL_TAB_CALENDAR -> R.string.ac_mn_tab_calendar
            TeamMemberPagerFragment.INITIAL_TAB_CHAT -> R.string.team_member_tab_chat
            else -> R.string.team_member_tab_items
        }
    )

    /**
     * Called once the screen's enter animation has ended: the pages are redrawn then.
     */
    fun updateFragments() {
        notifyDataSetChanged()
    }
}
