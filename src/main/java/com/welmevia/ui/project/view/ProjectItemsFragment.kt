/*
 * Shows one project's items under a header with title, description, colour strip, date and
 * completion bar, and sends list, menu and dialog actions to ProjectItemsViewModel. Observers are
 * registered in onCreate on the fragment's own lifecycle, so LiveData delivers to them only once
 * the fragment is started, after onCreateView has built the binding they write to. New items and
 * the completed count are merged into one adapter list on a background executor and applied on the
 * UI thread. Dialog results, drag moves and sorting choices come back through the implemented
 * listener interfaces and go to helper handlers or the view model.
 */
package com.welmevia.ui.project.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
import com.google.android.material.appbar.AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.hasSomeDate
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentProjectItemsWithHeaderBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.enableToolbarLiftOnScroll
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.isScrollable
import com.welmevia.helper.isTablet
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmArchiveDialog
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.ConfirmDuplicateDialog
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.dialog.OrderItemsByPriorityDialogFragment
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ExpandableMultiItemStateChangedListener
import com.welmevia.ui.item.base.ItemDragDropHandler
import com.welmevia.ui.item.base.ItemDuplicatingCallbackHandler
import com.welmevia.ui.item.base.ItemWithCompletingRecurringRestrictedCompletionHandler
import com.welmevia.ui.item.base.MultiItemListAdapter
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemDragDropListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnItemLongClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.item.base.PopupItemsNavigator
import com.welmevia.ui.item.fab.CreateItemFloatingMenu
import com.welmevia.ui.item.itemlist.ItemDetailsRouter
import com.welmevia.ui.item.itemlist.ItemMenuActionsRouter
import com.welmevia.ui.item.itemlist.ItemRemovingCallbackHandler
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.project.IProjectClientNavigator
import com.welmevia.ui.project.NewProjectItemMenuProvider
import com.welmevia.ui.project.ProjectUiExtensions
import com.welmevia.ui.project.edit.ProjectEditorActivity
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog
import com.welmevia.widget.drag.WelmeviaDragCallback
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.welmevia.widget.fab.FabShowHideRecyclerScrollListener
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback
import com.mikepenz.itemanimators.SlideRightAlphaAnimator

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.appcompat.v7.navigationIconResource
import org.jetbrains.anko.textColor

/**
 * The fragment passes itself as the listener to its confirm dialogs, the sorting dropdown,
 * WelmeviaDragCallback and the completion handler, so each of those reports back through the
 * overrides near the end of the class.
 */
