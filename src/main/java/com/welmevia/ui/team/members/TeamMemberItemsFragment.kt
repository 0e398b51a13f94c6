/*
 * Shows a member's item list. The view model publishes the items, the completed count, the sync
 * state, a display Mode and sorting-order changes. Both the items and the count feed
 * asyncUpdateList, which builds rows on a worker executor and applies only the newest build.
 * Completion, deletion, drag and menu actions go to shared handlers and routers, and the view
 * model is notified after each change. Dragging is enabled only under PRIORITY sorting.
 */
package com.welmevia.ui.team.members

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.databinding.FragmentTeamMemberItemsBinding
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.setFastScroller
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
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
import com.welmevia.ui.item.itemlist.ItemDetailsRouter
import com.welmevia.ui.item.itemlist.ItemMenuActionsRouter
import com.welmevia.ui.item.itemlist.ItemRemovingCallbackHandler
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.widget.drag.WelmeviaDragCallback
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.welmevia.widget.fab.FabShowHideRecyclerScrollListener
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import org.jetbrains.anko.doAsync

/**
 * First page of a member's screen: the active items assigned to the member, with a "completed"
 * row that opens the member's completed items, pull-to-refresh sync, completing, deleting and
 * dragging items (priority order). The sorting order comes from the member screen's toolbar.
 */
