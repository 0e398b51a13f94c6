/*
 * Shows a searchable, sortable list of items whose data comes from PopupItemsViewModel, while a
 * separate ItemSearchViewModel turns search text and tag picks into queries for that view model.
 * Each new item list is converted into adapter rows on a background executor and then set on the
 * adapter on the UI thread. A mode LiveData switches between the empty state, the list and a
 * shimmering loading placeholder. onCreateView must build the binding before the observers from
 * onCreate fire, and onViewCreated must create itemSearchUiController before observeSearch or
 * setUserVisibleHint use it.
 */
package com.welmevia.ui.item.completedlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.Tag
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentPopupItemListBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.enableAppBarLiftOnScroll
import com.welmevia.helper.hideSoftKeyboard
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.BaseViewModelView
import com.welmevia.ui.base.SearchableFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.ItemsOrderDialogFragment
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.dialog.OrderItemsByPriorityDialogFragment
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.ui.item.base.ExpandableItemStateChangedListener
import com.welmevia.ui.item.base.IItemCompletionHandler
import com.welmevia.ui.item.base.ItemDragDropHandler
import com.welmevia.ui.item.base.ItemListAdapter
import com.welmevia.ui.item.base.ItemListItem
import com.welmevia.ui.item.base.ItemWithCompletingRecurringRestrictedCompletionHandler
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemDragDropListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnItemLongClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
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

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.appcompat.v7.setNavigationIconResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.parceler.Parcels

/**
 * Abstract base for the popup list; subclasses can override processRecurringInstance, displayDate
 * and recurringCompletionHandler to change how rows are built and how completion toggles behave.
 */
