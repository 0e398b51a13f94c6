/*
 * Shows the team pages in a ViewPager: the team list always sits at position 0, and the activity
 * feed sits at position 1 only when the context is not a tablet. Taps that arrive through
 * OnPagerNavigationListener become goToTeamMemberScreen calls, which start on the chat tab or the
 * tasks tab. The TeamNavigator is looked up on the parent fragment first and then on the activity.
 * The toolbar is exposed through ToolbarHolder, and when the layout has no tab strip it shows the
 * team title instead.
 */
package com.welmevia.ui.root

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.databinding.FragmentTeamNavigationBinding
import com.welmevia.helper.isTablet
import com.welmevia.ui.activityfeed.ActivityFeedFragment
import com.welmevia.ui.base.ToolbarHolder
import com.welmevia.ui.team.OnPagerNavigationListener
import com.welmevia.ui.team.TeamNavigator
import com.welmevia.ui.team.members.TeamFragment
import com.welmevia.ui.team.members.TeamMemberPagerFragment

/**
 * Root of the Team tab: the team members and, on phones (where the activity feed has no tab of its
 * own), the activity feed, as pages. A tapped member opens through the tab's TeamNavigator.
 */
class TeamPagerFragment : Fragment(), OnPagerNavigationListener, ToolbarHolder {

    /**
     * Set in onCreateView; reading it earlier, including through findToolbar, throws.
     */
    private lateinit var binding: FragmentTeamNavigationBinding

    /**
     * Resolved on every call. If neither the parent fragment nor the activity implements
     * TeamNavigator, it is null and the taps below do nothing.
     */
    private val navigator: TeamNavigator?
        get() = parentFragment as? TeamNavigator ?: activity as? TeamNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamNavigationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys are the pager positions, so getCount is 1 on tablets and 2 on phones, and
        // position 0 is always the team list.
        val pages = SparseArray<Fragment>(2).apply {
            put(0, TeamFragment.newInstance())
            if (!requireContext().isTablet()) put(1, ActivityFeedFragment.newInstance())
        }
        // New page fragments are built on each view creation. FragmentPagerAdapter first looks in
        // childFragmentManager for a fragment already added under the position's tag and calls
        // getItem only if none is found. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
        // visible page is resumed.
        binding.frTeamNavigatorPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size()

            // Any position other than 0 gets the activity feed title, which matches the only other
            // page.
            override fun getPageTitle(position: Int): CharSequence = getString(
                if (position == 0) R.string.ac_mn_tab_team else R.string.ac_mn_tab_activity_feed
            )
        }
        // The tab layout is nullable in the binding. When it is null, the elvis branch sets the
        // toolbar title; setupWithViewPager returns Unit, so the branch never runs after it.
        binding.frTeamNavigatorTablayout?.setupWithViewPager(binding.frTeamNavigatorPager)
            ?: run { binding.frTeamNavigatorToolbar.title = getString(R.string.ac_mn_tab_team) }
    }

    override fun findToolbar(): Toolbar = binding.frTeamNavigatorToolbar

    override fun goToTeamMemberChat(contact: Contact, view: View) {
        // Chat opens with an item count of 0, since that tab needs none.
        navigator?.goToTeamMemberScreen(contact, TeamMemberPagerFragment.INITIAL_TAB_CHAT, 0, view)
    }

    override fun goToTeamMemberItems(contact: Contact, itemsCount: Int, view: View) {
        // The tapped row's item count is passed on along with the tasks tab as the starting page.
        navigator?.goToTeamMemberScreen(contact, TeamMemberPagerFragment.INITIAL_TAB_TASKS, itemsCount, view)
    }

    companion object {
        fun newInstance() = TeamPagerFragment()
    }
}
