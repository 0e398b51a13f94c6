/*
 * Hosts the Team tab with the team pager as its root and opens a member's screen from it. On
 * tablets the member screen replaces the detail container with no back-stack entry. On phones it
 * replaces the master container and is pushed onto the back stack. goToTeamList reverses whichever
 * of these happened, and isOnRoot reads the back-stack count, which only the phone path raises.
 */
package com.welmevia.ui.root

import android.view.View
import androidx.fragment.app.Fragment
import com.welmevia.R
import com.welmevia.data.model.contact.Contact
import com.welmevia.ui.team.TeamNavigator
import com.welmevia.ui.team.members.TeamMemberPagerFragment

/**
 * Container of the Team tab: the team pager, and a member's screen over it (phones) or beside it
 * (tablets).
 */
class TeamNavigationFragment : TabNavigationFragment(), TeamNavigator {

    override fun getLayoutRes(): Int =
        if (isTablet) R.layout.fragment_multi_tab_navigation else R.layout.fragment_single_tab_navigation

    override fun createRootFragment(): Fragment = TeamPagerFragment.newInstance()

    override fun isOnRoot(): Boolean = childFragmentManager.backStackEntryCount == 0

    /**
     * The member screen gets externalId, the current-user flag, the starting tab and the item
     * count; transitionView is not passed on, and the last argument is null.
     */
    override fun goToTeamMemberScreen(teamMember: Contact, initialTab: Int, itemsAmount: Int, transitionView: View) {
        val fragment = TeamMemberPagerFragment.newInstance(
            teamMember.externalId, teamMember.isCurrentUser, initialTab, itemsAmount, null
        )
        val transaction = childFragmentManager.beginTransaction()
        // Tablet: one member at a time beside the list, with no Back step. Phone: over the list,
        // and Back returns to it.
        if (isTablet) {
            transaction.replace(R.id.tab_detail_navigation_container, fragment)
        } else {
            transaction.replace(R.id.tab_master_navigation_container, fragment).addToBackStack(null)
        }
        transaction.commit()
    }

    /**
     * onHomeSelected does not change the outcome here: on tablets both up and back remove the
     * detail, and on phones both pop one entry.
     */
    override fun goToTeamList(onHomeSelected: Boolean) {
        if (isTablet) {
            childFragmentManager.findFragmentById(R.id.tab_detail_navigation_container)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        } else {
            childFragmentManager.popBackStack()
        }
    }
}
