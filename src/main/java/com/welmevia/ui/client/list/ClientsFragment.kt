/*
 * Shows a sortable list of clients and lets the user reorder them by dragging when the order is by
 * priority. Data flows from the view model's items LiveData into observeItems, is sorted by the
 * sorting provider, turned into list items on a background executor, and posted back to the UI
 * thread into the FastItemAdapter. Mode, sync progress and sorting-order LiveData switch between
 * the empty, loading and list views, turn dragging on or off and trigger rebuilds. Observers are
 * registered in onCreate but read binding and touchCallback, which onCreateView assigns, so they
 * depend on LiveData only delivering once the fragment is started. The tapped row's position and
 * on-screen rect are kept so the exit transition can explode from that row.
 */
package com.welmevia.ui.client.list

import android.graphics.Rect
import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentClientsBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.hideSoftKeyboard
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.isTablet
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.base.ToolbarHolder
import com.welmevia.ui.dialog.OnSortingOrderSelectListener
import com.welmevia.ui.dialog.OrderClientsByPriorityDialogFragment
import com.welmevia.ui.item.base.ClientDragDropHandler
import com.welmevia.ui.item.base.OnItemDragDropListener
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.project.IProjectClientNavigator
import com.welmevia.ui.project.create.CreateClientFloatingButtonFactory
import com.welmevia.ui.project.create.CreateClientProjectRouter
import com.welmevia.ui.project.create.CreateItemFloatingButton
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

