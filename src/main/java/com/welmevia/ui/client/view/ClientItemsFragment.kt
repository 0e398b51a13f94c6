/*
 * Shows one client's projects and items in a single list, with search, sorting and actions on the
 * client itself. ClientItemsViewModel supplies projects, items and a completed-items count as
 * separate LiveData streams. Each observer caches its latest value in a field, and asyncUpdateList
 * rebuilds the whole adapter list from those caches off the UI thread. Toolbar entries and
 * confirmation dialogs pass user actions to the view model, which replies through command LiveData
 * handled in observeNavigationCommands. Search text and tags go from ItemSearchUiController into
 * ItemSearchViewModel, and its query is then forwarded to the client view model.
 */
package com.welmevia.ui.client.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.welmevia.R
import com.welmevia.app.AppPreferences
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.Tag
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentClientBinding
import com.welmevia.helper.addBottomCoordinatorOffsetForTagsSuggestions
import com.welmevia.helper.hideSoftKeyboard
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.isTablet
import com.welmevia.helper.removeBottomCoordinatorOffsetForTagsSuggestions
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.SearchableFragment
import com.welmevia.ui.client.NewClientItemMenuProvider
import com.welmevia.ui.dialog.ConfirmArchiveDialog
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.ConfirmDuplicateDialog
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ExpandableMultiItemStateChangedListener
import com.welmevia.ui.item.base.ItemDuplicatingCallbackHandler
import com.welmevia.ui.item.base.ItemWithCompletingRecurringRestrictedCompletionHandler
import com.welmevia.ui.item.base.MultiItemListAdapter
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.item.base.SearchableViewDelegate
import com.welmevia.ui.item.base.ActionMenuSearchableViewDelegate
import com.welmevia.ui.item.fab.CreateItemFloatingMenu
import com.welmevia.ui.item.itemlist.ItemDetailsRouter
import com.welmevia.ui.item.itemlist.ItemMenuActionsRouter
import com.welmevia.ui.item.itemlist.ItemRemovingCallbackHandler
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.item.search.ItemSearchUiController
import com.welmevia.ui.item.search.ItemSearchViewModel
import com.welmevia.ui.item.search.ItemSearchViewModelFactory
import com.welmevia.ui.item.search.OnChangeControlsStateListener
import com.welmevia.ui.item.search.OnResetQueryListener
import com.welmevia.ui.item.tags.OnDeselectTagListener
import com.welmevia.ui.item.tags.OnTagClickListener
import com.welmevia.ui.project.IProjectClientNavigator
import com.welmevia.ui.project.edit.ProjectEditorActivity
import com.welmevia.ui.project.list.ProjectListItem
import com.welmevia.ui.project.view.ProjectViewActivity
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog
import com.welmevia.widget.fab.FabShowHideRecyclerScrollListener
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import com.mikepenz.itemanimators.SlideRightAlphaAnimator
import org.jetbrains.anko.appcompat.v7.setNavigationIconResource
import org.jetbrains.anko.doAsync

/**
 * The confirm-dialog and item listener interfaces let dialog results and item actions come back
 * here. Search-view handling is delegated to an ActionMenuSearchableViewDelegate instance.
 */
