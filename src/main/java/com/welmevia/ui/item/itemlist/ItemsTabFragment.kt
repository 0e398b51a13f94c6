/*
 * Base of a main-screen items tab: subclasses supply the layout, view model factory, title and
 * completed-items intent, and may add rows. Two view models feed it: the tab's view model holds
 * items, completed count, mode, sorting and query, while ItemSearchViewModel holds search text and
 * tag selection, and each query it publishes is pushed into the tab's view model. Each change of
 * items or completed count starts a row build on a worker thread, and only the newest build
 * reaches the adapter. The observers set in onCreate use the fragment's own lifecycle, so they
 * first fire once it is started, after onCreateView has set views.
 */
package com.welmevia.ui.item.itemlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.Tag
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.IncludeItemListEmptyStateBinding
import com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding
import com.welmevia.databinding.IncludeItemsWithSearchAppbarBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.enableAppBarLiftOnScroll
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.SearchableFragment
import com.welmevia.ui.base.ToolbarHolder
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.dialog.OrderItemsByPriorityDialogFragment
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ExpandableMultiItemStateChangedListener
import com.welmevia.ui.item.base.ItemDragDropHandler
import com.welmevia.ui.item.base.ItemWithCompletingRecurringRestrictedCompletionHandler
import com.welmevia.ui.item.base.MultiItemListAdapter
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemDragDropListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnItemLongClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.fab.CreateItemFloatingMenu
import com.welmevia.ui.item.search.ItemSearchUiController
import com.welmevia.ui.item.search.ItemSearchViewModel
import com.welmevia.ui.item.search.ItemSearchViewModelFactory
import com.welmevia.ui.item.search.OnResetQueryListener
import com.welmevia.ui.item.tags.OnDeselectTagListener
import com.welmevia.ui.item.tags.OnTagClickListener
import com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow
import com.welmevia.widget.drag.WelmeviaDragCallback
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.welmevia.widget.recycler.FastScroller
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import org.jetbrains.anko.doAsync

/**
 * A main-screen items tab (Today, All items): the items of its data provider, a "completed" row
 * that opens the completed items popup, pull-to-refresh sync, sorting from the toolbar dropdown,
 * search by text and tags, completing, deleting and dragging items (priority order).
 */
