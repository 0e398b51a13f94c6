/*
 * Shows a member's month calendar and the list of items for the selected day. The calendar's
 * change listener drives everything: it records the date, toggles the parent's go-to-today
 * control, and may reload the month's event dots. It also asks the view model for that day's
 * items. Each change to the items or the completed count rebuilds the rows on a worker executor,
 * and a build counter makes sure only the newest result is applied. Completion, restore and delete
 * callbacks all end in reload, which repeats both the day load and the month dots.
 */
package com.welmevia.ui.team.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.isRecurring
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.AllEventsOnDateRangeQuery
import com.welmevia.databinding.FragmentTeamMemberCalendarBinding
import com.welmevia.helper.CalendarHelper
import com.welmevia.helper.time.DateHelper
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.calendar.DateCompletedItemsNavigator
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ItemCompletionHandler
import com.welmevia.ui.item.base.MultiItemListAdapter
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.item.itemlist.ItemDetailsRouter
import com.welmevia.ui.item.itemlist.ItemMenuActionsRouter
import com.welmevia.ui.item.itemlist.ItemRemovingCallbackHandler
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.team.members.OnMemberActionListener
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import org.jetbrains.anko.doAsync
import org.threeten.bp.LocalDate

/**
 * Second page of a member's screen: a month calendar whose days with items of the member carry a
 * dot, and the items of the chosen day assigned to the member.
 */
