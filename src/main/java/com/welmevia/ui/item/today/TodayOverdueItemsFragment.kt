/*
 * Shows a filterable list of items in a RecyclerView and switches between empty, list and
 * shimmering loading layouts according to the mode reported by a fragment-scoped list view model.
 * Item lists from that view model are stored in adapterItems, turned into adapter rows on a
 * background executor and handed to the adapter on the UI thread. A second view model holds the
 * text-and-tag search state. The toolbar search controller writes into it, and its query is
 * forwarded to the list view model in observeSearch. The binding must be inflated before the
 * adapter is first touched, and the search controller must be built before observeSearch runs.
 * Completion, restore, delete, sort and drag callbacks come back to this class and mostly end in a
 * notification to the list view model.
 */
package com.welmevia.ui.item.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.ItemTouchHelper
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.Tag
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentTodayOverdueItemListBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.enableAppBarLiftOnScroll
import com.welmevia.helper.hideSoftKeyboard
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.SearchableFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.ItemsOrderDialogFragment
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.dialog.OrderItemsByPriorityDialogFragment
import com.welmevia.ui.item.base.ExpandableItemStateChangedListener
import com.welmevia.ui.item.base.ItemDragDropHandler
import com.welmevia.ui.item.base.ItemListAdapter
import com.welmevia.ui.item.base.ItemListItem
import com.welmevia.ui.item.base.ItemWithCompletingRecurringRestrictedCompletionHandler
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemDragDropListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnItemLongClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.item.completedlist.PopupItemsViewModel
import com.welmevia.ui.item.itemlist.ItemDetailsRouter
import com.welmevia.ui.item.itemlist.ItemMenuActionsRouter
import com.welmevia.ui.item.itemlist.ItemRemovingCallbackHandler
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.item.search.ItemSearchUiController
import com.welmevia.ui.item.search.ItemSearchViewModel
import com.welmevia.ui.item.search.ItemSearchViewModelFactory
import com.welmevia.ui.item.search.OnResetQueryListener
import com.welmevia.ui.item.tags.OnDeselectTagListener
import com.welmevia.ui.item.tags.OnTagClickListener
import com.welmevia.widget.drag.WelmeviaDragCallback
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback
import com.mikepenz.itemanimators.SlideRightAlphaAnimator
import org.jetbrains.anko.appcompat.v7.setNavigationIconResource
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.parceler.Parcels

/**
 * Implements the completion, restore, delete, sort-order and drag-touch callbacks so that the
 * handlers, dialogs and touch helper given `this` can report back to the fragment.
 */