abstract class ItemsTabFragment : BaseFragment(),
        SearchableFragment,
        OnItemCompleteListener,
        OnItemRestoreListener,
        ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
        ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
        OnSortingOrderSelectListener,
        OnItemDragDropListener,
        ItemTouchCallback,
        TrackablePage,
        ToolbarHolder {

    /** The views of a tab layout that this class drives. */
    protected class TabViews(
            val root: View,
            val list: RecyclerView,
            val swipeRefresh: SwipeRefreshLayout,
            val fastScroller: FastScroller,
            val emptyState: IncludeItemListEmptyStateBinding,
            val loadingState: IncludeItemsLoadingPlaceholderBinding,
            val appbar: IncludeItemsWithSearchAppbarBinding,
            val tagsSuggestions: SearchByTagsSuggestionsRow,
            val createMenu: CreateItemFloatingMenu
    )

    /**
     * Built on first use through the subclass's factory; the observers in onCreate are its first
     * users.
     */
    protected val viewModel by viewModels<DefaultCompletedItemsOverviewViewModel> { createViewModelFactory() }
    private val searchViewModel by viewModels<ItemSearchViewModel> { ItemSearchViewModelFactory() }

    protected lateinit var views: TabViews
    /**
     * Lazy because createAdapter reads views.list and casts its layout manager, so the first
     * access must come after onCreateView has set both; onCreateView's own access is that first
     * one.
     */
    protected val itemsAdapter: MultiItemListAdapter by lazy { createAdapter() }
    private lateinit var itemSearchUiController: ItemSearchUiController
    private lateinit var touchCallback: WelmeviaDragCallback
    /**
     * Latest non-null item list from the view model; while it is null, asyncUpdateList does
     * nothing.
     */
    private var adapterItems: List<Item>? = null
    /**
     * Latest completed count; a value above zero adds the completed row and keeps the list shown
     * in EMPTY mode.
     */
    private var completedCount = 0
    /** The number of the last list build started (on the UI thread). */
    private var lastListBuild = 0
    /**
     * Worker pool for row builds, looked up from Injection on the first build.
     */
    private val executor by lazy { Injection.provideExecutorsProvider().provideWorkerExecutorService() }

    /** Factory of the tab's [DefaultCompletedItemsOverviewViewModel]. */
    protected abstract fun createViewModelFactory(): ViewModelProvider.Factory

    /**
     * Called on each onCreateView; the returned views replace the previous ones.
     */
    protected abstract fun inflateViews(inflater: LayoutInflater, container: ViewGroup?): TabViews

    /** The popup listing the tab's completed items. */
    protected abstract fun getCompletedItemsIntent(): Intent

    protected abstract val titleRes: Int

    /** The rows for the tab's items; a tab may add group rows of its own. */
    protected open fun buildRows(items: List<Item>): MutableList<BaseListItem<*, *, *, *>> =
            itemsAdapter.getNewList(items).toMutableList()

    /**
     * True when the search view model holds a non-blank query; a missing query counts as no
     * search.
     */
    override val isSearchInProgress: Boolean
        get() = searchViewModel.currentSearchQuery.value?.isBlank() == false

    /**
     * Reads the tab view model's query, falling back to an empty one, and writes straight into it
     * without going through the search view model.
     */
    override var searchQuery: ItemSearchQuery
        get() = viewModel.currentSearchQuery.value ?: ItemSearchQuery.empty()
        set(value) = viewModel.setQuery(value)

    override fun showEmptySearchStub(show: Boolean) = Unit

    /**
     * Null until onCreateView has set views.
     */
    override fun findToolbar(): Toolbar? = if (this::views.isInitialized) views.appbar.itemsSortingToolbar else null

    override fun search(query: ItemSearchQuery) {
        viewModel.setQuery(query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackVisit()
        viewModel.items.observe(this) {
            // A null list is ignored and the previous one is kept.
            adapterItems = it ?: return@observe
            asyncUpdateList()
            // A sync that brought the items may have brought new tags to suggest too.
            searchViewModel.onReloadDataRequested()
        }
        // The count changes what showMode shows for EMPTY, so the current mode is shown again and
        // the rows are rebuilt with or without the completed row.
        viewModel.completedItemsCount.observe(this) {
            completedCount = it ?: 0
            viewModel.mode.value?.let { mode -> showMode(mode) }
            asyncUpdateList()
        }
        viewModel.isSyncInProgress.observe(this) { views.swipeRefresh.isRefreshing = it ?: false }
        viewModel.mode.observe(this) { showMode(it ?: return@observe) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        views = inflateViews(inflater, container)
        views.loadingState.itemListHeaderPlaceholder.visibility = View.GONE
        views.list.layoutManager = NpaLinearLayoutManager(views.list.context)
        views.list.adapter = itemsAdapter
        views.list.enableAppBarLiftOnScroll(views.appbar.itemsSortingAppbar)
        views.fastScroller.setRecyclerView(views.list)
        itemsAdapter.setFastScroller(views.fastScroller)
        views.swipeRefresh.initWithAppDefaults()
        views.swipeRefresh.setOnRefreshListener { viewModel.onRefreshRequested() }
        touchCallback = WelmeviaDragCallback(null, views.swipeRefresh, this)
        // Dragging is enabled only while the order is PRIORITY, here from the view model's current
        // value and later from onSelectSortingOrder; a missing value leaves it disabled.
        touchCallback.setIsDragEnabled(viewModel.currentSortingOrder.value == SortingOrder.PRIORITY)
        ItemTouchHelper(touchCallback).attachToRecyclerView(views.list)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.appbar.itemsSortingToolbarSortingDropdown.setListener(this)
        views.appbar.itemsSortingToolbar.run {
            setTitle(titleRes)
            inflateMenu(R.menu.child_group)
            // The shared menu's sort entry is hidden because sorting is chosen from the toolbar
            // dropdown.
            menu.findItem(R.id.menu_sort)?.isVisible = false
            val searchItem = menu.findItem(R.id.menu_search)
            itemSearchUiController = ItemSearchUiController(requireActivity(), this@ItemsTabFragment, searchItem,
                    views.appbar.itemsSortingSearchControlsInclude.searchWithTagsRootParent, views.tagsSuggestions,
                    false, R.drawable.tag_filter_light_background, ContextCompat.getColor(context, R.color.color_text))
        }
        itemSearchUiController.setOnResetQueryListener(object : OnResetQueryListener {
            override fun onResetQuery() = searchViewModel.resetQuery()
        })
        // One object serves both the selected-tag click and the deselect request, and both just
        // remove the tag from the search filter.
        val deselect = object : OnTagClickListener, OnDeselectTagListener {
            override fun onTagClick(tagView: View, tag: Tag) = searchViewModel.deselectTag(tag)
            override fun onDeselectTagRequested(tag: Tag) = searchViewModel.deselectTag(tag)
        }
        itemSearchUiController.setSelectedTagClickListener(deselect)
        itemSearchUiController.setDeselectTagListener(deselect)
        itemSearchUiController.setSuggestionClickListener(object : OnTagClickListener {
            override fun onTagClick(tagView: View, tag: Tag) = searchViewModel.selectTag(tag)
        })
        // Every text change is forwarded, a null text as empty.
        itemSearchUiController.setTextQueryChangedListener {
            searchViewModel.applyNewQueryText(it.orEmpty())
            false
        }
        searchViewModel.tagsAvailableForSelection.observe(viewLifecycleOwner) {
            itemSearchUiController.setTagsToSuggestNames(it ?: emptyList())
        }
        searchViewModel.tagsSelectedForFiltering.observe(viewLifecycleOwner) {
            itemSearchUiController.setSelectedTags(it ?: emptyList())
        }
        // A blank or missing query resets the tab view model and clears the controller's filter
        // values; any other query replaces the tab's query.
        searchViewModel.currentSearchQuery.observe(viewLifecycleOwner) {
            if (it == null || it.isBlank) {
                viewModel.resetQuery()
                itemSearchUiController.resetSearchFilterValues()
            } else {
                viewModel.setQuery(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        itemSearchUiController.onSearchableScreenBecameVisible()
        views.appbar.itemsSortingToolbarSortingDropdown.updateHint()
        // The create menu hid its button while it opened the editor.
        views.createMenu.showMenuButton(false)
        // Each resume reloads both the tab's items and the search view model's tag data.
        viewModel.onReloadLastDataRequested()
        searchViewModel.onReloadDataRequested()
    }

    override fun onPause() {
        // The shimmer is stopped on pause; showMode starts it again only when a loading mode is
        // shown.
        views.loadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        super.onPause()
    }

    /**
     * Derives three view states from mode and completedCount: mode EMPTY with completedCount 3
     * hides the empty state and keeps the list for its completed row, while EMPTY with 0 shows the
     * empty text, worded for no search results when a search is on. FIRST_SYNC and IS_SYNCING show
     * the shimmering placeholder; only LIST, SEARCH and a non-empty EMPTY show the list.
     */
    private fun showMode(mode: Mode) {
        val loading = mode == Mode.FIRST_SYNC || mode == Mode.IS_SYNCING
        // With only completed items the list stays, for its "completed" row.
        val empty = mode == Mode.EMPTY && completedCount == 0
        if (empty) {
            views.emptyState.itemListEmptyTextHint.setText(
                    if (isSearchInProgress) R.string.item_search_no_results else R.string.label_no_items)
        }
        views.emptyState.itemListEmptyStateContainer.visibility = if (empty) View.VISIBLE else View.GONE
        // && binds before ||, so the last test reads as EMPTY together with completed items.
        views.list.visibility = if (mode == Mode.LIST || mode == Mode.SEARCH || mode == Mode.EMPTY && !empty) View.VISIBLE else View.GONE
        views.loadingState.itemListLoadingPlaceholderContainer.run {
            visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) startShimmer() else stopShimmer()
        }
    }

    /**
     * Rows are built on a worker thread; only the adapter update runs on the UI thread, and only for the newest build
     * (the workers may end two builds in either order).
     */
    private fun asyncUpdateList() {
        // Items and count are read on the UI thread, so the worker builds from one consistent
        // pair.
        val items = adapterItems ?: return
        val count = completedCount
        // Example: builds 4 and 5 start; if 4 finishes after 5, lastListBuild is already 5 and
        // build 4's rows are dropped.
        val build = ++lastListBuild
        doAsync(executorService = executor) {
            val rows = buildRows(items)
            // The completed row goes after all item rows; tapping it opens the subclass's
            // completed-items intent.
            if (count > 0) {
                rows += itemsAdapter.getCompletedItem(count) { view ->
                    ContextCompat.startActivity(view.context, getCompletedItemsIntent(), null)
                }
            }
            // With no activity left the rows are dropped; lastListBuild is read here on the UI
            // thread, where it is also written.
            activity?.runOnUiThread { if (build == lastListBuild) itemsAdapter.setNewList(rows) }
        }
    }

    /**
     * The adapter starts with the view model's current order, or PRIORITY when none is set yet.
     */
    private fun createAdapter(): MultiItemListAdapter = MultiItemListAdapter(
            requireContext(),
            viewModel.currentSortingOrder.value ?: SortingOrder.PRIORITY,
            onItemClickListener = OnItemClickListener { _, view, item ->
                ItemDetailsRouter().goToItemDetails(baseActivity, view, item, views.appbar.itemsSortingToolbar)
            },
            onItemLongClickListener = OnItemLongClickListener {
                // A long press on any item opens the priority ordering dialog, whichever item was
                // pressed.
                OrderItemsByPriorityDialogFragment.newInstance().show(childFragmentManager)
            },
            onItemIconClickListener = OnItemIconClickListener { item ->
                ItemWithCompletingRecurringRestrictedCompletionHandler().toggleItemCompletionState(item,
                        Injection.provideItemCompletionRouter(), baseActivity, this, this, childFragmentManager)
            },
            onMenuItemClickListener = OnListMenuItemClickListener { item, action ->
                ItemMenuActionsRouter().onDoMenuAction(item, action, this)
            }
    ).also {
        // Reads views.list, so this only works once onCreateView has set views and the
        // NpaLinearLayoutManager.
        it.setOnCollapsedStateChangedListener(
                ExpandableMultiItemStateChangedListener(views.list.layoutManager as NpaLinearLayoutManager, it))
    }

    /**
     * The new order is applied to the adapter, to drag enabling and to the dropdown hint before
     * the view model is told.
     */
    override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
        itemsAdapter.setSortingOrder(newOrder)
        touchCallback.setIsDragEnabled(newOrder == SortingOrder.PRIORITY)
        views.appbar.itemsSortingToolbarSortingDropdown.updateHint()
        viewModel.onItemSortingChanged()
    }

    override fun onItemCompleted(item: Item?) = viewModel.onItemCompleted()

    override fun onItemRestored(item: Item?) = viewModel.onItemRestored()

    /**
     * The handler removes the item and shows the notice first, then the view model is told.
     */
    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        ItemRemovingCallbackHandler().onDeleteConfirmed(requireContext(), id, notificator)
        viewModel.onItemRemoved()
    }

    /**
     * Same order as a single delete; a null instance makes the handler return early, but the view
     * model is still told.
     */
    override fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance?) {
        ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(requireContext(), deleteInstance, itemInstance, notificator)
        viewModel.onItemRemoved()
    }

    override fun onItemDropConfirmed(item: Item, adapterPosition: Int) {
        // Posted, so the row at that position is refreshed on a later pass of the UI thread rather
        // than inside this callback.
        views.list.post { itemsAdapter.notifyAdapterItemChanged(adapterPosition) }
    }

    /**
     * Each move step vibrates with the value 100 and moves the row inside the adapter; returning
     * true reports the move as done.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        SystemHelper.playVibration(100)
        WelmeviaDragDropUtil.onMoveItem(itemsAdapter, oldPosition, newPosition)
        return true
    }

    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // The drop passes both positions to ItemDragDropHandler, with this fragment as the
        // OnItemDragDropListener whose onItemDropConfirmed refreshes the row.
        ItemDragDropHandler().requestDragDropItem(baseActivity, itemsAdapter, oldPosition, newPosition, this)
    }
}