abstract class PopupItemsFragment : BaseFragment(), BaseViewModelView,
  SearchableFragment,
  OnSortingOrderSelectListener,
  ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
  ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
  ItemTouchCallback,
  OnItemCompleteListener,
  OnItemRestoreListener,
  OnItemDragDropListener,
  TrackablePage {

  companion object {
    /**
     * Fragment tag for the sort-order dialog shown in childFragmentManager from the toolbar menu.
     */
    private const val TAG_DIALOG_ITEMS_ORDER = "tagDialogItemsOrder"
    /**
     * Arguments key for a Parcels-wrapped ItemSearchQuery; onViewCreated reads it only on first
     * creation.
     */
    private const val KEY_SEARCH_QUERY = "search_query"
  }

  /**
   * The factory lambda runs only on first access, so createViewModel() is called lazily.
   */
  private val viewModel by viewModels<PopupItemsViewModel> { createViewModel() }
  private val searchViewModel by viewModels<ItemSearchViewModel> { ItemSearchViewModelFactory() }

  /**
   * Reads the search view model, not the list view model; a null query counts as no search, so it
   * is true only for a non-null, non-blank query.
   */
  override val isSearchInProgress: Boolean
    get() = !(searchViewModel.currentSearchQuery.value?.isBlank() ?: true)

  /**
   * Backed by the list view model's query; when it has no value yet, reads return an empty query
   * instead of null.
   */
  override var searchQuery: ItemSearchQuery
    get() = viewModel.currentSearchQuery.value ?: ItemSearchQuery.empty()
    set(query) = viewModel.setQuery(query)

  /**
   * Created on first use, which happens in onCreateView after binding is inflated; createAdapter
   * reads binding, so touching this earlier would fail.
   */
  internal val itemsAdapter: ItemListAdapter by lazy { createAdapter() }

  /**
   * Read only when the lazy adapter is built, so an override must not depend on state that changes
   * later.
   */
  open val processRecurringInstance = true
  open val displayDate = true

  private lateinit var binding: FragmentPopupItemListBinding
  private lateinit var itemSearchUiController: ItemSearchUiController

  /**
   * Latest non-null list from the view model; null until the first emission, and read both to
   * build rows and to decide the close transition.
   */
  private var adapterItems: List<Item>? = null

  private lateinit var touchCallback: WelmeviaDragCallback
  private lateinit var touchHelper: ItemTouchHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Null emissions are skipped, so the adapter keeps showing the previous list.
    viewModel.items.observe(this) { newItems ->
      if (newItems != null) {
        adapterItems = newItems
        asyncUpdateList()
      }
    }
    // This observer and the mode observer below write to binding, which exists only after
    // onCreateView.
    viewModel.isSyncInProgress.observe(this) { inProgress ->
      binding.popupItemsSwipeRefresh.isRefreshing = inProgress ?: false
    }
    viewModel.mode.observe(this) { mode ->
      when (mode) {
        // The hint depends on whether a search is active: a blank or absent search query shows
        // label_no_items, otherwise item_search_no_results.
        Mode.EMPTY -> {
          binding.popupItemListEmptyState.itemListEmptyTextHint.text = getString(
            if (isSearchInProgress) R.string.item_search_no_results else R.string.label_no_items
          )
          binding.popupItemListEmptyState.itemListEmptyStateContainer.visibility = View.VISIBLE
          binding.popupItemsList.visibility = View.GONE
          binding.popupItemListLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
          // Stops the shimmer that the syncing modes start, so it does not keep animating while
          // hidden.
          binding.popupItemListLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        }
        Mode.LIST, Mode.SEARCH -> {
          binding.popupItemListEmptyState.itemListEmptyStateContainer.visibility = View.GONE
          binding.popupItemsList.visibility = View.VISIBLE
          binding.popupItemListLoadingState.itemListLoadingPlaceholderContainer.visibility = View.GONE
          binding.popupItemListLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        }
        Mode.FIRST_SYNC, Mode.IS_SYNCING -> {
          binding.popupItemListEmptyState.itemListEmptyStateContainer.visibility = View.GONE
          binding.popupItemsList.visibility = View.GONE
          binding.popupItemListLoadingState.itemListLoadingPlaceholderContainer.visibility = View.VISIBLE
          binding.popupItemListLoadingState.itemListLoadingPlaceholderContainer.startShimmer()
        }
        else -> {
          // Ignore
        }
      }
    }

    // Records the page visit through TrackablePage once per fragment creation.
    trackVisit()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_popup_item_list, container, false)

    // The loading layout's header placeholder is hidden, so only the row placeholders appear on
    // this screen.
    binding.popupItemListLoadingState.itemListHeaderPlaceholder.visibility = View.GONE

    binding.popupItemsList.run {
      adapter = itemsAdapter
      // Both add and remove animations run for 300 ms.
      itemAnimator = SlideRightAlphaAnimator().apply {
        addDuration = 300
        removeDuration = 300
      }
      enableAppBarLiftOnScroll(binding.popupItemsAppbar)
    }

    binding.popupFastScroller.run {
      setRecyclerView(binding.popupItemsList)
      // The adapter also gets the fast scroller, so both sides of the list are linked to it.
      itemsAdapter.setFastScroller(binding.popupFastScroller)
    }

    binding.popupItemsSwipeRefresh.run {
      initWithAppDefaults()
      // Pull-to-refresh only asks the view model; the spinner is turned off by the
      // isSyncInProgress observer, not here.
      setOnRefreshListener { viewModel.onRefreshRequested() }
    }

    // The swipe-refresh layout is passed in with this fragment as the ItemTouchCallback, so drag
    // moves and drops come back to itemTouchOnMove and itemTouchDropped.
    touchCallback = WelmeviaDragCallback(null, binding.popupItemsSwipeRefresh, this)
    touchHelper = ItemTouchHelper(touchCallback).apply {
      attachToRecyclerView(binding.popupItemsList)
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.popupItemsToolbar.apply {
      setNavigationIconResource(R.drawable.ic_back)
      // Strips the shared-element exit first when the list is empty, then finishes the activity
      // with its transition.
      setNavigationOnClickListener {
        setupTransitionBeforeClose()
        activity?.supportFinishAfterTransition()
      }

      inflateMenu(R.menu.child_group)
      // Only menu_sort is consumed; any other menu item returns false and is left to default
      // handling.
      setOnMenuItemClickListener { item ->
        if (item.itemId == R.id.menu_sort) {
          ItemsOrderDialogFragment.newInstance().show(childFragmentManager, TAG_DIALOG_ITEMS_ORDER)
          return@setOnMenuItemClickListener true
        }
        false
      }

      // The controller is created only if the menu has a search item and the fragment is attached;
      // otherwise the lateinit stays unset and observeSearch below would throw.
      menu.findItem(R.id.menu_search)?.let { menuItem ->
        activity?.let { activity ->
          itemSearchUiController = ItemSearchUiController(
            activity = activity,
            searchableFragment = this@PopupItemsFragment,
            activateSearchMenuItem = menuItem,
            searchControlsContainer = binding.itemsSortingSearchControlsInclude.searchWithTagsRootParent,
            tagsSuggestionsRow = binding.popupItemsTagsSuggestions,
            tagBackground = R.drawable.tag_filter_light_background,
            tagTextColor = ContextCompat.getColor(
              context,
              R.color.color_text
            )
          ).apply {
            // A reset clears the query in the search view model and the filter values in the
            // controller.
            setOnResetQueryListener(object : OnResetQueryListener {
              override fun onResetQuery() {
                searchViewModel.resetQuery()
                itemSearchUiController.resetSearchFilterValues()
              }
            })
            // Tapping a selected tag chip deselects it, the same as an explicit deselect request.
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
          }
        }
      }
    }

    // A tap on the root area hides the soft keyboard.
    binding.swipeListRoot.onClick { binding.root.hideSoftKeyboard() }

    // Must follow controller creation above, since every registration in observeSearch uses
    // itemSearchUiController.
    observeSearch()

    // On restore the query is not taken again from arguments; the view models keep the current
    // one.
    if (savedInstanceState == null) {
      val query: ItemSearchQuery? = Parcels.unwrap(arguments?.getParcelable(KEY_SEARCH_QUERY))
      // A non-blank query is applied to the search view model, whose observer in observeSearch
      // forwards it to viewModel.setQuery; the controller is then shown and filled to match.
      if (query != null && !query.isBlank) {
        searchViewModel.applyNewQuery(query)
        itemSearchUiController.makeSearchControlsVisible()
        itemSearchUiController.initWithExternalSearchQuery(query)
      }
    }
  }

  override fun onPause() {
    // Stops the placeholder animation while the fragment is not in the foreground.
    binding.popupItemListLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
    super.onPause()
  }

  /**
   * Meant to be called by the host on back press; it only adjusts the transition and does not
   * finish anything.
   */
  fun onBackPressed() {
    setupTransitionBeforeClose()
  }

  private fun setupTransitionBeforeClose() {
    // Remove the shared element transition if there are no items
    val hasNoItems = adapterItems == null || adapterItems!!.isEmpty()
    if (hasNoItems) {
      // Clearing the toolbar title's transition name and the window's exit transition makes the
      // close skip the shared-element animation; with no activity it returns early.
      binding.popupItemsToolbarTitle.transitionName = null
      val activityWindow = activity?.window ?: return
      activityWindow.sharedElementExitTransition = null
    }
  }

  /**
   * Subclasses may override this to use a different strategy for completing recurring items
   */
  open val recurringCompletionHandler: IItemCompletionHandler
    get() = ItemWithCompletingRecurringRestrictedCompletionHandler()

  private fun createAdapter(): ItemListAdapter {
    // context!! requires the fragment to be attached; when the view model has no sorting order
    // yet, PRIORITY is used.
    return ItemListAdapter(
      context = context!!,
      sortingOrder = viewModel.currentSortingOrder.value ?: SortingOrder.PRIORITY,
      displayDate = displayDate,
      includeRecurringInstance = processRecurringInstance,
      onItemClickListener = object : OnItemClickListener {
        override fun onItemClick(position: Int, v: View, item: ItemListItem) {
          // Opens details for the tapped row, passing the tapped view and the toolbar to the
          // router.
          ItemDetailsRouter()
            .goToItemDetails(baseActivity, v, item, binding.popupItemsToolbar)
        }
      },
      onItemLongClickListener = object : OnItemLongClickListener {
        override fun onItemLongClick() {
          // A long press on any row opens the priority-ordering dialog, whichever item was
          // pressed.
          OrderItemsByPriorityDialogFragment.newInstance().show(childFragmentManager)
        }
      },
      onItemIconClickListener = object : OnItemIconClickListener {
        override fun onIconClick(item: Item) {
          // Toggles completion through the overridable handler; this fragment receives the result
          // through onItemCompleted or onItemRestored.
          recurringCompletionHandler.toggleItemCompletionState(
            item = item,
            completionRouter = Injection.provideItemCompletionRouter(),
            activity = baseActivity,
            completeCallback = this@PopupItemsFragment,
            restoreCallback = this@PopupItemsFragment,
            fragmentManager = childFragmentManager
          )
        }
      },
      onMenuItemsClickListener = object : OnListMenuItemClickListener {
        override fun onClickItemMenu(item: Item, action: ItemMenuAction) {
          // Passes the chosen action to the router with this fragment as its host.
          ItemMenuActionsRouter().onDoMenuAction(item, action, this@PopupItemsFragment)
        }
      }
    ).apply {
      // The cast requires the list's layout manager to be an NpaLinearLayoutManager, or it throws
      // ClassCastException.
      onCollapsedStateChangedListener =
        ExpandableItemStateChangedListener(binding.popupItemsList.layoutManager as NpaLinearLayoutManager, this)
    }
  }

  private fun generateItems(): List<ItemListItem> {
    // Builds rows from the adapter's current settings, such as sortingOrder; with no list yet, it
    // yields an empty list.
    return adapterItems?.let { items ->
      val result = itemsAdapter.getNewList(items)
      result
    } ?: emptyList()
  }

  /**
   * Parses and sets items asynchronously
   */
  private fun asyncUpdateList() {
    // Row building runs on the fragment's executor, and only setNewList is posted to the UI
    // thread, where adapter changes have to happen.
    doAsync(executorService = executorService) {
      val newItems = generateItems()
      requireActivity().runOnUiThread { itemsAdapter.setNewList(newItems) }
    }
  }

  // region handle search

  private fun observeSearch() {
    // A null tag list is shown as no suggestions.
    searchViewModel.tagsAvailableForSelection.observe(this) { tags ->
      itemSearchUiController.setTagsToSuggestNames(tags ?: emptyList())
    }

    searchViewModel.tagsSelectedForFiltering.observe(this) {
      // Selected tags are copied into a new mutable list, and null becomes an empty one.
      itemSearchUiController.setSelectedTags(it?.toMutableList() ?: mutableListOf())
    }

    // A blank query resets both the list query and the controller's filters, so clearing the text
    // to "" brings back the full list; a null query is sent as an empty query through setQuery.
    searchViewModel.currentSearchQuery.observe(this) { query ->
      if (query?.isBlank == true) {
        viewModel.resetQuery()
        itemSearchUiController.resetSearchFilterValues()
      } else {
        viewModel.setQuery(query ?: ItemSearchQuery.empty())
      }
    }

    itemSearchUiController.setSuggestionClickListener(object : OnTagClickListener {
      override fun onTagClick(tagView: View, tag: Tag) {
        searchViewModel.selectTag(tag)
      }
    })

    itemSearchUiController.setTextQueryChangedListener {
      // A null text becomes "", and false is returned from the listener.
      searchViewModel.applyNewQueryText(it ?: "")
      return@setTextQueryChangedListener false
    }
  }

  /**
   * Empty results are shown by the mode observer's EMPTY branch, so nothing happens here.
   */
  override fun showEmptySearchStub(show: Boolean) {
  }

  // endregion