class TodayOverdueItemsFragment : BaseFragment(),
    SearchableFragment,
    OnItemCompleteListener,
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    OnItemDragDropListener,
    ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
    ItemTouchCallback,
    OnItemRestoreListener,
    OnSortingOrderSelectListener,
    TrackablePage {

    /**
     * Scoped to the fragment's own viewModelStore, so it survives configuration changes of this
     * fragment but is not shared with the activity.
     */
    private val viewModel by createViewModelLazy(
        PopupItemsViewModel::class,
        { viewModelStore },
        { TodayOverdueItemsViewModelFactory() },
    )

    /**
     * Kept separate from the list view model, which only learns the query when currentSearchQuery
     * emits and observeSearch forwards it.
     */
    private val searchViewModel by createViewModelLazy(
        ItemSearchViewModel::class,
        { viewModelStore },
        { ItemSearchViewModelFactory() },
    )

    /**
     * True only when the search view model holds a query that is non-null and not blank. A null
     * query counts as no search.
     */
    override val isSearchInProgress: Boolean
        get() = searchViewModel.currentSearchQuery.value?.isBlank() == false

    /**
     * Reads and writes the list view model, not the search view model, so setting it does not
     * update the search controls. With no query yet, the getter returns an empty query instead of
     * null.
     */
    override var searchQuery: ItemSearchQuery
        get() = viewModel.currentSearchQuery.value ?: ItemSearchQuery.empty()
        set(value) = viewModel.setQuery(value)

    /**
     * No-op; the "no results" text is picked in the mode observer instead.
     */
    override fun showEmptySearchStub(show: Boolean) = Unit

    private lateinit var binding: FragmentTodayOverdueItemListBinding
    private lateinit var touchCallback: WelmeviaDragCallback
    /**
     * Last non-null list delivered by the view model; null until the first emission, which
     * setupTransitionBeforeClose treats as empty.
     */
    private var adapterItems: List<Item>? = null
    private lateinit var touchHelper: ItemTouchHelper

    /**
     * Built on first access, which happens in onCreateView right after binding is assigned;
     * createAdapter needs binding to reach the list's layout manager.
     */
    internal val itemsAdapter: ItemListAdapter by lazy { createAdapter() }
    /**
     * Assigned in onViewCreated only when the toolbar menu contains menu_search and the fragment
     * has an activity.
     */
    private lateinit var itemSearchUiController: ItemSearchUiController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackVisit()

        // Null emissions are ignored, so the previous rows stay on screen.
        viewModel.items.observe(this) {
            it ?: return@observe
            adapterItems = it
            asyncUpdateList()
        }
        viewModel.isSyncInProgress.observe(this) {
            // A null value is treated as "not syncing" and hides the refresh spinner.
            binding.todayOverdueItemsSwipeRefresh.isRefreshing = it ?: false
        }
        // Each handled mode leaves exactly one of the empty container, the list and the loading
        // placeholder visible. The shimmer is stopped whenever the placeholder is hidden. Any
        // other mode leaves the views as they are.
        viewModel.mode.observe(this) {
            it ?: return@observe
            when (it) {
                Mode.EMPTY -> {
                    // The hint is chosen when EMPTY arrives. An active search gives the no-results
                    // text; otherwise the plain no-items label is shown.
                    binding.todayOverdueItemsEmptyState.itemListEmptyTextHint.text = getString(
                        when {
                            isSearchInProgress -> R.string.item_search_no_results
                            else -> R.string.label_no_items
                        }
                    )
                    binding.todayOverdueItemsEmptyState.itemListEmptyStateContainer.visibility = View.VISIBLE
                    binding.todayOverdueItemsList.visibility = View.GONE
                    binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
                    binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
                }
                Mode.LIST, Mode.SEARCH -> {
                    binding.todayOverdueItemsEmptyState.itemListEmptyStateContainer.visibility = View.GONE
                    binding.todayOverdueItemsList.visibility = View.VISIBLE
                    binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
                    binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
                }
                Mode.FIRST_SYNC, Mode.IS_SYNCING -> {
                    binding.todayOverdueItemsEmptyState.itemListEmptyStateContainer.visibility = View.GONE
                    binding.todayOverdueItemsList.visibility = View.GONE
                    binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.visibility = View.VISIBLE
                    binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.startShimmer()
                }
                else -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_today_overdue_item_list,
            container,
            false
        )
        // Only the row placeholders are shown while loading; the header placeholder stays hidden.
        binding.todayOverdueItemsLoadingState.itemListHeaderPlaceholder.visibility = View.GONE
        binding.todayOverdueItemsList.adapter = itemsAdapter
        // Rows slide and fade in and out over 300 ms each for additions and removals.
        binding.todayOverdueItemsList.itemAnimator = SlideRightAlphaAnimator().apply {
            addDuration = 300L
            removeDuration = 300L
        }
        binding.todayOverdueItemsList.enableAppBarLiftOnScroll(binding.todayOverdueItemsAppbar)
        // The fast scroller is linked both to the RecyclerView and to the adapter.
        binding.overdueFastScroller.setRecyclerView(binding.todayOverdueItemsList)
        itemsAdapter.setFastScroller(binding.overdueFastScroller)

        binding.todayOverdueItemsSwipeRefresh.run {
            initWithAppDefaults()
            // A pull only asks the view model to refresh. The spinner is switched off later by the
            // isSyncInProgress observer.
            setOnRefreshListener { viewModel.onRefreshRequested() }
        }

        // Passing `this` as the ItemTouchCallback routes moves and drops to itemTouchOnMove and
        // itemTouchDropped. The swipe-refresh layout is also handed to the drag callback.
        touchCallback = WelmeviaDragCallback(null, binding.todayOverdueItemsSwipeRefresh, this)
        touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(binding.todayOverdueItemsList)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.todayOverdueItemsToolbar.run {
            setNavigationIconResource(R.drawable.ic_back)
            // Back navigation first drops the shared-element exit when there is nothing listed,
            // then finishes the activity after any remaining transition.
            setNavigationOnClickListener {
                setupTransitionBeforeClose()
                activity?.supportFinishAfterTransition()
            }

            inflateMenu(R.menu.child_group)
            // Only the sort entry is consumed here; returning false for every other id leaves
            // them, including search, to other handlers.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.menu_sort) {
                    val dialog = ItemsOrderDialogFragment.newInstance()
                    dialog.show(getChildFragmentManager(), TAG_DIALOG_ITEMS_ORDER)
                    return@setOnMenuItemClickListener true
                } else {
                    return@setOnMenuItemClickListener false
                }
            }

            // When the search item is missing or the fragment is detached, the controller is never
            // created and itemSearchUiController stays uninitialised.
            menu.findItem(R.id.menu_search)?.let { menuItem ->
                val activity = activity ?: return@let
                val container =
                    binding.todayOverdueItemsSearchControlsInclude.searchWithTagsRootParent
                val suggestions = binding.todayOverdueItemsTagsSuggestions
                val tagTextColor = ContextCompat.getColor(context, R.color.color_text)
                val searchUiController = ItemSearchUiController(
                    activity,
                    this@TodayOverdueItemsFragment,
                    menuItem,
                    container,
                    suggestions,
                    tagBackground = R.drawable.tag_filter_light_background,
                    tagTextColor = tagTextColor,
                )
                // Reset and both deselect paths only change the search view model. The effect on
                // the list comes back through the currentSearchQuery observer.
                searchUiController.setOnResetQueryListener(object : OnResetQueryListener {
                    override fun onResetQuery() {
                        searchViewModel.resetQuery()
                    }
                })
                searchUiController.setSelectedTagClickListener(object : OnTagClickListener {
                    override fun onTagClick(tagView: View, tag: Tag) {
                        searchViewModel.deselectTag(tag)
                    }
                })
                searchUiController.setDeselectTagListener(object : OnDeselectTagListener {
                    override fun onDeselectTagRequested(tag: Tag) {
                        searchViewModel.deselectTag(tag)
                    }
                })
                itemSearchUiController = searchUiController
            }
        }

        binding.swipeListRoot.onClick {
            binding.root.hideSoftKeyboard()
        }

        // Must run after itemSearchUiController is assigned above, because it registers listeners
        // on it.
        observeSearch()

        // The query from the arguments is applied only on first creation. After recreation, the
        // retained view models already hold the query. A null or blank query is ignored.
        if (savedInstanceState == null) {
            val searchQueryArgs =
                Parcels.unwrap<ItemSearchQuery>(arguments?.getParcelable(KEY_SEARCH_QUERY))
            if (searchQueryArgs != null && !searchQueryArgs.isBlank) {
                searchViewModel.applyNewQuery(searchQueryArgs)
                // The view model gets the query first; then the search controls are shown and
                // filled with the same query so the UI matches it.
                itemSearchUiController.makeSearchControlsVisible()
                itemSearchUiController.initWithExternalSearchQuery(searchQueryArgs)
            }
        }
    }

    /**
     * Stopped before super.onPause so the shimmer animation does not run while paused. onResume
     * restarts it only if the placeholder is still visible.
     */
    override fun onPause() {
        binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.visibility == View.VISIBLE) {
            binding.todayOverdueItemsLoadingState.itemListLoadingPlaceholderContainer.startShimmer()
        }
    }

    /**
     * Prepares the exit transition only. Finishing the activity is left to the caller.
     */
    fun onBackPressed() {
        setupTransitionBeforeClose()
    }

    /**
     * With nothing listed, clearing the title's transitionName and the window's shared-element
     * exit transition makes the activity close without the shared-element animation.
     */
    private fun setupTransitionBeforeClose() {
        if (adapterItems.isNullOrEmpty()) {
            binding.todayOverdueItemsToolbarTitle.transitionName = null
            activity?.window?.sharedElementExitTransition = null
        }
    }

    /**
     * Maps the stored items through the adapter's own row builder. With no items yet, the result
     * is an empty list rather than null.
     */
    private fun generateItems(): List<ItemListItem> = adapterItems?.let(itemsAdapter::getNewList)
        ?: emptyList()

    /**
     * Row building runs on executorService off the main thread, and only setNewList is posted
     * back, because the adapter must be changed on the UI thread.
     */
    private fun asyncUpdateList() {
        doAsync(executorService = executorService) {
            val list = generateItems()
            requireActivity().runOnUiThread {
                itemsAdapter.setNewList(list)
            }
        }
    }

    private fun createAdapter(): ItemListAdapter {
        // The order is read once, when the adapter is built, and falls back to PRIORITY. Later
        // changes arrive through onSelectSortingOrder.
        val sortingOrder = viewModel.currentSortingOrder.value ?: SortingOrder.PRIORITY
        val onItemClickListener = OnItemClickListener { _, view, item ->
            ItemDetailsRouter().goToItemDetails(
                baseActivity,
                view,
                item,
                binding.todayOverdueItemsToolbar
            )
        }
        return ItemListAdapter(
            context = context!!,
            sortingOrder = sortingOrder,
            displayProjectName = false,
            onItemClickListener = onItemClickListener,
            onItemLongClickListener = OnItemLongClickListener {
                // A long press on any row opens the same priority-ordering dialog; the pressed
                // item is not passed to it.
                OrderItemsByPriorityDialogFragment.newInstance().show(childFragmentManager)
            },
            onItemIconClickListener = OnItemIconClickListener {
                // Toggling completion reports back through this fragment's onItemCompleted or
                // onItemRestored, which then notify the view model.
                val itemHandler = ItemWithCompletingRecurringRestrictedCompletionHandler()
                itemHandler.toggleItemCompletionState(
                    /* item = */ it,
                    /* itemCompletionRouter = */ Injection.provideItemCompletionRouter(),
                    /* baseActivity = */ baseActivity,
                    /* itemCompleteListener = */ this,
                    /* onItemRestoreListener = */ this,
                    /* fragmentManager = */ childFragmentManager,
                )
            },
            onMenuItemsClickListener = OnListMenuItemClickListener { item, action ->
                val menuActionRouter = ItemMenuActionsRouter()
                menuActionRouter.onDoMenuAction(item, action, this)
            }
        ).apply {
            // The cast assumes the layout gives the list an NpaLinearLayoutManager; any other
            // layout manager makes it throw.
            onCollapsedStateChangedListener = ExpandableItemStateChangedListener(
                (binding.todayOverdueItemsList.layoutManager as NpaLinearLayoutManager),
                this
            )
        }
    }

    /**
     * Tag suggestions and selected tags from the search view model are pushed into the controller,
     * with null replaced by empty lists.
     */
    private fun observeSearch() {
        searchViewModel.tagsAvailableForSelection.observe(this) {
            itemSearchUiController.setTagsToSuggestNames(it ?: emptyList())
        }
        searchViewModel.tagsSelectedForFiltering.observe(this) {
            itemSearchUiController.setSelectedTags(it?.toMutableList() ?: mutableListOf())
        }
        // A null or blank query resets both the list view model and the controller's filter
        // values. Any other query is passed to the list view model unchanged.
        searchViewModel.currentSearchQuery.observe(this) {
            if (it == null || it.isBlank) {
                viewModel.resetQuery()
                itemSearchUiController.resetSearchFilterValues()
            } else {
                viewModel.setQuery(it ?: ItemSearchQuery.empty())
            }
        }

        itemSearchUiController.setSuggestionClickListener(object : OnTagClickListener {
            override fun onTagClick(tagView: View, tag: Tag) {
                searchViewModel.selectTag(tag)
            }

        })

        // Each text change rebuilds the query text in the search view model, with null becoming an
        // empty string. Returning false leaves the event unconsumed.
        itemSearchUiController.setTextQueryChangedListener {
            searchViewModel.applyNewQueryText(it.orEmpty())
            return@setTextQueryChangedListener false
        }
    }

    /**
     * On becoming visible, the controller is told first, then both view models reload their latest
     * data.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            itemSearchUiController.onSearchableScreenBecameVisible()
            viewModel.onReloadLastDataRequested()
            searchViewModel.onReloadDataRequested()
        }
    }

    /**
     * Sets the list query directly, without going through the search view model or the search
     * controls.
     */
    override fun search(query: ItemSearchQuery) {
        viewModel.setQuery(query)
    }

    override fun onItemRestored(item: Item) {
        viewModel.onItemRestored()
    }

    override fun onItemCompleted(item: Item) {
        viewModel.onItemCompleted()
    }

    /**
     * The adapter's order is changed before the view model is told, so the rows it produces next
     * use the new order.
     */
    override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
        itemsAdapter.sortingOrder = newOrder
        viewModel.onItemSortingChanged()
    }

    /**
     * Removal and the view-model notification happen only while the fragment is attached; a
     * detached fragment ignores the confirmation.
     */
    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        context?.let { context ->
            ItemRemovingCallbackHandler()
                .onDeleteConfirmed(context, id, notificator)
            viewModel.onItemRemoved()
        }
    }

    override fun onDeleteRecurringConfirmed(
        deleteInstance: Boolean,
        itemInstance: ItemInstance?
    ) {
        context?.let { context ->
            ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(
                context,
                deleteInstance,
                itemInstance,
                notificator
            )
            viewModel.onItemRemoved()
        }
    }

    override fun onItemDropConfirmed(item: Item, adapterPosition: Int) {
        // Posting delays the rebind of the dropped row until the RecyclerView finishes its current
        // pass.
        binding.todayOverdueItemsList.post {
            itemsAdapter.notifyAdapterItemChanged(adapterPosition)
        }
    }

    /**
     * Each step of a drag vibrates for 100 and moves the row in the adapter at once. Returning
     * true accepts every move.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        SystemHelper.playVibration(100)
        WelmeviaDragDropUtil.onMoveItem(itemsAdapter, oldPosition, newPosition)
        return true
    }

    /**
     * Runs once per drag with the start and end positions. Persisting the new position is left to
     * ItemDragDropHandler.
     */
    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        ItemDragDropHandler().requestDragDropItem(
            baseActivity,
            itemsAdapter,
            oldPosition,
            newPosition
        )
    }

    /**
     * Called from onCreate, so every creation of the fragment, recreations included, records one
     * screen visit.
     */
    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.OVERDUE_ITEMS).track()
    }

    companion object {

        private const val KEY_SEARCH_QUERY = "search_query"
        private const val TAG_DIALOG_ITEMS_ORDER = "dialog_items_order"

        /**
         * The query is wrapped with Parceler into the arguments under KEY_SEARCH_QUERY, where
         * onViewCreated unwraps it on first creation.
         */
        @JvmStatic
        fun newInstance(searchQuery: ItemSearchQuery = ItemSearchQuery.empty()): TodayOverdueItemsFragment {
            val fragment = TodayOverdueItemsFragment()
            val args = Bundle()
            args.putParcelable(KEY_SEARCH_QUERY, Parcels.wrap(searchQuery))
            fragment.arguments = args
            return fragment
        }
    }
}