class TeamMemberItemsFragment : BaseFragment(),
    OnItemCompleteListener,
    OnItemRestoreListener,
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
    OnItemDragDropListener,
    ItemTouchCallback {

    /**
     * Read from the arguments on each access; requireArguments throws when there are no arguments.
     */
    private val contactExternalId: Long
        get() = requireArguments().getLong(KEY_CONTACT_EXTERNAL_ID)

    private val viewModel by viewModels<TeamMemberItemsViewModel> { TeamMemberItemsViewModelFactory(contactExternalId) }

    private lateinit var binding: FragmentTeamMemberItemsBinding
    private lateinit var touchCallback: WelmeviaDragCallback
    /**
     * First used in onCreateView, right after the list's layout manager is set; createAdapter
     * casts that layout manager to NpaLinearLayoutManager.
     */
    private val itemsAdapter: MultiItemListAdapter by lazy { createAdapter() }
    private val executor by lazy { Injection.provideExecutorsProvider().provideWorkerExecutorService() }
    /**
     * Null until the first items arrive; until then asyncUpdateList returns early, so a count
     * arriving first builds nothing.
     */
    private var adapterItems: List<Item>? = null
    private var completedCount = 0
    /** The number of the last list build started (on the UI thread). */
    private var lastListBuild = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.items.observe(this) {
            // A null list is ignored and the previous list stays.
            adapterItems = it ?: return@observe
            asyncUpdateList()
        }
        viewModel.completedItemsCount.observe(this) {
            // A null count counts as zero, which drops the completed row.
            completedCount = it ?: 0
            asyncUpdateList()
        }
        viewModel.isSyncInProgress.observe(this) { binding.teamMemberItemsSwipeRefresh.isRefreshing = it ?: false }
        viewModel.mode.observe(this) { showMode(it ?: return@observe) }
        // A new order re-sorts the adapter and switches dragging on only for PRIORITY before the
        // model is told.
        viewModel.sortingOrderChangedCommand.observe(this) { order ->
            order ?: return@observe
            itemsAdapter.setSortingOrder(order)
            // touchCallback is set in onCreateView, and LiveData delivers this only after the
            // owner starts, when the view exists.
            touchCallback.setIsDragEnabled(order == SortingOrder.PRIORITY)
            viewModel.onItemSortingChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamMemberItemsBinding.inflate(inflater, container, false)
        // The header placeholder of the loading layout is not used on this page.
        binding.teamMemberItemsLoadingState.itemListHeaderPlaceholder.visibility = View.GONE
        // Until the first load, the empty state shows only for a member without items.
        binding.teamMemberItemsEmptyState.itemListEmptyStateContainer.visibility =
            if (requireArguments().getInt(KEY_ITEMS_AMOUNT) > 0) View.GONE else View.VISIBLE
        binding.teamMemberItemsList.layoutManager = NpaLinearLayoutManager(requireContext())
        binding.teamMemberItemsList.adapter = itemsAdapter
        binding.teamMemberFastScroller.setRecyclerView(binding.teamMemberItemsList)
        itemsAdapter.setFastScroller(binding.teamMemberFastScroller)
        binding.teamMemberItemsSwipeRefresh.initWithAppDefaults()
        binding.teamMemberItemsSwipeRefresh.setOnRefreshListener { viewModel.onRefreshRequested() }
        // This fragment, as ItemTouchCallback, receives the move and drop calls below.
        touchCallback = WelmeviaDragCallback(null, binding.teamMemberItemsSwipeRefresh, this)
        // Matches the order at view creation; later changes come through the sorting observer.
        touchCallback.setIsDragEnabled(viewModel.currentSortingOrder.value == SortingOrder.PRIORITY)
        ItemTouchHelper(touchCallback).attachToRecyclerView(binding.teamMemberItemsList)
        // The FAB container is told its hint cannot show on this page.
        binding.teamMemberItemsFabContainer.setHintCanBeVisible(false)
        binding.teamMemberItemsList.addOnScrollListener(FabShowHideRecyclerScrollListener(binding.teamMemberItemsFabContainer))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks the model for its last data again, so the list is refreshed on return
        // to this page.
        viewModel.onReloadLastDataRequested()
    }

    override fun onPause() {
        // The shimmer is stopped on pause; showMode starts it again when a loading mode arrives.
        binding.teamMemberItemsLoadingState.itemListLoadingPlaceholderContainer.stopShimmer()
        super.onPause()
    }

    private fun showMode(mode: Mode) {
        // Example: FIRST_SYNC and IS_SYNCING show only the loading placeholder, LIST and SEARCH
        // show only the list, and EMPTY shows only the empty state.
        val loading = mode == Mode.FIRST_SYNC || mode == Mode.IS_SYNCING
        binding.teamMemberItemsEmptyState.itemListEmptyStateContainer.visibility = if (mode == Mode.EMPTY) View.VISIBLE else View.GONE
        binding.teamMemberItemsList.visibility = if (mode == Mode.LIST || mode == Mode.SEARCH) View.VISIBLE else View.GONE
        binding.teamMemberItemsLoadingState.itemListLoadingPlaceholderContainer.run {
            visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) startShimmer() else stopShimmer()
        }
    }

    /**
     * Rows are built on a worker thread; only the adapter update runs on the UI thread, and only for the newest build
     * (the workers may end two builds in either order).
     */
    private fun asyncUpdateList() {
        val items = adapterItems ?: return
        // Fields are read on the UI thread, so later observer updates don't change what this
        // worker builds.
        val count = completedCount
        // Example: the items arrive (build 1), then the count arrives (build 2). If build 2's
        // worker ends first, build 1's result finds lastListBuild at 2 and is dropped.
        val build = ++lastListBuild
        doAsync(executorService = executor) {
            val rows: MutableList<BaseListItem<*, *, *, *>> = itemsAdapter.getNewList(items).toMutableList()
            // The completed row goes last, and only when the count is positive.
            if (count > 0) {
                rows += itemsAdapter.getCompletedItem(count) { view ->
                    activity?.let {
                        // The activity is looked up at click time, so a click on a detached
                        // fragment opens nothing.
                        TeamMemberCompletedItemsNavigator(it, contactExternalId).goToItemsPopup(view.findViewById(R.id.li_i_gr_title))
                    }
                }
            }
            // When the activity is gone, no UI update runs.
            activity?.runOnUiThread { if (build == lastListBuild) itemsAdapter.setNewList(rows) }
        }
    }

    private fun createAdapter(): MultiItemListAdapter = MultiItemListAdapter(
        requireContext(),
        viewModel.currentSortingOrder.value ?: SortingOrder.PRIORITY,
        displayAssignee = false,
        onItemClickListener = OnItemClickListener { _, view, item ->
            ItemDetailsRouter().goToItemDetails(baseActivity, view, item, fabView = binding.teamMemberItemsFabContainer)
        },
        onItemLongClickListener = OnItemLongClickListener {
            // A long press on any item opens the priority-order dialog.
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
        // The collapsed-state listener needs the list's NpaLinearLayoutManager, which must already
        // be set.
        it.setOnCollapsedStateChangedListener(
            ExpandableMultiItemStateChangedListener(binding.teamMemberItemsList.layoutManager as NpaLinearLayoutManager, it))
    }

    override fun onItemCompleted(item: Item?) = viewModel.onItemCompleted()

    override fun onItemRestored(item: Item?) = viewModel.onItemRestored()

    /**
     * The id goes to the shared removing handler; guid and marker are not used here.
     */
    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        ItemRemovingCallbackHandler().onDeleteConfirmed(requireContext(), id, notificator)
        viewModel.onItemRemoved()
    }

    override fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance?) {
        ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(requireContext(), deleteInstance, itemInstance, notificator)
        viewModel.onItemRemoved()
    }

    override fun onItemDropConfirmed(item: Item, adapterPosition: Int) {
        // post runs the rebind of the dropped row after the current event, not inside the drop
        // callback.
        binding.teamMemberItemsList.post { itemsAdapter.notifyAdapterItemChanged(adapterPosition) }
    }

    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        // The vibration plays on each move call during a drag.
        SystemHelper.playVibration(100)
        WelmeviaDragDropUtil.onMoveItem(itemsAdapter, oldPosition, newPosition)
        return true
    }

    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // The drop goes to the shared drag-drop handler with this fragment as its listener;
        // onItemDropConfirmed then rebinds the row.
        ItemDragDropHandler().requestDragDropItem(baseActivity, itemsAdapter, oldPosition, newPosition, this)
    }

    companion object {
        /**
         * KEY_ITEMS_AMOUNT only decides whether the empty state shows before the first load.
         */
        private const val KEY_CONTACT_EXTERNAL_ID = "contact_id"
        private const val KEY_ITEMS_AMOUNT = "items_amount"

        @JvmStatic
        fun newInstance(contactExternalId: Long, itemsAmount: Int) = TeamMemberItemsFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_CONTACT_EXTERNAL_ID, contactExternalId)
                putInt(KEY_ITEMS_AMOUNT, itemsAmount)
            }
        }
    }
}