// region lifecycle

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    // When the page becomes visible, the controller is told first and then both view models
    // reload; this needs itemSearchUiController to be initialized.
    super.setUserVisibleHint(isVisibleToUser)
    if (isVisibleToUser) {
      itemSearchUiController.onSearchableScreenBecameVisible()
      viewModel.onReloadLastDataRequested()
      searchViewModel.onReloadDataRequested()
    }
  }

// endregion

  override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
    // The adapter's order is set before the view model is told, so any rows rebuilt after
    // onItemSortingChanged use the new order.
    itemsAdapter.sortingOrder = newOrder
    viewModel.onItemSortingChanged()
  }

  /**
   * Writes straight to the list view model and bypasses the search view model and its controller
   * state.
   */
  override fun search(query: ItemSearchQuery) {
    viewModel.setQuery(query)
  }

  override fun onDeleteConfirmed(itemId: Long, itemRemoteId: String?, reminderTimeMarker: String?) {
    // Only acts when attached: the removal is handled with the context and notificator, then the
    // view model is told so it can update the list.
    context?.let {
      ItemRemovingCallbackHandler().onDeleteConfirmed(it, itemId, notificator)
      viewModel.onItemRemoved()
    }
  }

  override fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance?) {
    context?.let {
      ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(it, deleteInstance, itemInstance, notificator)
      viewModel.onItemRemoved()
    }
  }

  override fun onItemRestored(item: Item?) {
    viewModel.onItemRestored()
  }

  override fun onItemCompleted(item: Item?) {
    viewModel.onItemCompleted()
  }

  override fun onItemDropConfirmed(item: Item, adapterPosition: Int) {
    // Posting delays the change notification until the list's current work is done instead of
    // running it during the drop callback.
    binding.popupItemsList.post { itemsAdapter.notifyAdapterItemChanged(adapterPosition) }
  }

  override fun itemTouchOnMove(oldPos: Int, newPos: Int): Boolean {
    // Vibrates for 100 on every move step and returns true so the drag helper accepts the move.
    SystemHelper.playVibration(100)
    WelmeviaDragDropUtil.onMoveItem(itemsAdapter, oldPos, newPos)
    return true
  }

  override fun itemTouchDropped(oldPos: Int, newPos: Int) {
    // Only the final drop hands the start and end positions to the drag-drop handler together with
    // the adapter.
    ItemDragDropHandler().requestDragDropItem(baseActivity, itemsAdapter, oldPos, newPos)
  }
}