class TeamMemberCalendarFragment : BaseFragment(),
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
    OnItemCompleteListener,
    OnItemRestoreListener {

    private val viewModel by viewModels<TeamMemberCalendarItemsViewModel> { TeamMemberCalendarItemsViewModel.Factory() }

    private lateinit var binding: FragmentTeamMemberCalendarBinding
    /**
     * Created on first use in onCreateView; the sorting order is read from the view model once, at
     * that moment.
     */
    private val itemsAdapter: MultiItemListAdapter by lazy { createAdapter() }
    private val executor by lazy { Injection.provideExecutorsProvider().provideWorkerExecutorService() }
    /**
     * Captured once, when the fragment is created; every comparison with today uses this value.
     */
    private val today = LocalDate.now()
    private var date: LocalDate = today
    /**
     * False until the calendar first calls its listener. onResume uses it to choose between asking
     * the calendar for its page and reloading directly.
     */
    private var isCalendarConfigured = false
    /**
     * Latest values from the view model. asyncUpdateList reads both, so a change to either one
     * rebuilds the whole list.
     */
    private var adapterItems: List<Item> = emptyList()
    private var completedCount = 0
    /** The number of the last list build started (on the UI thread). */
    private var lastListBuild = 0

    private val contactExternalId: Long
        get() = requireArguments().getLong(KEY_CONTACT_EXTERNAL_ID)

    /**
     * Queried on every access, including on worker threads; 0 when there is no current user.
     */
    private val currentUserId: Long
        get() = Injection.provideContactsRepository().query(CurrentUserQuery())?.externalId ?: 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.items.observe(this) {
            adapterItems = it ?: emptyList()
            asyncUpdateList()
        }
        viewModel.completedItemsCount.observe(this) {
            completedCount = it ?: 0
            asyncUpdateList()
        }
        // These observers are tied to the fragment's lifecycle and first fire at start, after
        // onCreateView has set binding.
        viewModel.mode.observe(this) { mode ->
            mode ?: return@observe
            binding.teamMemberCalendarView.observeCalendarMode(mode)
            // The list is visible only in LIST and SEARCH modes.
            binding.teamMemberCalendarList.visibility = if (mode == Mode.LIST || mode == Mode.SEARCH) View.VISIBLE else View.GONE
        }
        viewModel.goToTodayCommand.observe(this) { binding.teamMemberCalendarView.toToday() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTeamMemberCalendarBinding.inflate(inflater, container, false)
        binding.teamMemberCalendarList.layoutManager = NpaLinearLayoutManager(requireContext())
        binding.teamMemberCalendarList.adapter = itemsAdapter
        // The calendar view decides updateEvents. The dots are reloaded only when it is true,
        // while the day's items reload on every change.
        binding.teamMemberCalendarView.setOnCalendarChangedListener { newDate, updateEvents ->
            date = newDate
            isCalendarConfigured = true
            (parentFragment as? OnMemberActionListener)?.updateGoToTodayVisibility(!CalendarHelper.isEqualsMonth(today, newDate))
            if (updateEvents) loadEvents()
            viewModel.startLoading(DateHelper.asDate(newDate), contactExternalId)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The first resume lets the calendar call its listener, which loads the day; later
        // resumes reload what other screens may have changed.
        if (!isCalendarConfigured) {
            binding.teamMemberCalendarView.updateCurrentPage()
        } else {
            viewModel.startLoading(DateHelper.asDate(date), contactExternalId)
            loadEvents()
        }
    }

    /** The days of the shown month on which the member has items, read off the main thread. */
    private fun loadEvents() {
        // Captured before going async, so a later date change alters neither the month that is
        // queried nor the month the dots are applied to.
        val month = date
        doAsync(executorService = executor) {
            // The query starts from the first day of the captured month, for example any day in a
            // month maps to day 1. currentUserId is read here on the worker.
            val days = AllEventsOnDateRangeQuery(DateHelper.asDate(month.withDayOfMonth(1)), contactExternalId, currentUserId).query()
            // isAdded skips the update if the fragment was detached while the query ran; a null
            // activity skips the post entirely.
            activity?.runOnUiThread { if (isAdded) binding.teamMemberCalendarView.setEvents(month, days) }
        }
    }

    /** Builds the day's rows on a worker thread; only the newest build reaches the list (two may end in either order). */
    private fun asyncUpdateList() {
        // Snapshots taken on the UI thread, so the worker builds from one consistent set even if
        // the fields change meanwhile.
        val items = adapterItems
        val count = completedCount
        val day = date
        // Example: builds 3 and 4 both start. If 3 finishes last, 3 differs from lastListBuild
        // (4), so its rows are dropped.
        val build = ++lastListBuild
        doAsync(executorService = executor) {
            val rows: MutableList<BaseListItem<*, *, *, *>> = itemsAdapter.getNewList(items, DateHelper.asDate(day)).toMutableList()
            // A completed-items row is added only when the count is positive; tapping it opens the
            // popup for that day and member.
            if (count > 0) {
                // Read once on the worker, so the click handler does not query the repository
                // later.
                val userId = currentUserId
                rows += itemsAdapter.getCompletedItem(count) { view ->
                    activity?.let {
                        DateCompletedItemsNavigator(it, day, contactExternalId, userId).goToItemsPopup(view.findViewById(R.id.li_i_gr_title))
                    }
                }
            }
            // The comparison runs on the UI thread, where the counter is also incremented, so the
            // two never overlap.
            activity?.runOnUiThread { if (build == lastListBuild) itemsAdapter.setNewList(rows) }
        }
    }

    /**
     * The item click reads date at tap time. Recurring items pass the selected date's text; other
     * items pass null.
     */
    private fun createAdapter(): MultiItemListAdapter = MultiItemListAdapter(
        requireContext(),
        viewModel.currentSortingOrder.value ?: SortingOrder.PRIORITY,
        displayAssignee = false,
        onItemClickListener = OnItemClickListener { _, view, item ->
            ItemDetailsRouter().goToItemDetails(baseActivity, view, item,
                if (item.model.isRecurring) date.toString() else null)
        },
        onItemIconClickListener = OnItemIconClickListener { item ->
            ItemCompletionHandler().toggleItemCompletionState(item, Injection.provideItemCompletionRouter(),
                baseActivity, this, this, childFragmentManager)
        },
        onMenuItemClickListener = OnListMenuItemClickListener { item, action ->
            ItemMenuActionsRouter().onDoMenuAction(item, action, this)
        }
    )

    /**
     * Reloads the day's items and the month's dots for the current date.
     */
    private fun reload() {
        viewModel.startLoading(DateHelper.asDate(date), contactExternalId)
        loadEvents()
    }

    override fun onItemCompleted(item: Item?) = reload()

    override fun onItemRestored(item: Item?) = reload()

    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        // reload follows the removal, so the list and the dots are queried again.
        ItemRemovingCallbackHandler().onDeleteConfirmed(requireContext(), id, notificator)
        reload()
    }

    override fun onDeleteRecurringConfirmed(deleteInstance: Boolean, itemInstance: ItemInstance?) {
        ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(requireContext(), deleteInstance, itemInstance, notificator)
        reload()
    }

    companion object {
        private const val KEY_CONTACT_EXTERNAL_ID = "contact_id"

        @JvmStatic
        fun newInstance(contactExternalId: Long) = TeamMemberCalendarFragment().apply {
            // The id is stored as a Long. Reading it without this argument gives 0, because
            // getLong defaults to 0.
            arguments = Bundle().apply { putLong(KEY_CONTACT_EXTERNAL_ID, contactExternalId) }
        }
    }
}