class ClientsFragment : BaseFragment(), INewItemButtonProvider, OnSortingOrderSelectListener,
    OnItemDragDropListener,
    ItemTouchCallback, TrackablePage, ToolbarHolder {
  /**
   * Assigned in onCreateView; reading it before then throws.
   */
  private lateinit var binding: FragmentClientsBinding
  private val viewModel: ClientsViewModel by viewModels {
    ClientsViewModelFactory()
  }
  /**
   * Latest client list from the view model, replaced by its sorted copy in asyncUpdateList and
   * read by updateList and the background list builder.
   */
  private var clients: List<Item> = ArrayList()

  /**
   * Assigned in onCreateView and toggled by the sorting-order observer and onSelectSortingOrder.
   */
  private lateinit var touchCallback: WelmeviaDragCallback
  private lateinit var touchHelper: ItemTouchHelper

  /**
   * Adapter position of the last tapped row, or -1 when none; saved in onSaveInstanceState so the
   * epicenter can be found again after recreation.
   */
  private var tapPosition = -1
  /**
   * Single rect reused by both epicenter callbacks; the callbacks return this same instance, so
   * any later getGlobalVisibleRect call moves the epicenter too.
   */
  private val viewRect = Rect()

  /**
   * Prefers the parent fragment, then the activity; null when neither implements the interface, in
   * which case tap navigation and hint updates are skipped.
   */
  private val navigator: IProjectClientNavigator? by lazy {
    parentFragment as? IProjectClientNavigator ?: activity as? IProjectClientNavigator
  }

  private val preferences by lazy { Injection.provideAppPreferences() }
  /**
   * Cast back to FastItemAdapter so setNewList and the fast scroller helpers stay reachable.
   */
  private val itemsAdapter: FastItemAdapter<ClientListItem> by lazy {
    FastItemAdapter<ClientListItem>()
        .withOnClickListener(StartClientViewClickListener())
        .withOnLongClickListener(ChangeOrderLongClickListener()) as FastItemAdapter<ClientListItem>
  }

  private val transitionInterpolator = FastOutSlowInInterpolator()
  private val sortingProvider by lazy { Injection.provideClientSortingProvider() }

  companion object {
    private const val KEY_TAP_POSITION = "tap_position"

    fun newInstance(): ClientsFragment {
      val args = Bundle()
      val fragment = ClientsFragment()
      fragment.arguments = args

      return fragment
    }
  }

  override fun findToolbar(): Toolbar? = binding.clientsToolbar

  private inner class ChangeOrderLongClickListener :
      FastAdapter.OnLongClickListener<ClientListItem> {
    override fun onLongClick(
        v: View,
        adapter: IAdapter<ClientListItem>,
        item: ClientListItem,
        position: Int
    ): Boolean {
      // Only rows that are not draggable open the priority dialog; the listener returns true for
      // every long press.
      if (!item.isDraggable) {
        OrderClientsByPriorityDialogFragment.newInstance()
            .show(childFragmentManager)
      }
      return true
    }
  }

  internal inner class StartClientViewClickListener :
      FastAdapter.OnClickListener<ClientListItem> {
    override fun onClick(
        v: View,
        adapter: IAdapter<ClientListItem>?,
        item: ClientListItem,
        position: Int
    ): Boolean {
      // Stored so observeItems can locate this row again when the list is shown after returning.
      tapPosition = position

      // The rect is captured before navigating so it reflects the row's position while it is still
      // on screen.
      val clientView = item.getViewHolder(v).itemView
      clientView.getGlobalVisibleRect(viewRect)
      (exitTransition as Transition).epicenterCallback = object : Transition.EpicenterCallback() {
        override fun onGetEpicenter(transition: Transition): Rect {
          return viewRect
        }
      }
      // The keyboard is hidden only when navigation actually happens.
      navigator?.let {
        it.goToClient(item.model, clientView)
        binding.root.hideSoftKeyboard()
      }

      return true
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    trackVisit()
    // Held back until the first item list has been drawn; observeItems calls
    // startPostponedEnterTransition.
    postponeEnterTransition()
    observeItems()
    observeProgress()
    observeCommands()

    // Modes not listed leave the current views unchanged.
    viewModel.mode.observe(this) { mode ->
      when (mode) {
        Mode.EMPTY -> showEmptyStateViews()
        Mode.FIRST_SYNC, Mode.IS_SYNCING -> showSyncStateViews()
        Mode.LIST, Mode.SEARCH -> showListStateViews()
        else -> {}
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_clients, null, false)

    // Only tablets show the appbar with the sorting dropdown, and only there does this fragment
    // receive its selections.
    if (context.isTablet()) {
      // Show hidden appbar on tablet devices
      binding.clientsAppbar?.visibility = View.VISIBLE
      binding.clientsSortingDropdown?.setListener(this)
    }

    val swipeRefreshLayout = binding.clientsSwipeRefresh
    swipeRefreshLayout.initWithAppDefaults(R.dimen.scrolling_swipe_refresh_dragging_distance)
    swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshRequested() }

    initializeListView()

    //drag helper
    touchCallback = WelmeviaDragCallback(null, binding.clientsSwipeRefresh, this)
    touchHelper = ItemTouchHelper(touchCallback)
    touchHelper.attachToRecyclerView(binding.clientsList)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Falls back to -1 when there is no saved state or no saved value.
    tapPosition = savedInstanceState?.getInt(KEY_TAP_POSITION, -1) ?: -1

    binding.clientsEmptyState.clientsEmptyAddClient.onClick { createNewClient() }

    binding.clientsFastScroller.setRecyclerView(binding.clientsList)
    itemsAdapter.setFastScroller(binding.clientsFastScroller)

    // Called on every view creation; showFab removes any earlier button first.
    showFab()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    outState.putInt(KEY_TAP_POSITION, tapPosition)
  }

  override fun onResume() {
    super.onResume()
    viewModel.start()

    // Looks up the button added by showFab through its id.
    val fab = binding.clientsRoot.findViewById<View>(R.id.fab_add_client_id) as CreateItemFloatingButton
    fab?.let {
      it.showMenuButton(true)
      if (!it.isShown) {
        it.show(false)
      }
    }

    // Reload is requested after start and after the button is shown.
    viewModel.onReloadDataRequested()
  }

  override fun onPause() {
    // Shimmer is stopped before the view model stops so the placeholder does not keep animating
    // while paused.
    binding.clientsLoadingState.clientsLoadingPlaceholderContainer.stopShimmer()
    viewModel.stop()
    super.onPause()
  }

  private fun observeItems() {
    viewModel.items.observe(this, Observer {
      // A null emission is ignored and keeps the previous list.
      clients = it ?: return@Observer
      asyncUpdateList()

      (view?.parent as? ViewGroup)?.doOnPreDraw {
        if (exitTransition == null) {
          exitTransition = SlideExplode().apply {
            this.duration = 250
            interpolator = transitionInterpolator
          }
        }

        val tapView =
            (binding.clientsList.layoutManager as NpaLinearLayoutManager).findViewByPosition(
                tapPosition)
        // When the row is off screen or tapPosition is -1, the earlier epicenter is kept.
        if (tapView != null) {
          tapView.getGlobalVisibleRect(viewRect)

          (exitTransition as Transition).epicenterCallback =
              object : Transition.EpicenterCallback() {
                override fun onGetEpicenter(transition: Transition): Rect {
                  return viewRect
                }
              }
        }

        startPostponedEnterTransition()
      }
    })
  }

  private fun observeCommands() {
    viewModel.sortingOrderChangedCommand.observe(this) {
      if (it != null) {
        // Dragging is allowed only for priority order, and the list is rebuilt so each item's
        // draggable flag matches.
        touchCallback.setIsDragEnabled(it == SortingOrder.PRIORITY)
        updateList()
      }
    }
  }

  private fun observeProgress() {
    viewModel.isSyncInProgress.observe(this) {
      // A null progress value stops the refresh indicator.
      binding.clientsSwipeRefresh.isRefreshing = it ?: false
    }
  }

  /**
   * Each of the three state methods makes exactly one of the empty container, loading placeholder
   * or list visible, and the shimmer runs only while the placeholder is showing.
   */
  private fun showListStateViews() {
    binding.clientsEmptyState.clientsEmptyStateContainer.visibility = View.GONE

    binding.clientsLoadingState.clientsLoadingPlaceholderContainer.visibility = View.GONE
    binding.clientsLoadingState.clientsLoadingPlaceholderContainer.stopShimmer()

    binding.clientsList.visibility = View.VISIBLE
  }

  private fun showEmptyStateViews() {
    binding.clientsEmptyState.clientsEmptyStateContainer.visibility = View.VISIBLE

    binding.clientsLoadingState.clientsLoadingPlaceholderContainer.visibility = View.GONE
    binding.clientsLoadingState.clientsLoadingPlaceholderContainer.stopShimmer()

    binding.clientsList.visibility = View.GONE
  }

  private fun showSyncStateViews() {
    binding.clientsEmptyState.clientsEmptyStateContainer.visibility = View.GONE

    binding.clientsLoadingState.clientsLoadingPlaceholderContainer.visibility = View.VISIBLE
    binding.clientsLoadingState.clientsLoadingPlaceholderContainer.startShimmer()

    binding.clientsList.visibility = View.GONE
  }

  private fun createNewClient() {
    CreateClientProjectRouter().createClient(baseActivity, null, null)
  }

  private fun initializeListView() {
    val listView = binding.clientsList
    val context = listView.context

    //add dividers
    val dividerLeftMargin = listView.resources.getDimensionPixelOffset(R.dimen.divider_project_left_margin)
    val divider = PaddingDividerItemDecoration(context, RecyclerView.VERTICAL, dividerLeftMargin, 0)
    listView.addItemDecoration(divider)

    listView.adapter = itemsAdapter

    val swipeRefreshLayout = binding.clientsSwipeRefresh
    // Lets the swipe-refresh layout react to the list's scroll position.
    listView.addOnScrollListener(ResolveSwipeRefreshRecyclerScrollListener(swipeRefreshLayout))

    val itemAnimator = SlideRightAlphaAnimator()
    itemAnimator.addDuration = 300
    itemAnimator.removeDuration = 300

    listView.itemAnimator = itemAnimator
  }

  private fun showFab() {
    val fabContainer = binding.clientsRoot
    val existingFabView = fabContainer.findViewById<View>(R.id.fab_add_client_id)
    if (existingFabView != null) {
      // Removing the old button keeps repeated view creation from stacking buttons in the
      // container.
      fabContainer.removeView(existingFabView)
    }

    val factory = provideCreateItemViewFactory()
    val fab = factory.buildFloatingButton(fabContainer.context)
    fab.id = R.id.fab_add_client_id

    val fabLayoutParams = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    // Pinned to the bottom end corner of the RelativeLayout root.
    fabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    fabLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
    fab.layoutParams = fabLayoutParams
    fabContainer.addView(fab)

    val fabRecyclerScrollListener =
        FabShowHideRecyclerScrollListener(fab)
    binding.clientsList.addOnScrollListener(fabRecyclerScrollListener)
  }

  private fun asyncUpdateList() {
    // Sorting happens on the calling thread; only building the list items moves to the executor.
    clients = sortingProvider.sort(clients)

    doAsync(executorService = executorService) {
      val listItems = buildListItems(clients)

      // requireActivity throws if the fragment has been detached before the background work
      // finishes.
      requireActivity().runOnUiThread {
        itemsAdapter.setNewList(listItems)
      }
    }
  }

  private fun buildListItems(projects: List<Item>): List<ClientListItem> {
    // Read once per rebuild, so every item in one list shares the same draggable and
    // priority-display flags.
    val isDraggable = sortingProvider.currentSortingOrder == SortingOrder.PRIORITY
    val displayTaskPriority = preferences.displayTaskPriority

    return projects
        .map {
          // Each item's identifier is the model's nonNullId, and context!! throws if the fragment
          // is detached.
          ClientListItem(context!!, it)
              .withIdentifier(it.nonNullId)
              .withIsDraggable(isDraggable)
              .withPriorityDisplaying(displayTaskPriority)
        }
  }

  private fun updateList() {
    // Hidden first so that during the first sync the empty state stays hidden and no rebuild
    // happens.
    updateEmptyStateVisibility(View.GONE)

    if (!preferences.isFirstSync) {
      // For example, with zero clients after the first sync the empty container becomes visible
      // and the adapter receives an empty list.
      updateEmptyStateVisibility(if (clients.isEmpty()) View.VISIBLE else View.GONE)
      asyncUpdateList()
    }
  }

  private fun updateEmptyStateVisibility(visibility: Int) {
    binding.clientsEmptyState.clientsEmptyStateContainer.visibility = visibility
  }

  override fun onSelectSortingOrder(newOrder: SortingOrder, forced: Boolean) {
    // A forced selection also refreshes the sorting hints, on the tablet dropdown when present and
    // through the navigator.
    if (forced) {
      if (context.isTablet()) {
        binding.clientsSortingDropdown?.updateHint()
      }
      navigator?.updateSortingHint()
    }
    // Every selection resets dragging to match the new order and rebuilds the list.
    touchCallback.setIsDragEnabled(newOrder == SortingOrder.PRIORITY)
    updateList()
  }

  override fun onItemDropConfirmed(item: Item, adapterPosition: Int) {
    // Rebinds only the dropped row so it shows its confirmed state.
    itemsAdapter.notifyAdapterItemChanged(adapterPosition)
  }

  override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
    // Vibrates on each move step, then moves the item inside the adapter; returning true accepts
    // the move.
    SystemHelper.playVibration(100)
    WelmeviaDragDropUtil.onMoveProject(itemsAdapter, oldPosition, newPosition)
    return true
  }

  override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
    // This fragment is passed as the OnItemDragDropListener for the drop request.
    ClientDragDropHandler().requestDragDropItem(baseActivity,
        itemsAdapter,
        oldPosition,
        newPosition,
        this)
  }

  override fun trackVisit() {
    // Called from onCreate, so every creation of the fragment, recreation included, records a
    // visit.
    TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.CLIENTS).track()
  }

  /**
   * Used by showFab to build the add-client button.
   */
  override fun provideCreateItemViewFactory(): ICreateItemFloatingButtonFactory =
      CreateClientFloatingButtonFactory()
}
