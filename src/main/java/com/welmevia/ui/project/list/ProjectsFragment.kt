/*
 * Shows the user's projects in a list driven by ProjectsViewModel, whose LiveData for items, mode,
 * sync progress and commands switch the screen between list, empty and shimmering loading views.
 * Each item update is sorted by the sorting provider, filtered by the search query when one is
 * set, turned into ProjectListItems on a background executor and handed to a FastItemAdapter on
 * the UI thread. The enter transition is postponed in onCreate and started in a pre-draw callback
 * after items arrive. A tap records the row's position and on-screen rect so the SlideExplode exit
 * transition radiates from it. Drag reordering is enabled only under PRIORITY order and runs
 * through an ItemTouchHelper whose callbacks land back in this fragment.
 */
package com.welmevia.ui.project.list

import android.graphics.Rect
import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.common.base.Predicate
import com.google.common.collect.Iterables
import com.google.common.collect.Lists
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentProjectsBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.hideSoftKeyboard
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.dialog.OrderProjectsByPriorityDialogFragment
import com.welmevia.ui.item.base.OnItemDragDropListener
import com.welmevia.ui.item.base.ProjectDragDropHandler
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.project.IProjectClientNavigator
import com.welmevia.ui.project.create.CreateClientProjectRouter
import com.welmevia.ui.project.create.CreateItemFloatingButton
import com.welmevia.ui.project.create.CreateProjectFloatingButtonFactory
import com.welmevia.ui.project.create.ICreateItemFloatingButtonFactory
import com.welmevia.ui.project.create.INewItemButtonProvider
import com.welmevia.widget.PaddingDividerItemDecoration
import com.welmevia.widget.drag.WelmeviaDragCallback
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.welmevia.widget.fab.FabShowHideRecyclerScrollListener
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import com.welmevia.widget.swiperefresh.ResolveSwipeRefreshRecyclerScrollListener
import com.welmevia.widget.transition.SlideExplode
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback
import com.mikepenz.itemanimators.SlideRightAlphaAnimator

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk27.coroutines.onClick

import timber.log.Timber

import java.util.Locale

class ProjectsFragment : BaseFragment(), INewItemButtonProvider, ItemTouchCallback, OnSortingOrderSelectListener, OnItemDragDropListener, TrackablePage {

    /**
     * Built through ProjectsViewModelFactory and scoped to this fragment's lifecycle.
     */
    private val viewModel by viewModels<ProjectsViewModel> { ProjectsViewModelFactory() }

    /**
     * Prefers the parent fragment and falls back to the activity; when neither implements the
     * interface it is null, so taps do not navigate and forced sort changes update no hint.
     */
    private val navigator by lazy { (parentFragment as? IProjectClientNavigator) ?: (activity as? IProjectClientNavigator) }

    /**
     * Created on first use, in initializeListView, with tap and long-press handlers attached to
     * every row.
     */
    val projectsAdapter by lazy {
        FastItemAdapter<ProjectListItem>()
                .withOnClickListener(StartProjectViewClickListener())
                .withOnLongClickListener(ChangeOrderLongClickListener()) as FastItemAdapter<ProjectListItem>
    }

    private val preferences by lazy { Injection.provideAppPreferences() }

    /**
     * Full list last delivered by the view model, replaced by its sorted form in asyncUpdateList;
     * search filtering produces a separate copy and never shrinks this list.
     */
    private var projects: List<Item> = ArrayList()

    private val sortingProvider by lazy { Injection.provideProjectsSortingProvider() }

    /**
     * Adapter position of the last tapped row, or -1 when none; kept in saved state so the exit
     * transition's epicenter can be found again after recreation.
     */
    private var tapPosition = -1

    /**
     * Single instance shared by both epicenter callbacks, which return it by reference, so they
     * always report the rect most recently measured.
     */
    private val viewRect = Rect()
    private lateinit var binding: FragmentProjectsBinding

    /**
     * Assigned in onCreateView; the sorting-order observer and onSelectSortingOrder both use it,
     * and LiveData observed with the fragment as owner delivers only once the fragment is started,
     * after onCreateView.
     */
    private lateinit var touchCallback: WelmeviaDragCallback
    private lateinit var touchHelper: ItemTouchHelper

    var searchQuery: ItemSearchQuery = ItemSearchQuery.empty()

    /**
     * A search counts as active whenever the query is not blank.
     */
    val isSearchInProgress: Boolean
        get() = !searchQuery.isBlank

    private val transitionInterpolator = FastOutSlowInInterpolator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackVisit()

        // Held until the pre-draw callback in observeItems calls startPostponedEnterTransition, so
        // the list is laid out before the transition runs.
        postponeEnterTransition()

