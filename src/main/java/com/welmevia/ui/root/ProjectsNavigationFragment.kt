/*
 * Hosts a tab whose root is either the clients list or the projects pager, chosen by a boolean
 * argument, and opens a project's or client's items screen from that root. Both openings go
 * through showDetail: on tablets it replaces the detail container and adds no back-stack entry,
 * while on phones it replaces the master container and pushes an entry. goToProjectList undoes
 * each case in the matching way, either by removing the detail fragment or by popping the stack.
 * isOnRoot counts back-stack entries, and showDetail adds none on tablets.
 */
package com.welmevia.ui.root

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.ui.client.list.ClientsFragment
import com.welmevia.ui.client.view.ClientItemsFragment
import com.welmevia.ui.project.IProjectClientNavigator
import com.welmevia.ui.project.ProjectPagerFragment
import com.welmevia.ui.project.view.ProjectItemsFragment

/**
 * Container of the Projects tab (projects and, on phones, clients) or, on tablets, the Clients tab.
 * A project or client opens over the list on phones and beside it on tablets.
 */
class ProjectsNavigationFragment : TabNavigationFragment(), IProjectClientNavigator {

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was created
     * without them, so create it only through newInstance.
     */
    private val isClientsTab: Boolean
        get() = requireArguments().getBoolean(KEY_CLIENTS)

    /**
     * Only the tablet path below uses the detail container, and it gets the multi layout.
     */
    override fun getLayoutRes(): Int =
        if (isTablet) R.layout.fragment_multi_tab_navigation else R.layout.fragment_single_tab_navigation

    /**
     * A true clients flag gives the clients list; false or missing gives the projects pager.
     */
    override fun createRootFragment(): Fragment =
        if (isClientsTab) ClientsFragment.newInstance() else ProjectPagerFragment.newInstance()

    override fun isOnRoot(): Boolean = childFragmentManager.backStackEntryCount == 0

    /**
     * Only the project's id reaches the items screen; transitionView is not passed on.
     */
    override fun goToProject(project: Item, transitionView: View) {
        showDetail(ProjectItemsFragment.newInstance(project.id))
    }

    override fun goToClient(client: Item, transitionView: View) {
        showDetail(ClientItemsFragment.newInstance(client.id))
    }

    override fun goToProjectList() {
        if (isTablet) {
            // With no detail fragment shown, findFragmentById returns null and no transaction is
            // made.
            childFragmentManager.findFragmentById(R.id.tab_detail_navigation_container)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        } else {
            // Pops the entry pushed by showDetail and brings the list back; with an empty stack
            // popBackStack does nothing.
            childFragmentManager.popBackStack()
        }
    }

    /**
     * If findCurrentFragment returns anything but a ProjectPagerFragment, the as? cast gives null
     * and the call is skipped.
     */
    override fun updateSortingHint() {
        (findCurrentFragment() as? ProjectPagerFragment)?.updateSortingHint()
    }

    private fun showDetail(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        if (isTablet) {
            // replace drops any earlier detail, so only one project or client is shown beside the
            // list and Back does not step through the earlier ones.
            transaction.replace(R.id.tab_detail_navigation_container, fragment)
        } else {
            transaction.replace(R.id.tab_master_navigation_container, fragment).addToBackStack(null)
        }
        // commit is asynchronous, so the new screen appears once the pending transaction runs.
        transaction.commit()
    }

    companion object {
        private const val KEY_CLIENTS = "clients"

        fun newInstance(clientsTab: Boolean) = ProjectsNavigationFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_CLIENTS, clientsTab) }
        }
    }
}