class ProjectItemsFragment : BaseFragment(),
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    OnSortingOrderSelectListener,
    ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
    ConfirmDuplicateDialog.OnConfirmDuplicateDialogListener,
    OnItemDragDropListener,
    ConfirmArchiveDialog.OnConfirmArchiveDialogListener,
    ItemTouchCallback,
    OnItemCompleteListener,
    OnItemRestoreListener,
    TrackablePage {

    /**
     * Argument keys shared by both newInstance overloads and read back by the viewModels factory
     * and initInfoHeader.
     */
    companion object {
        private const val KEY_PROJECT_ID = "project_id"
        private const val KEY_PROJECT_TITLE = "project_title"
        private const val KEY_PROJECT_DESCRIPTION = "project_description"
        private const val KEY_PROJECT_SUB_ITEMS = "project_sub_items_amount"
        private const val KEY_PROJECT_NON_REMOVAL_ITEMS = "project_non_removal_items_amount"
        private const val KEY_PROJECT_PROGRESS = "project_progress"
        private const val KEY_PROJECT_COLOR = "project_color"
        private const val KEY_PROJECT_DATE = "project_date"

        /**
         * Builds a fragment whose arguments already hold the project's header values, so
         * initInfoHeader can fill the header from them before the view model has loaded the
         * project.
         */
        @Suppress("LongParameterList")
        fun newInstance(
            projectId: Long,
            projectTitle: String,
            projectDescription: String,
            projectSubItems: Int,
            projectNonRemovalItems: Int,
            progress: Int,
            color: String,
            date: String
        ): ProjectItemsFragment {
            val fragment = ProjectItemsFragment()
            val args = Bundle()

            args.putLong(KEY_PROJECT_ID, projectId)
            // The project id is stored a second time under this key; onViewCreated reads it to
            // build the shared-element transition name on non-tablet screens.
            args.putLong("transitionTitleId", projectId)
            args.putString(KEY_PROJECT_TITLE, projectTitle)
            args.putString(KEY_PROJECT_DESCRIPTION, projectDescription)
            args.putInt(KEY_PROJECT_SUB_ITEMS, projectSubItems)
            args.putInt(KEY_PROJECT_NON_REMOVAL_ITEMS, projectNonRemovalItems)
            args.putInt(KEY_PROJECT_PROGRESS, progress)
            args.putString(KEY_PROJECT_COLOR, color)
            args.putString(KEY_PROJECT_DATE, date)

            fragment.arguments = args
            return fragment
        }

        /**
         * Only the id is stored here, so initInfoHeader finds no title and returns early, and the
         * header stays empty until the project observer calls updateInfoHeader.
         */
        fun newInstance(projectId: Long): ProjectItemsFragment {
            val fragment = ProjectItemsFragment()
            val args = Bundle()

            args.putLong(KEY_PROJECT_ID, projectId)
            args.putLong("transitionTitleId", projectId)

            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Tag given to the delete and archive dialogs and returned in their callbacks;
     * onDeleteConfirmed compares it to tell deleting the whole project from deleting a single
     * item.
     */
    private val MARKER_PROJECT = "markerProject"

    /**
     * The factory takes the project id from the arguments; with no arguments it falls back to 0L.
     */
    private val viewModel: ProjectItemsViewModel by viewModels {
        val projectId = arguments?.getLong(KEY_PROJECT_ID) ?: 0L
        ProjectItemsViewModelFactory(projectId)
    }

    /**
     * Created on first access because createAdapter reads the context and the list's layout
     * manager; onCreateView makes that first access after the binding has been inflated.
     */
    internal val itemsAdapter by lazy { createAdapter() }

    /**
     * Looks at the parent fragment first and then the activity; it is null when neither implements
     * IProjectClientNavigator, and every navigation call here is then skipped.
     */
    private val navigator: IProjectClientNavigator? by lazy {
        parentFragment as? IProjectClientNavigator ?: activity as? IProjectClientNavigator
    }

    private lateinit var binding: FragmentProjectItemsWithHeaderBinding
    private lateinit var archiveMenuItem: MenuItem
    private lateinit var menuProvideable: NewProjectItemMenuProvider
    private lateinit var createItemFab: CreateItemFloatingMenu
    private lateinit var touchCallback: WelmeviaDragCallback
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Kept so showCreateProjectFab can remove the previous menu's listener before adding a new
     * one, leaving at most one on the list.
     */
    private var fabScrollListener: FabShowHideRecyclerScrollListener? = null

    /**
     * Latest items from the view model; generateItems turns them into adapter rows, and until the
     * first emission the list is built as empty.
     */
    private var adapterItems: List<Item>? = null
    /**
     * Null when no item is completed, otherwise the positive count; a non-null value both adds the
     * trailing completed row and keeps the list visible in EMPTY mode.
     */
    private var completedCounter: Int? = null

    /**
     * The visit is tracked once per fragment creation, and the observers are registered here
     * rather than in onCreateView, so each is added only once for the fragment's lifetime.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackVisit()

        observeProject()
        observeProjectItems()
        observeProgressStates()
        observeNavigationCommands()

        viewModel.mode.observe(this) { mode -> mode?.let { showMode(it) } }
    }

    /**
     * Switches among the loading shimmer, the empty state and the list. Only LIST, SEARCH, EMPTY,
     * FIRST_SYNC and IS_SYNCING change anything; any other mode leaves the views as they are. The
     * shimmer is started only for the two syncing modes and is stopped in every other handled
     * branch.
     */
    private fun showMode(mode: Mode) {
        when (mode) {
            Mode.LIST, Mode.SEARCH -> {
                binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
                binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()

                binding.projectItemsEmptyState.itemListEmptyStateContainer.visibility = View.INVISIBLE

                binding.projectItemsList.visibility = View.VISIBLE
            }
            Mode.EMPTY -> {
                binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
                binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()

                // With only completed items the list stays, for its "completed" row.
                val onlyCompleted = completedCounter != null
                binding.projectItemsEmptyState.itemListEmptyStateContainer.visibility = if (onlyCompleted) View.INVISIBLE else View.VISIBLE

                binding.projectItemsList.visibility = if (onlyCompleted) View.VISIBLE else View.GONE
            }
            Mode.FIRST_SYNC, Mode.IS_SYNCING -> {
                binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.VISIBLE
                binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.startShimmer()

                binding.projectItemsEmptyState.itemListEmptyStateContainer.visibility = View.INVISIBLE

                binding.projectItemsList.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before anything below touches itemsAdapter, whose lazy creation
        // needs the list's layout manager.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_project_items_with_header,
            container,
            false
        )
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel

        // Fills the header from the arguments straight away, so the header shows content while the
        // project is still loading.
        initInfoHeader()

        // The loading state's header placeholder is hidden for good, because this screen draws its
        // own header; only the list placeholder shimmers.
        binding.projectItemsLoadingState.itemListHeaderPlaceholder.visibility = View.GONE

        val projectItemsList = binding.projectItemsList
        // First access of itemsAdapter, which runs createAdapter.
        projectItemsList.adapter = itemsAdapter
        projectItemsList.itemAnimator = SlideRightAlphaAnimator().apply {
            addDuration = 300
            removeDuration = 300
        }
        val projectItemsToolbar = binding.projectItemsToolbar
        projectItemsList.enableToolbarLiftOnScroll(projectItemsToolbar)

        val projectItemsFastScroller = binding.projectItemsFastScroller
        projectItemsFastScroller.setRecyclerView(binding.projectItemsList)
        itemsAdapter.setFastScroller(binding.projectItemsFastScroller)

        val projectItemsSwipeRefresh = binding.projectItemsSwipeRefresh
        projectItemsSwipeRefresh.initWithAppDefaults()
        projectItemsSwipeRefresh.setOnRefreshListener { viewModel.onRefreshRequested() }

        // The drag callback gets the adapter, the swipe-refresh layout and this fragment, which
        // receives itemTouchOnMove and itemTouchDropped; the sorting handlers below turn dragging
        // on or off.
        touchCallback = WelmeviaDragCallback(itemsAdapter, projectItemsSwipeRefresh, this)
        touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(binding.projectItemsList)

        return binding.root
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On tablets the shared-element name and the fade-in are skipped and the content is shown
        // at once.
        if (!context.isTablet()) {
            // Falls back to 0 when the key is missing, so the transition name is still built.
            val titleItemId = arguments?.getLong("transitionTitleId", 0L)
            binding.projectItemsContentContainer.transitionName =
                getString(R.string.transition_name_project_to_details_background_template, titleItemId)

            // The content starts fully transparent and fades to opaque over 150 ms after a 50 ms
            // delay.
            binding.projectItemsContentContainer.alpha = 0f
            ObjectAnimator.ofFloat(binding.projectItemsContentContainer, View.ALPHA, 0f, 1f).apply {
                startDelay = 50
                duration = 150
            }.start()
        }

        val projectItemsToolbar = binding.projectItemsToolbar
        projectItemsToolbar.title = getString(R.string.ac_pi_title)
        projectItemsToolbar.navigationIconResource = R.drawable.ic_back
        projectItemsToolbar.setNavigationOnClickListener {
            navigator?.goToProjectList()
        }

        (projectItemsToolbar.menu as? MenuBuilder)?.apply { setOptionalIconsVisible(true) }
        // The MenuBuilder cast just above turns on icons for optional entries before this inflate
        // fills the same menu object, so the inflated entries show their icons.
        projectItemsToolbar.inflateMenu(R.menu.project_view)

        // The edit, duplicate, delete and archive entries only notify the view model; the matching
        // command observers in observeNavigationCommands then open the editor or the confirm
        // dialogs.
        projectItemsToolbar.menu.findItem(R.id.project_items_edit_project)?.setOnMenuItemClickListener {
            viewModel.onProjectEditRequested()
            true
        }

        projectItemsToolbar.menu.findItem(R.id.project_items_duplicate_project)?.setOnMenuItemClickListener {
            viewModel.onDuplicateProjectRequested()
            true
        }

        projectItemsToolbar.menu.findItem(R.id.project_items_delete_project)?.setOnMenuItemClickListener {
            viewModel.onDeleteProjectRequested()
            true
        }

        // Kept in a field so updateProjectArchiveVisibility can show or hide archiving whenever
        // the project changes.
        archiveMenuItem = projectItemsToolbar.menu.findItem(R.id.project_items_archive_project)
        if (::archiveMenuItem.isInitialized) {
            archiveMenuItem.setOnMenuItemClickListener {
                viewModel.onArchiveProjectRequested()
                true
            }
        }

        val projectItemsSortingDropdown = binding.projectItemsSortingDropdown
        // Choices from the dropdown come back through onSelectSortingOrder.
        projectItemsSortingDropdown.setListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made on other screens, such as the project editor,
        // appear when the user returns.
        viewModel.onReloadLastDataRequested()
    }

    override fun onPause() {
        // The shimmer is stopped before pausing; showMode starts it again when a syncing mode
        // comes in.
        binding.projectItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        super.onPause()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads when the fragment becomes the visible page in a pager, not when it is hidden.
        if (isVisibleToUser) {
            viewModel.onReloadLastDataRequested()
        }
    }

    // The header collapses on scroll only when the list itself can scroll.
    internal fun updateScrollFlags() {
        // Checked after each new adapter list has been applied, because adding or removing rows
        // can change whether the list can scroll.
        val scrollable = binding.projectItemsList.isScrollable()

        val layoutParams = binding.projectItemsConstraint.layoutParams as AppBarLayout.LayoutParams
        if (!scrollable) {
            if (layoutParams.scrollFlags != SCROLL_FLAG_NO_SCROLL) {
                layoutParams.scrollFlags = SCROLL_FLAG_NO_SCROLL
            }
        } else {
            // Kotlin applies the infix or before !=, so the current flags are compared with the
            // combined value, and the layout params are written only when they differ.
            if (layoutParams.scrollFlags != SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS) {
                layoutParams.scrollFlags = SCROLL_FLAG_SCROLL or SCROLL_FLAG_ENTER_ALWAYS
            }
        }
    }

    /**
     * Runs on the background executor. The result is the adapter rows for adapterItems, plus one
     * completed row at the end when completedCounter is set; with neither, it is an empty list.
     */
    private fun generateItems(): MutableList<BaseListItem<*, *, *, *>> {
        // For example, three items and a completed count of 2 give the three item rows followed by
        // a completed row built for the count 2.
        val list = adapterItems?.let { itemsAdapter.getNewList(it).toMutableList() } ?: mutableListOf()
        completedCounter?.let { completedCounter ->
            itemsAdapter.getCompletedItem(completedCounter) { view ->
                val projectId = viewModel.project.value?.id
                // The project id is read when the completed row is tapped, not when the list is
                // built; if the project is not loaded by then, the tap does nothing.
                if (projectId != null) {
                    activity?.let { nonNullActivity ->
                        val navigator: PopupItemsNavigator =
                            ProjectCompletedItemsNavigator(nonNullActivity, projectId)

                        // The popup is anchored to the row's title view.
                        navigator.goToItemsPopup(view.findViewById(R.id.li_i_gr_title))
                    }
                }
            }.let { list.add(it) }
        }

        return list
    }

    private fun asyncUpdateList() {
        // Each call rebuilds the whole list from the current fields, so whichever of the items or
        // count observers fires last, its call reads both latest values.
        doAsync(executorService = executorService) {
            val generatedList = generateItems()
            // The adapter and the layout params are touched only on the UI thread, once the list
            // has been built in the background.
            requireActivity().runOnUiThread {
                itemsAdapter.setNewList(generatedList)
                updateScrollFlags()
            }
        }
    }

    private fun observeProjectItems() {
        // Null emissions are ignored, so the previous list stays on screen.
        viewModel.items.observe(this, { items ->
            if (items != null) {
                adapterItems = items
                asyncUpdateList()
            }
        })

        // A count of zero or null clears completedCounter, which removes the completed row.
        viewModel.completedItemsCount.observe(this, { completedCount ->
            if (completedCount != null && completedCount > 0) {
                this.completedCounter = completedCount
            } else {
                this.completedCounter = null
            }
            // The current mode is applied again because the EMPTY branch of showMode depends on
            // the count just stored.
            viewModel.mode.value?.let { showMode(it) }
            asyncUpdateList()
        })
    }

    private fun observeProject() {
        viewModel.project.observe(this, { project ->
            if (project != null) {
                // A project that is being removed is not shown; the screen goes back to the
                // project list.
                if (project.isRemoval) {
                    navigator?.goToProjectList()
                } else {
                    updateInfoHeader(project)
                    // The floating menu is rebuilt on each non-removal project emission, so it
                    // always uses the latest project.
                    showCreateProjectFab()
                }
            }
        })
    }

    private fun observeProgressStates() {
        viewModel.isSyncInProgress.observe(this, { isRefreshing ->
            binding.projectItemsSwipeRefresh.isRefreshing = isRefreshing ?: false
        })
    }

    private fun observeNavigationCommands() {
        viewModel.goToProjectEditorCommand.observe(this, { project ->
            if (project != null) {
                startProjectEditor(project)
            }
        })
        viewModel.goToProjectListCommand.observe(this, {
            navigator?.goToProjectList()
        })
        viewModel.duplicateProjectCommand.observe(this, { project ->
            if (project != null) {
                // The confirmation result arrives in onDuplicateConfirmed.
                ConfirmDuplicateDialog.show(this, project.nonNullId)
            }
        })
        viewModel.deleteProjectCommand.observe(this, { project ->
            if (project != null) {
                // The null argument is the guid; MARKER_PROJECT sends the result through the
                // project branch of onDeleteConfirmed.
                ConfirmDeleteDialog.show(
                    this,
                    getString(R.string.dialog_delete_project_title),
                    project.nonNullId,
                    null,
                    MARKER_PROJECT
                )
            }
        })
        viewModel.archiveProjectCommand.observe(this, { project ->
            if (project != null) {
                // Confirmation comes back in onArchiveConfirmed.
                ConfirmArchiveDialog.show(
                    this,
                    getString(R.string.dialog_archive_project_title),
                    project.nonNullId,
                    MARKER_PROJECT
                )
            }
        })
        // The command's value is used as a string resource id.
        viewModel.showNotificationCommand.observe(this, {
            context?.let { safeContext ->
                notificator.showScreenNotification(safeContext, getString(it!!))
            }
        })
        viewModel.showErrorCommand.observe(this, { message ->
            activity?.let { safeActivity ->
                errorInformer.showErrorInfo(safeActivity, message)
            }
        })
        // The pair's second value is passed first and its first value second; null command values
        // pass both as null.
        viewModel.actionNotPermittedCommand.observe(this, { permissionState ->
            NotPermittedDialogFragment.show(baseActivity, permissionState?.second, permissionState?.first)
        })
        // Shows the upgrade dialog with the denied-project headline and records an upgrade prompt
        // with the PROJECTS trigger.
        viewModel.displayUpgradeAccountCommand.observe(this, {
            UpgradeAccountDialog.Builder(context!!)
                .apply {
                    this.setHeadline(
                        this@ProjectItemsFragment.context!!
                            .getString(R.string.upgrade_account_dialog_headline_add_project_denied)
                    )
                }
                .build()
                .show()
            TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.PROJECTS).track()
        })
        viewModel.sortingOrderChangedCommand.observe(this, { sortingOrder ->
            if (sortingOrder != null) {
                // Dragging is allowed only in PRIORITY order, the one order that manual reordering
                // affects; every other order turns it off.
                touchCallback.setIsDragEnabled(sortingOrder == SortingOrder.PRIORITY)
                itemsAdapter.setSortingOrder(sortingOrder)
            }
        })
    }

    private fun initInfoHeader() {
        // Returns with the header untouched when there are no arguments or no title, which is
        // always the case for the id-only newInstance.
        val bundle = arguments ?: return
        val projectTitle = bundle.getString(KEY_PROJECT_TITLE, null) ?: return
        // Missing numbers read as 0, which hides the progress bar and shows the empty state below.
        val projectSubItems = bundle.getInt(KEY_PROJECT_SUB_ITEMS)
        val projectNonRemovalItems = bundle.getInt(KEY_PROJECT_NON_REMOVAL_ITEMS)
        val projectProgress = bundle.getInt(KEY_PROJECT_PROGRESS)
        val projectColor = bundle.getString(KEY_PROJECT_COLOR)
        val projectDescription = bundle.getString(KEY_PROJECT_DESCRIPTION, "")
        val projectDate = bundle.getString(KEY_PROJECT_DATE, "")

        updateProjectTitle(projectTitle)
        updateProjectDescription(projectDescription)
        // The bar and its container are visible only when the project has sub-items; the container
        // copies the bar's visibility.
        binding.projectItemsCompletedPercentage.apply {
            visibility = if (projectSubItems > 0) View.VISIBLE else View.GONE
        }.run {
            binding.projectItemsCompletedPercentageContainer.visibility = visibility
            setProgress(projectProgress)
            // The formatted text is split around the progress number. For example, with progress
            // 40 and the text "Done: 40%", the prefix is "Done: " and the suffix is "%".
            getString(
                R.string.project_header_completed_percentage_template,
                projectProgress
            ).let { prefixText = it.substringBefore("${projectProgress}"); suffixText = it.substringAfter("${projectProgress}") }
        }
        updateProjectColor(projectColor)
        binding.projectItemsDate.apply {
            // A non-blank date is shown in the red accent colour; a blank one hides the view.
            visibility = if (projectDate.isNotBlank()) View.VISIBLE else View.GONE
            this.setText(projectDate)
            textColor = ContextCompat.getColor(
                context,
                if (projectDate.isNotBlank()) R.color.color_welmevia_red else R.color.color_text_secondary
            )
        }

        // The empty state is shown when the project has no items that are not being removed;
        // showMode takes over once a mode arrives.
        binding.projectItemsEmptyState.itemListEmptyStateContainer
            .visibility = if (projectNonRemovalItems > 0) View.GONE else View.VISIBLE
    }

    /**
     * Refreshes the header from the loaded project, replacing any values that initInfoHeader took
     * from the arguments.
     */
    private fun updateInfoHeader(project: Item) {
        updateProjectTitle(project.title)
        updateProjectCompletion(project)
        updateProjectArchiveVisibility(project)
        updateProjectDescription(project.description)
        updateProjectColor(project.colorValue)
        updateProjectDate(project)
    }

    /**
     * Builds the list adapter and wires row clicks, long clicks, icon clicks and menu actions. It
     * needs the context and the list's layout manager, so it must not run before onCreateView has
     * inflated the binding.
     */
    private fun createAdapter(): MultiItemListAdapter {
        val context = context!!
        // Uses the view model's current sorting order, or PRIORITY if none is set yet.
        val adapter = MultiItemListAdapter(
            context,
            viewModel.currentSortingOrder.value ?: SortingOrder.PRIORITY,
            false,
            false,
            false,
            false,
            false,
            OnItemClickListener { _, view, item ->
                ItemDetailsRouter().goToItemDetails(baseActivity, view, item, toolbarView = null, fabView = createItemFab)
            },
            OnItemLongClickListener {
                // A long press on any row opens the priority ordering dialog; the row that was
                // pressed is not used.
                OrderItemsByPriorityDialogFragment.newInstance().show(childFragmentManager)
            },
            OnItemIconClickListener { item ->
                val completionHandler = ItemWithCompletingRecurringRestrictedCompletionHandler()
                // The fragment is passed twice as a listener, so the completion and restore
                // results come back as onItemCompleted and onItemRestored.
                completionHandler.toggleItemCompletionState(
                    item,
                    Injection.provideItemCompletionRouter(),
                    baseActivity,
                    this,
                    this,
                    childFragmentManager
                )
            },
            OnListMenuItemClickListener { item, action ->
                ItemMenuActionsRouter().onDoMenuAction(item, action, this)
            },
            null
        )

        // Expanding and collapsing rows is handled by a listener that uses the list's layout
        // manager, which the cast requires to be an NpaLinearLayoutManager.
        adapter.setOnCollapsedStateChangedListener(
            ExpandableMultiItemStateChangedListener(
                binding.projectItemsList.layoutManager as NpaLinearLayoutManager,
                adapter
            )
        )

        return adapter
    }

    private fun isArchiveAvailable(project: Item): Boolean {
        // Archiving is offered only for a project that has an external id and is neither pending
        // nor being removed; for example, a project with externalId 0 never shows the archive
        // entry.
        return project.externalId != 0L && !project.isPending && !project.isRemoval
    }

    private fun updateProjectArchiveVisibility(project: Item) {
        // The menu item exists only once the toolbar menu has been inflated.
        if (::archiveMenuItem.isInitialized) {
            val shouldBeVisible = isArchiveAvailable(project)
            archiveMenuItem.isVisible = shouldBeVisible
        }
    }

    /**
     * The text is always set from the start and end dates, but the view is visible only when
     * hasSomeDate is true; the colour follows the same test.
     */
    private fun updateProjectDate(project: Item) {
        binding.projectItemsDate.apply {
            visibility = if (project.hasSomeDate()) View.VISIBLE else View.GONE
            val dateText = ProjectUiExtensions().formatDate(project.startDate, project.endDate)
            text = dateText
            textColor = ContextCompat.getColor(
                context,
                if (project.hasSomeDate()) R.color.color_welmevia_red else R.color.color_text_secondary
            )
        }
    }

    private fun updateProjectColor(colorHex: String?) {
        // A null colour is turned into a string before parsing.
        val color = parseProjectColor(colorHex ?: "")
        binding.projectItemsColorStrip.backgroundColor = color
    }

    private fun parseProjectColor(colorHex: String): Int {
        val color = try {
            // A value that Color.parseColor rejects with IllegalArgumentException gives a
            // transparent strip instead of a crash.
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
        return color
    }

    /**
     * A blank description hides the view but is still set as its text.
     */
    private fun updateProjectDescription(description: String) {
        binding.projectItemsDescription.apply {
            visibility = if (description.isNotBlank()) View.VISIBLE else View.GONE
            text = description
        }
    }

    private fun updateProjectTitle(title: String) {
        binding.projectItemsTitle.text = title
    }

    private fun updateProjectCompletion(project: Item) {
        binding.projectItemsCompletedPercentage.apply {
            // The bar is hidden when the project has no task sub-items; the progress is still set
            // and the text is still formatted, as in initInfoHeader.
            visibility = if (project.taskSubitems.isEmpty()) View.GONE else View.VISIBLE
        }.run {
            binding.projectItemsCompletedPercentageContainer.visibility = visibility
            setProgress(project.progress)
            getString(
                R.string.project_header_completed_percentage_template,
                project.progress
            ).let { prefixText = it.substringBefore("${project.progress}"); suffixText = it.substringAfter("${project.progress}") }
        }
    }

    private fun startProjectEditor(project: Item) {
        context?.let { safeContext ->
            val intent = ProjectEditorActivity.getStartIntent(safeContext, ItemCategory.Project, project, false)
            startActivity(intent)
        }
    }

    /**
     * Restoring or completing an item only tells the view model; the item changes themselves are
     * made by the completion handler.
     */
    override fun onItemRestored(item: Item) {
        viewModel.onItemRestored()
    }

    override fun onItemCompleted(item: Item) {
        viewModel.onItemCompleted()
    }

    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        // The project branch deletes and leaves the screen only when a navigator exists; otherwise
        // the confirmation is dropped. Any other marker means a single item in the list is being
        // deleted.
        if (marker == MARKER_PROJECT) {
            if (navigator != null) {
                viewModel.onDeleteProjectConfirmed()
                navigator?.goToProjectList()
            }
        } else {
            val context = this.context
            if (context != null) {
                ItemRemovingCallbackHandler().onDeleteConfirmed(context, id, notificator)
                viewModel.onItemRemoved()
            }
        }
    }

    override fun onArchiveConfirmed(id: Long, marker: String?) {
        // The id and marker are not used; the view model archives the project it holds.
        viewModel.onArchiveProjectConfirmed()
    }

    /**
     * Runs only with a context; the view model is told of the removal after the handler has run.
     */
    override fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance?) {
        val context = this.context
        if (context != null) {
            ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(
                context, deleteInstance, itemInstance, notificator
            )
            viewModel.onItemRemoved()
        }
    }

    /**
     * After the duplicate is requested, the screen goes back to the project list.
     */
    override fun onDuplicateConfirmed(id: Long) {
        context?.let { safeContext ->
            ItemDuplicatingCallbackHandler().onDuplicateConfirmed(safeContext, id, notificator)
            navigator?.goToProjectList()
        }
    }

    override fun onItemDropConfirmed(item: Item, adapterPosition: Int) {
        // The row is rebound on a later pass through the list's message queue, not inside the drop
        // callback.
        binding.projectItemsList.post { itemsAdapter.notifyAdapterItemChanged(adapterPosition) }
    }

    private fun showCreateProjectFab() {
        // A rebuilt menu takes the previous menu's place among the coordinator's children.
        var fabIndex = -1
        // Finds the previous menu by the id given to it below, and notes its position before
        // removing it.
        binding.root.findViewById<View>(R.id.project_items_fab_container)?.apply {
            fabIndex = binding.projectItemsCoordinator.indexOfChild(this)
            binding.projectItemsCoordinator.removeView(this)
        }
        // The old scroll listener is removed with the menu, so that hidden menus no longer receive
        // scroll events.
        fabScrollListener?.let { binding.projectItemsList.removeOnScrollListener(it) }
        fabScrollListener = null

        viewModel.project.value?.let { nonNullProject ->
            menuProvideable = NewProjectItemMenuProvider(nonNullProject, baseActivity)

            createItemFab = buildCreateItemFloatingMenu().apply {
                id = R.id.project_items_fab_container
                // Raised over the app bar, which the open menu's top entries reach.
                elevation = resources.getDimension(R.dimen.widget_fab_elevation)
                // The new menu goes back to the old menu's index; with no previous menu the index
                // stays -1, and addView then appends it as the last child.
                binding.projectItemsCoordinator.addView(this, fabIndex)
                // The menu is added in its hidden state with its hint turned off; the scroll
                // listener below shows or hides it as the list scrolls.
                show(false)
                setHintCanBeVisible(false)
            }

            fabScrollListener = FabShowHideRecyclerScrollListener(createItemFab).also {
                binding.projectItemsList.addOnScrollListener(it)
            }
        }
    }

    private fun buildCreateItemFloatingMenu(): CreateItemFloatingMenu {
        // Requires menuProvideable, which showCreateProjectFab sets just before calling this.
        val fab = menuProvideable.provideCreateItemViewFactory()
            .buildFloatingMenu(context!!)

        // The view factory is fetched from the provider again to build coordinator layout params
        // tied to the list container id.
        fab.layoutParams = menuProvideable.provideCreateItemViewFactory()
            .buildCoordinatorLayoutParams(R.id.projects_items_list_container)

        return fab
    }

    override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
        // A forced selection also refreshes the dropdown's hint text.
        if (forced) binding.projectItemsSortingDropdown.updateHint()
        // Same drag rule and adapter update as the sortingOrderChangedCommand observer; here the
        // view model is told about the change afterwards.
        touchCallback.setIsDragEnabled(newOrder == SortingOrder.PRIORITY)
        itemsAdapter.setSortingOrder(newOrder)
        viewModel.onItemSortingChanged()
    }

    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        // Vibrates on each step of a drag and moves the row in the adapter; returning true accepts
        // the move.
        SystemHelper.playVibration(100)
        WelmeviaDragDropUtil.onMoveItem(itemsAdapter, oldPosition, newPosition)
        return true
    }

    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // Called once when the drag ends, with the start and end positions; the handler receives
        // the adapter together with both positions.
        ItemDragDropHandler().requestDragDropItem(baseActivity, itemsAdapter, oldPosition, newPosition)
    }

    override fun trackVisit() {
        // Records the PROJECT_ITEMS screen visit; onCreate calls this once for each fragment
        // instance.
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.PROJECT_ITEMS).track()
    }

}