        observeItems()
        observeProgress()
        observeCommands()

        // EMPTY always shows the non-search empty text; both sync modes show the shimmer
        // placeholder.
        viewModel.mode.observe(this) {
            when (it) {
                Mode.EMPTY -> showEmptyStateViews(false)
                Mode.FIRST_SYNC, Mode.IS_SYNCING -> showSyncStateViews()
                Mode.LIST, Mode.SEARCH -> showListStateViews()
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_projects, null, false)

        binding.projectsSwipeRefresh.apply {
            initWithAppDefaults(R.dimen.scrolling_swipe_refresh_dragging_distance)
            setOnRefreshListener { viewModel.onRefreshRequested() }
        }

        initializeListView()

        // The drag callback gets the swipe-refresh layout alongside this fragment, which receives
        // the move and drop callbacks below.
        touchCallback = WelmeviaDragCallback(swipeRefreshLayout = binding.projectsSwipeRefresh, itemTouchCallback = this)
        touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(binding.projectsList)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to -1 on a fresh start, which no row position matches.
        tapPosition = savedInstanceState?.getInt(KEY_TAP_POSITION, -1) ?: -1

        with(binding) {
            projectsEmptyState.projectsEmptyCreateProject.onClick { createNewProject() }
            projectsFastScroller.setRecyclerView(projectsList)
            projectsAdapter.setFastScroller(projectsFastScroller)
        }
        // Runs on each view creation; showFab removes any earlier button first.
        showFab()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAP_POSITION, tapPosition)
    }

    override fun onResume() {
        super.onResume()

        // Paired with viewModel.stop in onPause, then followed by a reload request.
        viewModel.start()

        (binding.projectsRoot.findViewById<View>(R.id.fab_create_project_id) as CreateItemFloatingButton)
                ?.apply {
                    showMenuButton(true)
                    if (!isShown) {
                        show(false)
                    }
                }

        viewModel.onReloadDataRequested()
    }

    override fun onPause() {
        // Stops the shimmer animation while paused; showSyncStateViews starts it again when a sync
        // mode is delivered.
        binding.projectsLoadingState.projectListLoadingPlaceholderContainer.stopShimmer()
        viewModel.stop()
        super.onPause()
    }

    private fun observeItems() {
        // Null deliveries are ignored, leaving the current list in place.
        viewModel.items.observe(this) {
            if (it != null) {
                this@ProjectsFragment.projects = it
                asyncUpdateList()

                // Once laid out, point the exit transition at the previously tapped project and resume the enter transition
                (view?.parent as? ViewGroup)?.doOnPreDraw {
                    // Built only once; later item updates reuse it and only refresh its epicenter.
                    if (exitTransition == null) {
                        val transition = SlideExplode().apply {
                            duration = 250L
                            interpolator = transitionInterpolator
                        }

                        exitTransition = transition
                    }

                    // Returns null when tapPosition is -1 or the row is not laid out, in which
                    // case the epicenter callback is left unchanged.
                    val tapViewHolder = (binding.projectsList.layoutManager as NpaLinearLayoutManager).findViewByPosition(tapPosition)

                    if (tapViewHolder != null) {
                        tapViewHolder.getGlobalVisibleRect(viewRect)

                        (exitTransition as Transition).epicenterCallback = object : Transition.EpicenterCallback() {
                            override fun onGetEpicenter(transition: Transition): Rect {
                                return viewRect
                            }
                        }
                    }

                    startPostponedEnterTransition()
                }
            }
        }
    }

    private fun observeCommands() {
        viewModel.sortingOrderChangedCommand.observe(this) {
            if (it != null) {
                // Dragging is allowed only for PRIORITY order, matching the draggable flag set in
                // buildListItems.
                touchCallback.setIsDragEnabled(it == SortingOrder.PRIORITY)
                updateList()
            }
        }

        viewModel.searchQueryChangedCommand.observe(this) {
            if (it != null) {
                // Any failure while applying the query is logged instead of crashing the observer.
                try {
                    search(it)
                } catch (ex: Exception) {
                    Timber.e(ex, "Exception notifying search query changed")
                }
            }
        }

        viewModel.showEmptySearchStubCommand.observe(this) {
            // Shown only while the fragment is the visible page, so a hidden page does not display
            // a stub.
            if (userVisibleHint && it != null) {
                showEmptySearchStub(it)
            }
        }
    }

    private fun observeProgress() {
        // A null value is treated as not refreshing.
        viewModel.isSyncInProgress().observe(this) { binding.projectsSwipeRefresh.isRefreshing = it ?: false }
    }

    fun showListStateViews() {
        binding.apply {
            projectsEmptyState.projectsEmptyStateContainer.visibility = View.GONE
            projectsLoadingState.projectListLoadingPlaceholderContainer.apply {
                visibility = View.GONE
                stopShimmer()
            }
            projectsList.visibility = View.VISIBLE
        }
    }

    /**
     * In search mode the create button becomes INVISIBLE, keeping its space, and the hint switches
     * to the no-results text.
     */
    fun showEmptyStateViews(isSearchResultsMode: Boolean) {
        binding.apply {
            projectsEmptyState.apply {
                projectsEmptyCreateProject.visibility = if (isSearchResultsMode) View.INVISIBLE else View.VISIBLE
                projectsEmptyTextHint.text = getString(if (isSearchResultsMode) R.string.item_search_no_results else R.string.projects_list_empty_hint)
                projectsEmptyStateContainer.visibility = View.VISIBLE
            }

            projectsLoadingState.projectListLoadingPlaceholderContainer.apply {
                visibility = View.GONE
                stopShimmer()
            }

            projectsList.visibility = View.GONE
        }
    }

    private fun showSyncStateViews() {
        binding.apply {
            projectsEmptyState.projectsEmptyStateContainer.visibility = View.GONE
            projectsLoadingState.projectListLoadingPlaceholderContainer.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
            projectsList.visibility = View.GONE
        }
    }

    private fun createNewProject() {
        CreateClientProjectRouter().createProject(baseActivity, null, null)
    }

    private fun initializeListView() {
        binding.projectsList.apply {
            with(context) {
                val dividerLeftPadding = resources.getDimensionPixelOffset(R.dimen.divider_project_left_margin)
                // Dividers are inset on the left by a dimension resource and not at all on the
                // right.
                addItemDecoration(PaddingDividerItemDecoration(this, DividerItemDecoration.VERTICAL, dividerLeftPadding, 0))
            }

            adapter = projectsAdapter
            // Coordinates the swipe-refresh gesture with the list's scroll position.
            addOnScrollListener(ResolveSwipeRefreshRecyclerScrollListener(binding.projectsSwipeRefresh))

            itemAnimator = SlideRightAlphaAnimator()
                    .apply {
                        addDuration = 300L
                        removeDuration = 300L
                    }
        }
    }

    private fun showFab() {
        binding.projectsRoot.apply {
            // Removing any existing button with this id keeps repeated calls from stacking
            // buttons.
            findViewById<View>(R.id.fab_create_project_id)
                    ?.also { removeView(it) }

            // The block yields the newly added button, which the scroll listener below hides and
            // shows as the list scrolls.
            with(provideCreateItemViewFactory()) {
                buildFloatingButton(context)
                        .apply {
                            id = R.id.fab_create_project_id
                            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT)
                                    .apply {
                                        // Anchors the button to the bottom-end corner of the root
                                        // layout.
                                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        addRule(RelativeLayout.ALIGN_PARENT_END)
                                    }
                        }
                        .also { addView(it) }
            }.also {
                binding.projectsList.addOnScrollListener(FabShowHideRecyclerScrollListener(it))
            }
        }
    }

    private fun getProjects(): List<Item> {
        return if (isSearchInProgress) {
            // Returns a filtered copy; for example, a title of "Home App" is lowercased to "home
            // app" and matches the query "app".
            Lists.newArrayList(Iterables.filter(projects, createFilterPredicate(searchQuery.searchQueryText)))
        } else {
            projects
        }
    }

    private fun asyncUpdateList() {
        // Sorting runs on the calling thread and stores the result before the background task
        // reads projects.
        this.projects = sortingProvider.sort(projects)
        // List items are built on the shared executorService, and the adapter is updated only
        // through runOnUiThread.
        doAsync(executorService = executorService) {
            val listItems = buildListItems(getProjects())
            requireActivity().runOnUiThread {
                projectsAdapter.setNewList(listItems)
                // An empty result chooses the empty-state text according to whether a search is
                // active.
                if (listItems.isEmpty()) {
                    showEmptyStateViews(isSearchInProgress)
                } else {
                    showListStateViews()
                }
            }
        }
    }

    private fun createFilterPredicate(query: String): Predicate<Item> {
        // An item matches when its lowercased title or lowercased description contains the query;
        // a null field is skipped rather than failing the match.
        return Predicate { input ->
            (input?.title != null && input.title.lowercase(Locale.getDefault()).contains(query)) ||
                    (input?.description != null && input.description.lowercase(Locale.getDefault()).contains(query))
        }
    }

    private fun buildListItems(projects: List<Item>): List<ProjectListItem> {
        // The sorting order and the priority preference are read once per build and applied to
        // every row.
        val draggable = sortingProvider.currentSortingOrder == SortingOrder.PRIORITY
        val isPriorityDisplaying = preferences.displayTaskPriority
        return projects
                .map {
                    ProjectListItem(context!!, it)
                            .withIdentifier(it.getNonNullId().toLong())
                            .withIsDraggable(draggable)
                            .withPriorityDisplaying(isPriorityDisplaying)
                }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Leaving the page clears the query but does not rebuild the list; the next update shows
        // it unfiltered.
        if (!isVisibleToUser) {
            searchQuery = ItemSearchQuery.empty()
        }
    }

    fun search(query: ItemSearchQuery) {
        // Stores the query, hides any no-results stub and rebuilds the list with the new filter.
        searchQuery = query
        showEmptySearchStub(false)
        asyncUpdateList()
    }

    fun showEmptySearchStub(show: Boolean) {
        binding.projectsEmptySearchStub.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateList() {
        // Hidden first so that, during the first sync, the empty state stays hidden and the list
        // is not rebuilt.
        updateEmptyStateVisibility(View.GONE)
        if (!preferences.isFirstSync) {
            updateEmptyStateVisibility(if (projects.isEmpty()) View.VISIBLE else View.GONE)
            asyncUpdateList()
        }
    }

    private fun updateEmptyStateVisibility(visibility: Int) {
        binding.projectsEmptyState.projectsEmptyStateContainer.visibility = visibility
    }

    override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
        if (forced) {
            // Only forced changes ask the navigator to refresh its sorting hint.
            navigator?.updateSortingHint()
        }
        touchCallback.setIsDragEnabled(newOrder == SortingOrder.PRIORITY)
        updateList()
    }

    override fun onItemDropConfirmed(item: Item, adapterPosition: Int) {
        // Posting defers the row refresh until the RecyclerView finishes its current pass.
        binding.projectsList.post { projectsAdapter.notifyAdapterItemChanged(adapterPosition) }
    }

    /**
     * Each step of a drag vibrates for 100 and moves the row in the adapter; returning true
     * accepts the move.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int) = with(projectsAdapter) {
        SystemHelper.playVibration(100)
        WelmeviaDragDropUtil.onMoveProject(this, oldPosition, newPosition)
        true
    }

    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // The handler is given this fragment as listener, so onItemDropConfirmed runs after a drop
        // is confirmed.
        ProjectDragDropHandler().requestDragDropItem(baseActivity, projectsAdapter, oldPosition, newPosition, this)
    }

    override fun provideCreateItemViewFactory(): ICreateItemFloatingButtonFactory {
        return CreateProjectFloatingButtonFactory()
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.PROJECTS).track()
    }

    inner class StartProjectViewClickListener : FastAdapter.OnClickListener<ProjectListItem> {
        override fun onClick(v: View, adapter: IAdapter<ProjectListItem>?, item: ProjectListItem, position: Int): Boolean {
            // Records the position and rect so observeItems can aim the exit transition at this
            // row after the list is redrawn.
            tapPosition = position
            val tapViewHolder = item.getViewHolder(v)

            val view = tapViewHolder.itemView
            view.getGlobalVisibleRect(viewRect)

            (exitTransition as Transition).epicenterCallback = object : Transition.EpicenterCallback() {
                override fun onGetEpicenter(transition: Transition): Rect {
                    return viewRect
                }
            }

            val model = item.model
            // Navigation, clearing the query and hiding the keyboard happen only when a navigator
            // exists; the tap is consumed either way.
            navigator?.let {
                it.goToProject(model, view)
                searchQuery = ItemSearchQuery.empty()
                binding.root.hideSoftKeyboard()
            }
            return true
        }
    }

    private inner class ChangeOrderLongClickListener : FastAdapter.OnLongClickListener<ProjectListItem> {
        override fun onLongClick(v: View, adapter: IAdapter<ProjectListItem>, item: ProjectListItem, position: Int): Boolean {
            // Long-pressing a row that cannot be dragged offers the priority-order dialog; the
            // press is always consumed.
            if (!item.isDraggable) {
                OrderProjectsByPriorityDialogFragment.newInstance().show(childFragmentManager)
            }
            return true
        }
    }

    companion object {
        private const val KEY_TAP_POSITION = "tap_position"

        /**
         * Gives the fragment an empty arguments bundle.
         */
        fun newInstance(): ProjectsFragment {
            val args = Bundle()
            return ProjectsFragment().apply {
                arguments = args
            }
        }
    }
}