class ClientItemsFragment : BaseFragment(),
    SearchableViewDelegate by ActionMenuSearchableViewDelegate(),
    SearchableFragment,
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    OnSortingOrderSelectListener,
    ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
    ConfirmDuplicateDialog.OnConfirmDuplicateDialogListener,
    ConfirmArchiveDialog.OnConfirmArchiveDialogListener,
    OnItemCompleteListener,
    OnItemRestoreListener,
    TrackablePage {

    /**
     * The view model is keyed by the client id from the arguments bundle. With no arguments the id
     * falls back to 0L.
     */
    private val viewModel by viewModels<ClientItemsViewModel> {
        val clientId = arguments?.getLong(KEY_CLIENT_ID) ?: 0L
        ClientItemsViewModelFactory(clientId)
    }

    /**
     * Holds the search text and the tag selection. Its query is copied into viewModel by the
     * observer in observeSearch.
     */
    private val searchViewModel by viewModels<ItemSearchViewModel> { ItemSearchViewModelFactory() }

    /**
     * Assigned in onViewCreated only when the toolbar menu has a search entry and the fragment has
     * an activity. observeSearch and setUserVisibleHint use it directly afterwards.
     */
    private lateinit var itemSearchUiController: ItemSearchUiController
    private lateinit var binding: FragmentClientBinding
    /**
     * Kept so its visibility can follow the observed client. It stays null until the toolbar menu
     * is inflated, so updateClientArchiveVisibility does nothing before then.
     */
    private var archiveMenuItem: MenuItem? = null
    /**
     * The listener for the current FAB is kept so it can be removed before a listener for a
     * rebuilt FAB is added.
     */
    private var fabScrollListener: FabShowHideRecyclerScrollListener? = null
    /**
     * Assigned only in showCreateClientFab, once a client value exists. This is why the search
     * controls listener checks isInitialized before using it.
     */
    private lateinit var createItemFab: CreateItemFloatingMenu
    private lateinit var menuProvider: NewClientItemMenuProvider
    /**
     * Latest values from the view model streams, used by generateItems. Null means no value has
     * arrived yet.
     */
    private var adapterItems: List<Item>? = null
    private var projectItems: List<Item>? = null
    /**
     * Null also hides the completed row: the observer stores null when the count is zero or a
     * search is active.
     */
    private var completedCounter: Int? = null

    /**
     * A null query counts as no search, and so does a blank one. For example, a query of only
     * spaces gives false.
     */
    override val isSearchInProgress: Boolean
        get() = !(searchViewModel.currentSearchQuery.value?.isBlank() ?: true)

    /**
     * Lazy, so the adapter is built on its first use in onCreateView. That use comes after binding
     * is inflated, which createAdapter needs for the list's layout manager.
     */
    internal val itemsAdapter: MultiItemListAdapter by lazy { createAdapter() }

    /**
     * The parent fragment is preferred and the activity is the fallback. If neither implements the
     * interface, the value is null and every navigation call here is skipped. The result is cached
     * after first access.
     */
    private val navigator: IProjectClientNavigator? by lazy {
        parentFragment as? IProjectClientNavigator ?: activity as? IProjectClientNavigator
    }

    private val preferences: AppPreferences by lazy { Injection.provideAppPreferences() }

    /**
     * A project row opens the project screen, clears the current query and hides the keyboard.
     */
    private val projectViewClickListener = object : ProjectListItem.OnProjectClickListener {
        override fun onClick(itemId: Long) {
            ProjectViewActivity.start(baseActivity, itemId)
            searchQuery = ItemSearchQuery.empty()
            binding.root.hideSoftKeyboard()
        }
    }

    /**
     * Reads and writes the client view model's query, not the search view model's.
     * isSearchInProgress reads the other one.
     */
    override var searchQuery: ItemSearchQuery
        get() = viewModel.currentSearchQuery.value ?: ItemSearchQuery.empty()
        set(query) = viewModel.setQuery(query)

    /**
     * Passed as the marker to the delete and archive dialogs. onDeleteConfirmed then tells a
     * client deletion from an item deletion by comparing the marker it gets back.
     */
    private val MARKER_CLIENT: String = "markerClient"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The visit is tracked once per fragment creation, before any observer is registered.
        trackVisit()

        // These observers use the fragment as lifecycle owner, so they deliver only once it is
        // started. By then onCreateView has set binding.
        observeClient()
        observeClientItems()
        observeProgressStates()
        observeNavigationCommands()

        // Each mode shows exactly one of three panes: the shimmer placeholder, the empty-state
        // hint or the list. A null mode is ignored.
        viewModel.mode.observe(this) {
            when (it ?: return@observe) {
                Mode.EMPTY -> {
                    binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
                    binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
                    // The empty hint depends on the search: with an active query it shows the
                    // no-results text, otherwise the no-items text.
                    binding.clientItemsEmptyState.itemListEmptyTextHint.text = getString(if (isSearchInProgress) R.string.item_search_no_results else R.string.label_no_items)
                    binding.clientItemsEmptyState.itemListEmptyStateContainer.visibility = View.VISIBLE
                    binding.clientItemsList.visibility = View.GONE
                }

                // Both sync modes show the running shimmer. The empty pane is made INVISIBLE
                // rather than GONE, while the list is removed from layout.
                Mode.FIRST_SYNC, Mode.IS_SYNCING -> {
                    binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.VISIBLE
                    binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.startShimmer()
                    binding.clientItemsEmptyState.itemListEmptyStateContainer.visibility = View.INVISIBLE
                    binding.clientItemsList.visibility = View.GONE
                }

                // Search results use the same list pane as the normal list.
                Mode.LIST, Mode.SEARCH -> {
                    binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
                    binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
                    binding.clientItemsEmptyState.itemListEmptyStateContainer.visibility = View.INVISIBLE
                    binding.clientItemsList.visibility = View.VISIBLE
                }

                else -> {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set before anything else here, because itemsAdapter's first access in
        // this method reads binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client, container, false)
        binding.viewModel = viewModel

        initInfoHeader()
        // Only the row placeholders are used on this screen, so the header placeholder is always
        // hidden.
        binding.clientItemsLoadingState.itemListHeaderPlaceholder.visibility = View.GONE
        binding.clientItemsList.apply {
            adapter = itemsAdapter
            // Rows slide and fade in and out over 300 ms each.
            itemAnimator = SlideRightAlphaAnimator().apply {
                addDuration = 300
                removeDuration = 300
            }
        }
        // The fast scroller is tied to both the list and the adapter.
        binding.clientItemsFastScroller.apply {
            setRecyclerView(binding.clientItemsList)
            itemsAdapter.setFastScroller(binding.clientItemsFastScroller)
        }
        binding.clientItemsSwipeRefresh.apply {
            initWithAppDefaults()
            // A pull calls the view model. The spinner is turned off later by
            // observeProgressStates, not here.
            setOnRefreshListener { viewModel.onRefreshRequested() }
        }

        return binding.root
    }

    /**
     * The RestrictedApi suppression covers the MenuBuilder.setOptionalIconsVisible call on the
     * toolbar menu.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on phones, the content container gets a shared-transition name built from
        // transitionTitleId. It is then faded from 0 to 1 after a 50 ms delay over 150 ms. Both
        // newInstance variants set transitionTitleId to the client id.
        val isTablet = context.isTablet()
        if (!isTablet) {
            val commonTransitionId = arguments?.getLong("transitionTitleId", 0)
            binding.clientItemsContentContainer.transitionName = getString(R.string.transition_name_client_to_details_background_template, commonTransitionId)
            binding.clientItemsContentContainer.alpha = 0.0f
            ObjectAnimator.ofFloat(binding.clientItemsContentContainer, View.ALPHA, 0.0f, 1.0f).apply {
                startDelay = 50
                duration = 150
            }.also { it.start() }
        }

        // The back icon returns to the project list through the navigator. Optional icons are
        // enabled on the menu before client_view is inflated into it.
        binding.clientItemsToolbar.apply {
            setNavigationIconResource(R.drawable.ic_back)
            setNavigationOnClickListener { navigator?.goToProjectList() }

            (menu as? MenuBuilder)?.setOptionalIconsVisible(true)
            inflateMenu(R.menu.client_view)
            // Each client action only notifies the view model, which answers through the command
            // observers. Returning true marks the click as handled.
            menu.findItem(R.id.client_items_edit)?.setOnMenuItemClickListener {
                viewModel.onEditClientRequested()
                true
            }
            menu.findItem(R.id.client_items_duplicate)?.setOnMenuItemClickListener {
                viewModel.onDuplicateClientRequested()
                true
            }
            menu.findItem(R.id.client_items_delete)?.setOnMenuItemClickListener {
                viewModel.onDeleteClientRequested()
                true
            }

            // The archive entry is the only menu item kept in a field, because its visibility
            // changes per client.
            archiveMenuItem = menu.findItem(R.id.client_items_archive)
            archiveMenuItem?.setOnMenuItemClickListener {
                viewModel.onArchiveClientRequested()
                true
            }

            (menu.findItem(R.id.menu_search))?.let { searchMenuItem ->
                activity?.also { appRootActivity ->
                    val rootItemsParent = binding.clientItemsSearchControlsInclude.searchWithTagsRootParent
                    val tagsSuggestions = binding.clientItemsTagsSuggestions
                    // The controller is built only when the search entry exists. Its listeners
                    // send reset, tag deselection and control visibility changes back to
                    // searchViewModel and the FAB.
                    itemSearchUiController = ItemSearchUiController(appRootActivity, this@ClientItemsFragment, searchMenuItem, rootItemsParent, tagsSuggestions, false, R.drawable.tag_filter_background, ContextCompat.getColor(this.context, R.color.text_white)).apply {
                        setOnResetQueryListener(object : OnResetQueryListener {
                            override fun onResetQuery() {
                                searchViewModel.resetQuery()
                            }
                        })
                        setSelectedTagClickListener(object : OnTagClickListener {
                            override fun onTagClick(tagView: View, tag: Tag) {
                                searchViewModel.deselectTag(tag)
                            }
                        })
                        setDeselectTagListener(object : OnDeselectTagListener {
                            override fun onDeselectTagRequested(tag: Tag) {
                                searchViewModel.deselectTag(tag)
                            }
                        })
                        setOnChangeControlsStateListener(object : OnChangeControlsStateListener {
                            override fun onShowControls() {
                                // The FAB may not exist yet, because it is built only after the
                                // client value arrives.
                                if (::createItemFab.isInitialized) {
                                    // While tag suggestions are showing, the FAB is raised by one
                                    // suggestion row height so it stays above them.
                                    createItemFab.addBottomCoordinatorOffsetForTagsSuggestions(R.dimen.tags_suggestion_row_height)
                                    createItemFab.show(true)
                                }
                            }

                            override fun onHideControls() {
                                if (::createItemFab.isInitialized) {
                                    createItemFab.removeBottomCoordinatorOffsetForTagsSuggestions()
                                }
                            }
                        })
                    }
                }
            }
        }
        // Sort choices from the dropdown arrive in onSelectSortingOrder.
        binding.clientItemsSortingDropdown.setListener(this)
        // Must run after the controller is assigned above, because observeSearch uses it without a
        // check.
        observeSearch()
    }

    override fun onResume() {
        super.onResume()
        // Data is reloaded each time the screen resumes, including after returning from the editor
        // or a project screen.
        viewModel.onReloadLastDataRequested()
    }

    override fun onPause() {
        // The shimmer animation is stopped while the fragment is paused.
        binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        super.onPause()
    }

    /**
     * Rows are built in a fixed order: projects first, then items, then one completed-items row.
     * For example, 2 projects, 5 items and a count of 3 give 8 rows. Any cache that is still null
     * adds nothing.
     */
    private fun generateItems(): MutableList<BaseListItem<*, *, *, *>> {
        val list = mutableListOf<BaseListItem<*, *, *, *>>()
        projectItems?.also { list += buildProjects(it) }
        adapterItems?.also { list += itemsAdapter.getNewList(it, null, false) }
        completedCounter?.also { count ->
            list += itemsAdapter.getCompletedItem(count) { view ->
                ClientCompletedItemsNavigator(activity!!, viewModel.clientId).goToItemsPopup(view.findViewById(R.id.li_i_gr_title))
            }
        }
        return list
    }

    /**
     * Every cache change triggers a full rebuild on the shared executor. The result is then handed
     * to the adapter on the UI thread. Since each rebuild reads all three caches, the last one to
     * finish reflects the latest values.
     */
    private fun asyncUpdateList() {
        doAsync(executorService = executorService) {
            val list = generateItems()
            requireActivity().runOnUiThread { itemsAdapter.setNewList(list) }
        }
    }

    private fun observeClientItems() {
        // A null list is ignored, so the previous cached items stay in place.
        viewModel.items.observe(this) { items ->
            items ?: return@observe
            adapterItems = items
            asyncUpdateList()
        }
        // A count of 4 during a search stores null, so the row is left out. A count of 0 also
        // stores null.
        viewModel.completedItemsCount.observe(this) { completedItemsCount ->
            val count = completedItemsCount ?: 0
            completedCounter = if (count > 0 && !isSearchInProgress) {
                count
            } else {
                null
            }
            asyncUpdateList()
        }
        // Projects are cached separately and placed above the items by generateItems.
        viewModel.projects.observe(this) { projects ->
            projects ?: return@observe
            projectItems = projects
            asyncUpdateList()
        }
    }

    private fun buildProjects(projects: List<Item>): List<ProjectListItem> {
        // The priority preference is read once per build and applied to every project row.
        val displayTaskPriority = preferences.displayTaskPriority
        return projects.map {
            // Project rows use the item id as their identifier. They cannot be dragged and always
            // show a divider.
            ProjectListItem(context!!, it)
                    .withIdentifier(it.nonNullId)
                    .withIsDraggable(false)
                    .withPriorityDisplaying(displayTaskPriority)
                    .withOnProjectClickListener(projectViewClickListener)
                    .withDividerDisplaying(true)
        }
    }

    private fun observeSearch() {
        // These observers use the view lifecycle, because they update view-bound controller state.
        searchViewModel.tagsAvailableForSelection.observe(viewLifecycleOwner) { tags ->
            itemSearchUiController.setTagsToSuggestNames(tags.orEmpty())
        }
        searchViewModel.tagsSelectedForFiltering.observe(viewLifecycleOwner) { selectedTags ->
            itemSearchUiController.setSelectedTags((selectedTags?.toMutableList() ?: mutableListOf<Tag>()))
        }
        // A blank query clears both the client view model's query and the controller's filter
        // values. Any other query, with null mapped to an empty one, is forwarded to viewModel.
        searchViewModel.currentSearchQuery.observe(viewLifecycleOwner) { query ->
            if (query != null && query.isBlank()) {
                viewModel.resetQuery()
                itemSearchUiController.resetSearchFilterValues()
            } else {
                viewModel.setQuery(query ?: ItemSearchQuery.empty())
            }
        }

        // Tapping a suggested tag selects it. Tapping an already selected tag deselects it through
        // the listener set in onViewCreated.
        itemSearchUiController.setSuggestionClickListener(object : OnTagClickListener {
            override fun onTagClick(tagView: View, tag: Tag) {
                searchViewModel.selectTag(tag)
            }
        })
        // Every text change is sent to the search view model, with null text sent as an empty
        // string.
        itemSearchUiController.setTextQueryChangedListener { it ->
            searchViewModel.applyNewQueryText(it.orEmpty())
            false
        }
    }

    private fun observeClient() = viewModel.client.observe(this) { client ->
        client ?: return@observe
        // A client marked as removed closes this screen by going back to the project list.
        if (client.isRemoval) {
            // On client removal event. We could close screen.
            navigator?.goToProjectList()
        } else {
            // On title changes. We could update title and color here.
            updateInfoHeader(client)
            // The FAB is rebuilt on every non-removal client emission, so its menu provider always
            // uses the latest client.
            showCreateClientFab()
        }
    }

    /**
     * A null progress value is treated as not syncing.
     */
    private fun observeProgressStates() = viewModel.isSyncInProgress.observe(this) { isInProgress ->
        binding.clientItemsSwipeRefresh.isRefreshing = isInProgress ?: false
    }

    private fun observeNavigationCommands() {
        // Each command observer turns one view model request into a dialog, a screen start or a
        // message.
        viewModel.goToClientEditorCommand.observe(this) {
            it?.also { startClientEditor(it) }
        }
        viewModel.goToClientListCommand.observe(this) { navigator?.goToProjectList() }
        viewModel.duplicateClientCommand.observe(this) {
            it ?: return@observe
            // The user's answer arrives in onDuplicateConfirmed.
            ConfirmDuplicateDialog.show(this, it.nonNullId)
        }
        viewModel.deleteClientCommand.observe(this) {
            it?.also { client ->
                val title = getString(R.string.dialog_delete_client_title)
                // MARKER_CLIENT is passed so that onDeleteConfirmed treats the confirmation as
                // deleting the client itself.
                ConfirmDeleteDialog.show(
                        this,
                        title,
                        client.nonNullId,
                        null,
                        MARKER_CLIENT)
            }
        }
        viewModel.archiveClientCommand.observe(this) {
            // The archive dialog also carries MARKER_CLIENT. The answer arrives in
            // onArchiveConfirmed.
            it?.also { client -> ConfirmArchiveDialog.show(this, getString(R.string.dialog_archive_client_title), client.nonNullId, MARKER_CLIENT) }
        }
        viewModel.showNotificationCommand.observe(this) {
            context?.also { context -> notificator.showScreenNotification(context, getString(it!!)) }
        }
        viewModel.showErrorCommand.observe(this) {
            activity?.also { activity -> errorInformer.showErrorInfo(activity, it) }
        }
        viewModel.actionNotPermittedCommand.observe(this) { pair ->
            NotPermittedDialogFragment.show(baseActivity, pair?.second, pair?.first)
        }
        viewModel.displayUpgradeAccountCommand.observe(this) {
            // Besides showing the upgrade dialog, each occurrence is tracked as an upgrade prompt
            // with the clients trigger.
            UpgradeAccountDialog.Builder(context!!)
                .setHeadline(context!!.getString(R.string.upgrade_account_dialog_headline_add_client_denied))
                .build()
                .show()
            TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.CLIENTS).also {
                it.track()
            }
        }
    }

    private fun initInfoHeader() {

        // Without arguments or a title, as with the short newInstance, the header stays empty
        // until the client is observed.
        val args = arguments ?: return
        val clientTitle = args.getString(KEY_CLIENT_TITLE, null) ?: return

        val clientNonRemovalItems = args.getInt(KEY_CLIENT_NON_REMOVAL_ITEMS)
        val description = args.getString(KEY_CLIENT_DESCRIPTION, "")
        val colorValue = args.getString(KEY_CLIENT_COLOR)

        updateClientTitle(clientTitle)
        updateClientDescription(description)
        updateClientColor(colorValue)

        // The empty state is shown from the start only when the passed count is 0. Mode updates
        // replace it later.
        binding.clientItemsEmptyState.itemListEmptyStateContainer.visibility = if (clientNonRemovalItems > 0) View.GONE else View.VISIBLE
    }

    private fun updateInfoHeader(client: Item) {
        // Unlike the bundle-based header, this also updates the archive entry's visibility.
        updateClientTitle(client.title)
        updateClientDescription(client.description)
        updateClientColor(client.colorValue)
        updateClientArchiveVisibility(client)
    }

    private fun createAdapter(): MultiItemListAdapter {
        // Item taps open the details screen, using the create FAB as the shared view. Item clicks
        // therefore assume the FAB has been built.
        val listener = OnItemClickListener { _, view, item ->
            ItemDetailsRouter().goToItemDetails(baseActivity, view, item, toolbarView = null, fabView = createItemFab)
        }
        val completeListener = OnItemIconClickListener { item ->
            ItemWithCompletingRecurringRestrictedCompletionHandler().toggleItemCompletionState(item, Injection.provideItemCompletionRouter(), baseActivity, this, this, childFragmentManager)
        }
        val menuItemListener = OnListMenuItemClickListener { item, action -> ItemMenuActionsRouter().onDoMenuAction(item, action, this) }
        // The adapter starts with the view model's current sorting order, or PRIORITY when none is
        // set.
        return MultiItemListAdapter(context!!, sortingOrder = viewModel.currentSortingOrder.value
                ?: SortingOrder.PRIORITY, onItemClickListener = listener, onMenuItemClickListener = menuItemListener, onItemIconClickListener = completeListener).also {
            // The list's layout manager must be an NpaLinearLayoutManager, or this cast throws.
            it.setOnCollapsedStateChangedListener(ExpandableMultiItemStateChangedListener(binding.clientItemsList.layoutManager as NpaLinearLayoutManager, it))
        }
    }

    /**
     * A search request from the delegate is passed straight to the client view model.
     */
    override fun search(query: ItemSearchQuery) {
        viewModel.setQuery(query)
    }

    override fun showEmptySearchStub(show: Boolean) {
        // TODO Show empty message
    }

    /**
     * When the page becomes visible, the search controller is told and both view models reload.
     * When it is hidden, only the shimmer is stopped.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            itemSearchUiController.onSearchableScreenBecameVisible()
            viewModel.onReloadLastDataRequested()
            searchViewModel.onReloadDataRequested()
        } else {
            binding.clientItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        }
    }

    /**
     * An unsynced client (externalId 0), a pending client or a removed one cannot be archived. For
     * example, externalId 42 with neither flag set shows the entry.
     */
    private fun isArchiveAvailable(client: Item): Boolean =
            client.externalId != 0L && !client.isPending && !client.isRemoval

    private fun updateClientArchiveVisibility(client: Item) {
        archiveMenuItem?.isVisible = isArchiveAvailable(client)
    }

    private fun updateClientColor(colorValue: String?) {
        // A null color becomes an empty string, which the parser turns into transparent.
        val colorInt = parseClientColor(colorValue.orEmpty())
        binding.clientItemsIcon.setColor(colorInt)
    }

    @ColorInt
    private fun parseClientColor(colorHex: String): Int {
        return try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name. Any other text
            // gives transparent through the handlers below.
            Color.parseColor(colorHex)
        } catch (exc: IllegalArgumentException) {
            Color.TRANSPARENT
        } catch (exc: IndexOutOfBoundsException) {
            // An empty string fails before the format check
            Color.TRANSPARENT
        }
    }

    private fun updateClientTitle(title: String) {
        binding.clientItemsTitle.text = title
    }

    private fun updateClientDescription(description: String) {
        // A blank description hides both the spacer and the description view, so the header
        // doesn't keep an empty gap.
        binding.clientItemsHeaderSpace.visibility = if (!description.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.clientItemsDescription.visibility = if (!description.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.clientItemsDescription.text = description
    }

    private fun startClientEditor(client: Item) {
        // Opens the project editor in client mode for this client. Nothing happens when the
        // fragment is detached.
        context?.also { startActivity(ProjectEditorActivity.getStartIntent(it, ItemCategory.Client, client, false)) }
    }

    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        // The marker is null or another value for item deletions started from the list.
        if (marker == MARKER_CLIENT) {
            navigator?.also {
                // The client is deleted and the screen left only when a navigator exists. Without
                // one, the confirmation is dropped.
                viewModel.onDeleteClientConfirmed()
                navigator?.goToProjectList()
            }
        } else {
            context?.also {
                // Item deletions are handled by the shared removal handler, after which the view
                // model is told so it can refresh.
                ItemRemovingCallbackHandler().onDeleteConfirmed(it, id, notificator)
                viewModel.onItemRemoved()
            }
        }
    }

    override fun onArchiveConfirmed(id: Long, marker: String?) {
        // The id and marker are not read, because this screen's archive dialog is only ever shown
        // for its own client.
        viewModel.onArchiveClientConfirmed()
    }

    override fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance?) {
        context?.also {
            // Recurring deletions may affect a single instance or the whole series, as chosen in
            // the dialog.
            ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(it, deleteInstance, itemInstance, notificator)
            viewModel.onItemRemoved()
        }
    }

    override fun onDuplicateConfirmed(id: Long) {
        context?.also {
            // After duplicating, the screen goes back to the project list.
            ItemDuplicatingCallbackHandler().onDuplicateConfirmed(it, id, notificator)
            navigator?.goToProjectList()
        }
    }

    override fun onItemRestored(item: Item) {
        // Restoring and completing only notify the view model. The lists update through its
        // LiveData.
        viewModel.onItemRestored()
    }

    override fun onItemCompleted(item: Item) {
        viewModel.onItemCompleted()
    }

    private fun showCreateClientFab() {
        // The floating menu is rebuilt each time the client is observed. The old view is removed
        // first, and the new one goes back at the same child index of the coordinator, over the
        // list, so the layering stays the same. With no old view, idx stays -1 and addView
        // appends it at the end.
        var idx = -1
        binding.root.findViewById<View?>(R.id.client_items_fab_container)?.also { oldFab ->
            idx = binding.clientItemsCoordinator.indexOfChild(oldFab)
            binding.clientItemsCoordinator.removeView(oldFab)
        }

        viewModel.client.value?.also { client ->
            menuProvider = NewClientItemMenuProvider(client, baseActivity)

            createItemFab = buildCreateItemFloatingMenu().also {
                it.id = R.id.client_items_fab_container
                // Raised over the app bar (its sorting dropdown), which the open menu's top entries reach.
                it.elevation = resources.getDimension(R.dimen.widget_fab_elevation)
                binding.clientItemsCoordinator.addView(it, idx)

                it.show(false)
                it.setHintCanBeVisible(false)
            }

            // The old listener is detached first, so the previous, removed FAB is no longer driven
            // by scrolling.
            fabScrollListener?.also { binding.clientItemsList.removeOnScrollListener(it) }
            // The new listener shows and hides the new FAB as the list scrolls.
            fabScrollListener = FabShowHideRecyclerScrollListener(createItemFab).also {
                binding.clientItemsList.addOnScrollListener(it)
            }
        }

    }

    private fun buildCreateItemFloatingMenu(): CreateItemFloatingMenu {
        // The view factory is requested twice from the provider, once for the view and once for
        // its coordinator layout params, which anchor it to the list container.
        return menuProvider.provideCreateItemViewFactory().buildFloatingMenu(context!!).apply {
            layoutParams = menuProvider.provideCreateItemViewFactory().buildCoordinatorLayoutParams(R.id.client_items_list_container)
        }
    }

    override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
        // The adapter re-sorts at once and the view model is notified of the change. The forced
        // flag is not used.
        itemsAdapter.setSortingOrder(newOrder)
        viewModel.onItemSortingChanged()
    }

    override fun trackVisit() {
        // Records a visit to the client items screen.
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.CLIENT_ITEMS).track()
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and the readers in this class.
         */
        private const val KEY_CLIENT_ID = "client_id"
        private const val KEY_CLIENT_TITLE = "client_title"
        private const val KEY_CLIENT_DESCRIPTION = "client_description"
        private const val KEY_CLIENT_NON_REMOVAL_ITEMS = "client_non_removal_items_amount"
        private const val KEY_CLIENT_COLOR = "client_color"

        /**
         * Carries only the id and transition id, so the header fills in once the client is
         * observed.
         */
        fun newInstance(clientId: Long): ClientItemsFragment = ClientItemsFragment().apply {
            arguments = bundleOf(
                Pair(KEY_CLIENT_ID, clientId),
                Pair("transitionTitleId", clientId)
            )
        }

        /**
         * Also carries header values, so the title, description, color and empty state show before
         * the client loads.
         */
        fun newInstance(clientId: Long, clientTitle: String, clientDescription: String, clientNonRemovalItems: Int, color: String): ClientItemsFragment =
                ClientItemsFragment().apply {
                    arguments = bundleOf(
                        Pair(KEY_CLIENT_ID, clientId),
                        Pair("transitionTitleId", clientId),
                        Pair(KEY_CLIENT_TITLE, clientTitle),
                        Pair(KEY_CLIENT_DESCRIPTION, clientDescription),
                        Pair(KEY_CLIENT_NON_REMOVAL_ITEMS, clientNonRemovalItems),
                        Pair(KEY_CLIENT_COLOR, color))
                }
    }
}
