/*
 * Shows a projects page, and on phones a clients page, in a tabbed pager under a toolbar that
 * carries search and a sorting dropdown. Search and sorting state live in a view model: the search
 * query property reads and writes it, and sorting choices from the dropdown are passed to it.
 * Navigation requests from the pages go to the parent fragment or, failing that, the activity, if
 * either implements the navigator interface; otherwise they are dropped. onCreateView must bind
 * the views before onViewCreated wires up the adapter, tabs, sorting listener and menu.
 */
package com.welmevia.ui.project

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.helper.isTablet
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.SearchableFragment
import com.welmevia.ui.base.ToolbarHolder
import com.welmevia.ui.base.prepareSearchView
import com.welmevia.ui.client.list.ClientsFragment
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.item.base.ActionMenuSearchableViewDelegate
import com.welmevia.ui.item.base.SearchableViewDelegate
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import com.welmevia.ui.project.list.ProjectSortingDropdownView
import com.welmevia.ui.project.list.ProjectsFragment

class ProjectPagerFragment : BaseFragment(),
    SearchableFragment,
    SearchableViewDelegate by ActionMenuSearchableViewDelegate(),
    ToolbarHolder,
    OnSortingOrderSelectListener,
    IProjectClientNavigator {

    private lateinit var toolbar: Toolbar
    private lateinit var sortingDropdown: ProjectSortingDropdownView
    private lateinit var viewPager: ViewPager

    private var tabLayout: TabLayout? = null
    private lateinit var searchMenuItem: MenuItem
    /**
     * Scoped to this fragment; the factory supplies the event bus the view model needs.
     */
    private val viewModel by viewModels<ProjectPagerViewModel> { ProjectPagerViewModelFactory() }

    private lateinit var pagerAdapter: ProjectPagerAdapter

    /**
     * Resolved on first access and then cached, so the first read should happen while the fragment
     * is attached; the parent fragment wins over the activity.
     */
    private val navigator by lazy { parentFragment as? IProjectClientNavigator ?: activity as? IProjectClientNavigator }

    /**
     * An unset value counts as no search in progress.
     */
    override val isSearchInProgress get() = viewModel.isSearchInProgress().value ?: false

    /**
     * Reads fall back to an empty query until the view model holds one; writes go straight to the
     * view model.
     */
    override var searchQuery: ItemSearchQuery
        get() = viewModel.getCurrentSearchQuery().value ?: ItemSearchQuery.empty()
        set(query) {
            viewModel.setQuery(query)
        }

    override fun findToolbar(): Toolbar? {
        return toolbar
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_project_navigation, container, false)
        toolbar = view.findViewById(R.id.pr_nav_toolbar)
        tabLayout = view.findViewById(R.id.pr_nav_tablayout)
        viewPager = view.findViewById(R.id.pr_nav_pager)
        sortingDropdown = view.findViewById(R.id.pr_nav_sorting_dropdown)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = ProjectPagerAdapter(childFragmentManager, pagerFragments)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                // Search applies only to the projects page, so the menu item is hidden on every
                // other page.
                searchMenuItem.isVisible = position == 0

                // Moving to the clients page with search open clears the query before collapsing
                // the view, so no stale query stays in the view model.
                if (position == 1) {
                    if (searchMenuItem.isActionViewExpanded) {
                        searchQuery = ItemSearchQuery.empty()
                        searchMenuItem.collapseActionView()
                    }
                }
            }
        })

        // When the layout has no tab strip, no page titles are shown, so the toolbar is titled as
        // projects directly.
        tabLayout?.setupWithViewPager(viewPager) ?: run {
            toolbar.title = getString(R.string.ac_mn_tab_projects)
        }
        // Sorting choices from the dropdown come back through onSelectSortingOrder.
        sortingDropdown.setListener(this)

        toolbar.inflateMenu(R.menu.project_list)
        // The menu must be inflated before the search item can be looked up.
        searchMenuItem = toolbar.menu.findItem(R.id.menu_search)

        // The setup is done only when the action view is a SearchView; it receives this fragment
        // and the menu item.
        val searchMenuActionView = searchMenuItem.actionView
        (searchMenuActionView as? SearchView)?.prepareSearchView(
            R.color.color_floating_appbar_menu_icon,
            this,
            searchMenuItem
        )
    }

    /**
     * Every read builds new fragment instances. For example, on a tablet with a context, only key
     * 0 is filled, so the adapter reports a single page.
     */
    private val pagerFragments: SparseArray<Fragment>
        get() {
            val fragments = SparseArray<Fragment>(2)
            fragments.put(0, ProjectsFragment.newInstance())

            // Clients tab is added on phones, or when no context is available
            context?.let {
                if (!it.isTablet()) {
                    fragments.put(1, ClientsFragment.newInstance())
                }
            } ?: run {
                fragments.put(1, ClientsFragment.newInstance())
            }

            return fragments
        }

    override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
        // A forced change also refreshes the dropdown hint; in every case the new order goes to
        // the view model.
        if (forced) {
            sortingDropdown.updateHint()
        }
        viewModel.onItemSortingChanged(newOrder)
    }

    override fun search(query: ItemSearchQuery) {
        searchQuery = query
    }

    override fun showEmptySearchStub(show: Boolean) {
        viewModel.showEmptySearchStub(show)
    }

    /**
     * Each navigation call does nothing when no navigator was found.
     */
    override fun goToProject(project: Item, transitionView: View) {
        navigator?.goToProject(project, transitionView)
    }

    override fun goToClient(client: Item, transitionView: View) {
        navigator?.goToClient(client, transitionView)
    }

    override fun goToProjectList() {
        navigator?.goToProjectList()
    }

    /**
     * Lets the pages ask for the dropdown hint to be refreshed.
     */
    override fun updateSortingHint() {
        sortingDropdown.updateHint()
    }

    companion object {
        fun newInstance(): ProjectPagerFragment {
            // An empty arguments bundle is still attached, so the new fragment's arguments are not
            // null.
            val args = Bundle()
            val fragment = ProjectPagerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
