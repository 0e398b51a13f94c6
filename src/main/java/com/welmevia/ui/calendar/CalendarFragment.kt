/*
 * Shows a month calendar with event markers above a list of items for the selected day, which can
 * be filtered by assignee. When the calendar view reports a date change, the fragment updates the
 * title and the to-today button. It then calls the view model's startLoading, whose items and
 * completedItemsCount LiveData are merged off the main thread in generateItems and pushed into
 * itemsAdapter. In parallel, loadEvents runs an UpdateEventsAsyncTask that finds the days with
 * events in that month and hands them to calendarView.setEvents. The fields date and
 * selectedAssigneeId drive every reload; onPause saves them to AppPreferences and onCreate reads
 * them back. Sync callbacks, delete, complete and restore callbacks, and the assignee popup all
 * end by reloading the list and the month markers.
 */
package com.welmevia.ui.calendar

import android.annotation.SuppressLint
import android.database.SQLException
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import com.google.android.material.appbar.AppBarLayout
import com.welmevia.R
import com.welmevia.app.AppPreferences
import com.welmevia.app.Injection
import com.welmevia.app.analytics.TrackablePage
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypePersonal
import com.welmevia.data.model.contact.getPictureBitmap
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.isRecurring
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.AvailableForAssigningContactsQuery
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.AllEventsOnDateRangeQuery
import com.welmevia.databinding.FragmentCalendarBinding
import com.welmevia.databinding.LayoutDropdownListBinding
import com.welmevia.helper.CalendarHelper
import com.welmevia.helper.SystemHelper
import com.welmevia.helper.UiHelper
import com.welmevia.helper.enableAppBarLiftOnScroll
import com.welmevia.helper.getColorFromAttr
import com.welmevia.helper.initWithAppDefaults
import com.welmevia.helper.isMultipane
import com.welmevia.helper.isScrollable
import com.welmevia.helper.setFastScroller
import com.welmevia.helper.time.DateHelper
import com.welmevia.ui.base.SyncFragment
import com.welmevia.ui.base.ToolbarHolder
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmDeleteRecurringDialog
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.item.base.BaseListItem
import com.welmevia.ui.item.base.ExpandableMultiItemStateChangedListener
import com.welmevia.ui.item.base.ItemCompletionHandler
import com.welmevia.ui.item.base.MultiItemListAdapter
import com.welmevia.ui.item.base.OnItemClickListener
import com.welmevia.ui.item.base.OnItemIconClickListener
import com.welmevia.ui.item.base.OnListMenuItemClickListener
import com.welmevia.ui.item.itemlist.ItemDetailsRouter
import com.welmevia.ui.item.itemlist.ItemMenuActionsRouter
import com.welmevia.ui.item.itemlist.ItemRemovingCallbackHandler
import com.welmevia.ui.item.itemlist.Mode
import com.welmevia.ui.root.addTopOffsetForFloatingToolbar
import com.welmevia.widget.AppBarCollapseExpandRecyclerScrollListener
import com.welmevia.widget.WelmeviaAppBarLayout
import com.welmevia.widget.fab.FabShowHideRecyclerScrollListener
import com.welmevia.widget.recycler.NpaLinearLayoutManager
import com.mikepenz.itemanimators.SlideRightAlphaAnimator

import io.github.inflationx.calligraphy3.TypefaceUtils

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.jetbrains.anko.doAsync
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import net.time4j.Weekmodel

class CalendarFragment : SyncFragment(),
    ToolbarHolder,
    ConfirmDeleteDialog.OnConfirmDeleteDialogListener,
    ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener,
    OnItemCompleteListener,
    OnItemRestoreListener,
    TrackablePage {

    /**
     * Created on first use; it serves the current-user lookup, single-assignee lookups and the
     * list of contacts offered in the assignee filter.
     */
    private val contactsRepository: DaoRepository<Contact> by lazy {
        Injection.provideContactsRepository()
    }

    /**
     * Runs the query on every read rather than caching, so after a sync showAssigneeButton sees
     * the newly stored user.
     */
    private val currentUser: Contact?
        get() {
            return contactsRepository.query(CurrentUserQuery())
        }

    /**
     * Yields 0 when no current user is stored; the value goes to the events task as its third
     * argument.
     */
    private val nonNullCurrentUserId: Long
        get() {
            return currentUser?.getExternalId() ?: 0
        }

    /**
     * Returns null on SQLException instead of throwing, so the FAB buttons still open a new item,
     * just with no preselected assignee.
     */
    private fun getSelectedAssignee(assigneeId: Long): Contact? {
        return try {
            contactsRepository.query(ContactByExternalIdQuery(assigneeId))
        } catch (throwable: SQLException) {
            null
        }
    }

    private lateinit var binding: FragmentCalendarBinding

    private val viewModel by viewModels<CalendarItemsViewModel> {
        CalendarViewModelFactory()
    }

    private val appPrefs: AppPreferences by lazy { Injection.provideAppPreferences() }

    /**
     * Selected day; set in onCreate from preferences or today, replaced by each calendar change,
     * and saved in onPause. The date!! reads in later callbacks rely on onCreate having set it.
     */
    private var date: LocalDate? = null
    /**
     * Becomes true on the first calendar change callback; until then onResume and
     * setUserVisibleHint call updateCurrentPage instead of loading events directly.
     */
    private var isCalendarConfigured: Boolean = false
    private var isMultiPane: Boolean = false

    /**
     * Latest view-model outputs kept so that generateItems can combine them whenever either one
     * changes; a null completedCounter means no completed row is shown.
     */
    private var adapterItems: List<Item>? = null
    private var completedCounter: Int? = null

    /**
     * Lazy because createAdapter reads binding.dateItemsList.layoutManager, so it must first be
     * touched after binding is inflated in onCreateView.
     */
    internal val itemsAdapter by lazy { createAdapter() }
    /**
     * Its value is never read; each post just tells the observer in onViewCreated to recheck
     * whether the list scrolls after a new list is set.
     */
    internal val isAvailableRecyclerScroll = MutableLiveData<Boolean>()

    private lateinit var createItemFab: CalendarCreateItemFloatingMenu

    private val isScrollingToolbarAvailable
            by lazy { UiHelper.isSuitableDensityForScrollingToolbar(context) }

    /**
     * 0 is handled by setupAssigneeIcon as "no specific assignee" and shows the generic filter
     * icon.
     */
    private var selectedAssigneeId: Long = 0L

    /**
     * Fixed when the fragment is constructed; invalidateOptionsMenu compares the selected date's
     * month against it.
     */
    private val currentDate = LocalDate.now()

    companion object {

        // One header column per day of the week; it is also used as the header's weightSum.
        const val WEEK_HEADER_COLUMN_COUNT = 7

        fun newInstance(): CalendarFragment {
            val args = Bundle()
            val fragment = CalendarFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracked once per fragment creation, not on every resume.
        trackVisit()

        date = appPrefs.calendarDate
        selectedAssigneeId = appPrefs.calendarFilterAssigneeId

        if (date == null) {
            date = LocalDate.now()
        }

        // Read once; it decides whether swipe-to-refresh is enabled, whether modes drive the
        // placeholder views, and whether shimmer is stopped in onPause.
        context?.let {
            isMultiPane = it.isMultipane()
        }

        // Registered with the fragment as lifecycle owner, so each observer is added once per
        // fragment instance rather than once per created view.
        observeItems()
        observeMode()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the root is returned to the framework, which attaches it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_calendar, null, false
        )

        with(binding.calendarItemsSwipeRefresh) {
            initWithAppDefaults()
            setOnRefreshListener { viewModel.onRefreshRequested() }
            // Pull-to-refresh is only enabled in multi-pane layouts.
            isEnabled = isMultiPane
        }

        initializeWeekHeader()

        // The slide-right animator runs adds and removes over 300 ms, so setNewList changes are
        // animated.
        binding.dateItemsList.apply {
            adapter = itemsAdapter
            itemAnimator = SlideRightAlphaAnimator().apply {
                addDuration = 300
                removeDuration = 300
            }
        }.enableAppBarLiftOnScroll(binding.calendarAppbarLayout.itemsAppbar)

        // The fast scroller is offset below the floating toolbar and linked to both the list and
        // the adapter.
        with(binding.fastScroller) {
            addTopOffsetForFloatingToolbar(R.dimen.fast_scroller_top_padding_default)
            setRecyclerView(binding.dateItemsList)
            itemsAdapter.setFastScroller(this)
        }

        // This must come before onViewCreated, whose isAvailableRecyclerScroll observer uses
        // createItemFab without an initialization check.
        showCreateItemFab(binding)

        // The app bar collapses and expands with the list only on densities that UiHelper accepts.
        if (isScrollingToolbarAvailable) {
            val appBarLayout = binding.calendarAppbarLayout.root as WelmeviaAppBarLayout
            binding.dateItemsList.addOnScrollListener(
                AppBarCollapseExpandRecyclerScrollListener(appBarLayout)
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda's date parameter shadows the field, hence this.date; updateEvents controls
        // only the month-marker reload, while the item list is always reloaded.
        binding.calendarView.setOnCalendarChangedListener { date, updateEvents ->
            this.date = date

            invalidateOptionsMenu()

            if (!isCalendarConfigured) {
                isCalendarConfigured = true
            }

            setToolbarTitle(date)

            // During the first sync nothing is loaded here; onSyncFinish loads the markers once
            // the sync is done.
            if (!appPrefs.isFirstSync) {
                if (updateEvents) {
                    loadEvents(date, selectedAssigneeId)
                }
                viewModel.startLoading(DateHelper.asDate(date), selectedAssigneeId)
            }
        }

        // After the calendar jumps to today, the month markers are reloaded for whatever value
        // date then holds.
        binding.calendarAppbarLayout.itemsToToday.setOnClickListener {
            binding.calendarView.toToday()
            date?.apply {
                loadEvents(this, selectedAssigneeId)
            }
        }

        showAssigneeButton()

        isAvailableRecyclerScroll.observe(viewLifecycleOwner) {
            val scrollable = binding.dateItemsList.isScrollable()
            
            // A list that cannot scroll produces no scroll events for the FAB listener, so the FAB
            // is shown here directly.
            if (!scrollable && !createItemFab.isShown) {
                createItemFab.show(true)
            }

            if (isScrollingToolbarAvailable) {
                // Complex mechanics between CoordinatorLayout scroll and FAB behaviour.
                with(binding.calendarAppbarLayout.root as WelmeviaAppBarLayout) {
                    // For a short list the app bar is expanded and the toolbar pinned with
                    // NO_SCROLL so it cannot stay collapsed; a scrollable list gets
                    // SCROLL|ENTER_ALWAYS|SNAP, which scrolls the toolbar away, brings it back on
                    // any upward scroll, and snaps it fully open or shut. The equality checks skip
                    // reassigning flags that are already set.
                    if (!scrollable) {
                        if (!isExpanded) {
                            setExpanded(true, true)
                        }
                        val layoutParams = (binding.calendarAppbarLayout.itemsToolbar.
                            layoutParams as AppBarLayout.LayoutParams)
                        if (layoutParams.scrollFlags != AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL) {
                            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                        }
                    } else {
                        val layoutParams = (binding.calendarAppbarLayout.itemsToolbar.
                            layoutParams as AppBarLayout.LayoutParams)
                        if (layoutParams.scrollFlags != AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL      or
                                                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                                                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP) {
                            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL      or
                                                       AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                                                       AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the date and filter so that onCreate restores them, and resets the calendar view to
     * LIST mode before leaving.
     */
    override fun onPause() {
        appPrefs.calendarDate = date
        appPrefs.calendarFilterAssigneeId = selectedAssigneeId
        binding.calendarView.observeCalendarMode(Mode.LIST)
        if (isMultiPane) {
            binding.calendarItemsLoadingState?.calendarListLoadingPlaceholderContainer?.stopShimmer()
        }
        super.onPause()
    }

    /**
     * cancel(false) lets doInBackground finish, but AsyncTask then calls onCancelled instead of
     * onPostExecute, so late results are not applied to a stopped view.
     */
    override fun onStop() {
        fetchTask?.apply {
            if (!isCancelled) {
                cancel(false)
            }
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // createItemFab is only created when date was non-null in onCreateView, hence the
        // initialization check.
        if (this::createItemFab.isInitialized) {
            createItemFab.showMenuButton(true)
            if (!createItemFab.isShown) {
                createItemFab.show(false)
            }
        }

        // Before the first calendar callback, updateCurrentPage is requested; after it, only the
        // month markers are refreshed.
        if (!isCalendarConfigured) {
            binding.calendarView.updateCurrentPage()
        } else {
            date?.apply {
                loadEvents(this, selectedAssigneeId)
            }
        }
    }

    /**
     * Example: with currentDate in March, selecting any day in May makes the to-today button
     * visible, and returning to March hides it.
     */
    private fun invalidateOptionsMenu() {
        binding.calendarAppbarLayout.itemsToToday.visibility =
            if (!CalendarHelper.isEqualsMonth(currentDate, date)) View.VISIBLE else View.GONE
    }

    /**
     * Runs on a background executor; it builds the day's rows from adapterItems and appends a
     * completed-items row when completedCounter is set. Tapping that row opens a
     * DateCompletedItemsNavigator popup anchored to the row's title view.
     */
    private fun generateItems(): List<BaseListItem<*, *, *, *>> {
        val generatedItems: MutableList<BaseListItem<*, *, *, *>> = adapterItems?.let {
            itemsAdapter.getNewList(it, DateHelper.asDate(date)).toMutableList()
        } ?: ArrayList()

        completedCounter?.let {
            generatedItems.add(itemsAdapter.getCompletedItem(it) { view ->
                DateCompletedItemsNavigator(activity!!, date!!, selectedAssigneeId, nonNullCurrentUserId).also {
                    it.goToItemsPopup(view.findViewById(R.id.li_i_gr_title))
                }
            })
        }

        return generatedItems
    }

    /**
     * The list is built off the main thread, and only setNewList and the scroll recheck run on the
     * UI thread.
     */
    private fun asyncUpdateList() {
        doAsync(executorService = executorService) {
            val items = generateItems()
            requireActivity().runOnUiThread {
                itemsAdapter.setNewList(items)
                isAvailableRecyclerScroll.postValue(true)
            }
        }
    }

    private fun observeItems() {
        // Null emissions are ignored, so the previous list stays in place.
        viewModel.items.observe(this) { items ->
            items?.let {
                adapterItems = items
                asyncUpdateList()
            }
        }

        viewModel.completedItemsCount.observe(this) { count ->
            completedCounter = (count ?: 0).let { if (it > 0) it else null }
            asyncUpdateList()
        }
    }

    /**
     * In single-pane layouts the mode is passed to the calendar view. In multi-pane it toggles the
     * shimmer placeholder, the empty state and the list: FIRST_SYNC shows the shimmer, makes the
     * empty state INVISIBLE so it keeps its space, and hides the list. Any other mode leaves the
     * views unchanged.
     */
    private fun observeMode() {
        viewModel.mode.observe(this) { mode ->
            mode?.let {
                if (!isMultiPane) {
                    binding.calendarView.observeCalendarMode(mode)
                } else {
                    when (it) {
                        Mode.SEARCH, Mode.LIST -> {
                            binding.calendarItemsLoadingState?.calendarListLoadingPlaceholderContainer?.setVisibility(View.GONE)
                            binding.calendarItemsLoadingState?.calendarListLoadingPlaceholderContainer?.stopShimmer()
                            binding.calendarItemsEmptyState?.calendarListStateContainer?.setVisibility(View.GONE)
                            binding.dateItemsList.setVisibility(View.VISIBLE)
                        }

                        Mode.FIRST_SYNC, Mode.IS_SYNCING -> {
                            binding.calendarItemsLoadingState?.calendarListLoadingPlaceholderContainer?.setVisibility(View.VISIBLE)
                            binding.calendarItemsLoadingState?.calendarListLoadingPlaceholderContainer?.startShimmer()
                            binding.calendarItemsEmptyState?.calendarListStateContainer?.setVisibility(View.INVISIBLE)
                            binding.dateItemsList.setVisibility(View.GONE)
                        }

                        Mode.EMPTY -> {
                            binding.calendarItemsLoadingState?.calendarListLoadingPlaceholderContainer?.setVisibility(View.GONE)
                            binding.calendarItemsLoadingState?.calendarListLoadingPlaceholderContainer?.stopShimmer()
                            binding.calendarItemsEmptyState?.calendarListStateContainer?.setVisibility(View.VISIBLE)
                            binding.dateItemsList.setVisibility(View.GONE)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun setToolbarTitle(date: LocalDate) {
        val cal = Calendar.getInstance(Locale.getDefault())
        cal.set(Calendar.MONTH, date.monthValue)

        // Example: a month name of "may" and year 2024 produce "May 2024" after capitalize
        // upper-cases the first character.
        val title = DateHelper.getMonthName(context, date) + " " +
            date.year.toString().uppercase(Locale.getDefault())

        binding.calendarAppbarLayout.itemsTitle.text = title.capitalize()
    }

    /**
     * Builds seven equally weighted day labels starting from DateHelper's first day of the week.
     * The weekend is taken from the locale's time4j Weekmodel, whose day values use 1 for Monday
     * to 7 for Sunday, matching threeten's dayOfWeek.value. For a Saturday–Sunday weekend, values
     * 6 and 7 get the weekend colour.
     */
    private fun initializeWeekHeader() {
        val layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f).apply {
            gravity = Gravity.CENTER
        }

        // Local variable that shadows the date field; it steps one day per column.
        var date = DateHelper.getFirstDayOfWeek()
        val weekmodel = Weekmodel.of(Locale.getDefault())
        val satDay = weekmodel.startOfWeekend.value
        val sunDay = weekmodel.endOfWeekend.value

        with(binding.calendarWeekHeader) {
            weightSum = WEEK_HEADER_COLUMN_COUNT.toFloat()

            for (i in 1..WEEK_HEADER_COLUMN_COUNT) {
                val isWeekend = date.dayOfWeek.value == satDay || date.dayOfWeek.value == sunDay
                val textView = createWeekHeaderTextView(isWeekend)

                textView.text = date.dayOfWeek.getDisplayName(
                    TextStyle.SHORT, Locale.getDefault()
                ).uppercase(Locale.getDefault())

                addView(textView, layoutParams)

                date = date.plusDays(1)
            }
        }
    }

    /**
     * The size comes from a pixel dimension; weekend labels use a fixed colour resource and
     * weekdays a theme attribute, and both use the light default font from assets.
     */
    private fun createWeekHeaderTextView(isWeekend: Boolean): TextView {
        val textView = TextView(context)

        textView.includeFontPadding = false
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.calendar_week_header_text_size)
        )
        val color = if (isWeekend) ContextCompat.getColor(
            context!!,
            R.color.calendar_header_weekend_text_color
        ) else context!!.getColorFromAttr(
            R.attr.calendarWeekdayTextColor
        )
        textView.setTextColor(color)
        textView.gravity = Gravity.CENTER
        textView.typeface = TypefaceUtils.load(resources.assets, getString(R.string.font_default_light))

        return textView
    }

    /**
     * The FAB is only built when date is non-null. Both buttons read date and resolve the assignee
     * at click time, so a new item gets the current selection. It is pinned bottom-end in the
     * coordinator and hidden or shown by list scrolling.
     */
    private fun showCreateItemFab(binding: FragmentCalendarBinding) {
        if (date != null) {
            createItemFab = CalendarCreateItemFloatingMenu(context!!)
            createItemFab.id = R.id.fab_create_item_id
            createItemFab.newEventButton.setOnClickListener {
                createItemFab.onClickButtonNewItem(
                    it,
                    date!!,
                    getSelectedAssignee(selectedAssigneeId)
                )
            }
            createItemFab.newTaskButton.setOnClickListener {
                createItemFab.onClickButtonNewItem(
                    it,
                    date!!,
                    getSelectedAssignee(selectedAssigneeId)
                )
            }

            val layoutParams = CoordinatorLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            layoutParams.gravity = Gravity.BOTTOM or Gravity.END
            createItemFab.layoutParams = layoutParams

            createItemFab.setHintCanBeVisible(false)

            val calendarCoordinatorLayout = binding.calendarCoordinatorLayout
            calendarCoordinatorLayout.addView(createItemFab)
            binding.dateItemsList.addOnScrollListener(
                FabShowHideRecyclerScrollListener(createItemFab)
            )
        }
    }

    /**
     * The sort order falls back to PRIORITY while the view model has none. Item clicks pass the
     * selected date as a string only for recurring items and null otherwise. Icon clicks toggle
     * completion with this fragment as both the completion and the restore listener, and menu
     * actions are routed with this fragment.
     */
    private fun createAdapter(): MultiItemListAdapter {
        return MultiItemListAdapter(
            context = context!!,
            defaultSortingOrder = viewModel.currentSortingOrder.value ?: SortingOrder.PRIORITY,
            onItemClickListener = OnItemClickListener { position, view, item ->
                ItemDetailsRouter().goToItemDetails(
                    baseActivity, view,
                    item,
                    if (item.model.isRecurring) date.toString() else null,
                    binding.calendarAppbarLayout.itemsToolbar,
                    createItemFab
                )
            },
            onItemIconListener = OnItemIconClickListener { item ->
                ItemCompletionHandler().toggleItemCompletionState(
                    item,
                    Injection.provideItemCompletionRouter(),
                    baseActivity,
                    this,
                    this,
                    childFragmentManager
                )
            },
            onListMenuItemClickListener =
            OnListMenuItemClickListener { item, menuAction ->
                ItemMenuActionsRouter()
                    .onDoMenuAction(item, menuAction, this)
            }
        ).apply {
            // The cast requires dateItemsList to use NpaLinearLayoutManager; the listener receives
            // both the layout manager and this adapter.
            setOnCollapsedStateChangedListener(
                ExpandableMultiItemStateChangedListener(
                    binding.dateItemsList.layoutManager as NpaLinearLayoutManager, this
                )
            )
        }
    }

    /**
     * Puts a ContactEveryone entry at index 0 ahead of the assignable contacts; the cast requires
     * the query to return a mutable list. The current selection and night mode are passed so the
     * adapter can mark the chosen row and match the theme.
     */
    private fun createAssigneeAdapter(): FilterByAssigneeAdapter {
        val contacts = contactsRepository.query(AvailableForAssigningContactsQuery()) as MutableList<Contact>

        contacts.add(0, ContactEveryone(activity!!))

        return FilterByAssigneeAdapter(
            context!!,
            contacts,
            selectedAssigneeId,
            SystemHelper.isNightMode(context)
        )
    }

    /**
     * The filter button is hidden when no user is stored or the account is personal; otherwise it
     * opens the assignee popup. onSyncFinish calls this again because the stored user can change
     * after a sync.
     */
    private fun showAssigneeButton() {
        with(binding.calendarAppbarLayout) {
            val currentUser = currentUser
            if (currentUser == null) {
                itemsFilter.visibility = View.GONE
                return
            }

            if (currentUser.isAccountTypePersonal()) {
                itemsFilter.visibility = View.GONE
            } else {
                itemsFilter.visibility = View.VISIBLE

                itemsFilter.setOnClickListener {
                    val popupWindow = createSortingPopup()
                    popupWindow.showAsDropDown(it)
                }
                setupAssigneeIcon()
            }
        }
    }

    /**
     * Shows the selected assignee's photo with any tint cleared, so the photo keeps its colours;
     * with no selection or no photo it shows the generic icon tinted with iconPrimaryTint.
     */
    private fun setupAssigneeIcon() {
        context?.let {
            if (selectedAssigneeId == 0L) {
                with(binding.calendarAppbarLayout.itemsFilter) {
                    setImageResource(R.drawable.ic_filter_by_assignee)
                    setColorFilter(
                        it.getColorFromAttr(R.attr.iconPrimaryTint), PorterDuff.Mode.SRC_IN
                    )
                }
            } else {
                val assignee = contactsRepository.query(ContactByExternalIdQuery(selectedAssigneeId))
                if (assignee?.getPictureBitmap() != null) {
                    with(binding.calendarAppbarLayout.itemsFilter) {
                        setImageBitmap(assignee.getPictureBitmap())
                        clearColorFilter()
                    }
                } else {
                    with(binding.calendarAppbarLayout.itemsFilter) {
                        setImageResource(R.drawable.ic_filter_by_assignee)
                        setColorFilter(
                            it.getColorFromAttr(R.attr.iconPrimaryTint),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            }
        }
    }

    /**
     * When the page becomes visible after its view exists, the list and markers are reloaded,
     * unless the calendar has not configured yet or the first sync is still running.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            if (!isCalendarConfigured) {
                binding.calendarView.updateCurrentPage()
            } else if (!appPrefs.isFirstSync) {
                date?.apply {
                    viewModel.startLoading(DateHelper.asDate(this), selectedAssigneeId)
                    loadEvents(this, selectedAssigneeId)
                }
            }
        }
    }

    /**
     * Stops the refresh spinner, reloads the month markers and re-evaluates the filter button for
     * the possibly new user.
     */
    override fun onSyncFinish(errors: List<Throwable>, skipped: Boolean) {
        binding.calendarItemsSwipeRefresh.isRefreshing = false
        date?.apply {
            loadEvents(this, selectedAssigneeId)
        }
        showAssigneeButton()
        super.onSyncFinish(errors, skipped)
    }

    /**
     * Posted to the UI thread so that the spinner can be started from a callback running on any
     * thread.
     */
    override fun onSyncStart() {
        activity?.runOnUiThread {
            binding.calendarItemsSwipeRefresh.isRefreshing = true
        }
        super.onSyncStart()
    }

    /**
     * Starts the refresh indicator, deletes through the handler, then reloads the list and markers
     * for the current date and filter.
     */
    override fun onDeleteConfirmed(id: Long, guid: String?, marker: String?) {
        context?.let {
            onSyncStart()
            ItemRemovingCallbackHandler().onDeleteConfirmed(
                context = it,
                id = id,
                notificator = notificator
            )
            viewModel.onItemRemoved(DateHelper.asDate(date), selectedAssigneeId)
            loadEvents(date!!, selectedAssigneeId)
        }
    }

    override fun onDeleteRecurringConfirmed(
        deleteInstance: Boolean,
        itemInstance: ItemInstance?
    ) {
        context?.let {
            onSyncStart()
            ItemRemovingCallbackHandler().onDeleteRecurringConfirmed(
                context = it,
                deleteInstance = deleteInstance,
                itemInstance = itemInstance,
                notificator = notificator
            )
            viewModel.onItemRemoved(DateHelper.asDate(date), selectedAssigneeId)
            loadEvents(date!!, selectedAssigneeId)
        }
    }

    /**
     * A restored item can change both the day list and whether the month still has events, so both
     * are reloaded.
     */
    override fun onItemRestored(item: Item) {
        viewModel.onItemRestored(DateHelper.asDate(date), selectedAssigneeId)
        loadEvents(date!!, selectedAssigneeId)
    }

    override fun onItemCompleted(item: Item) {
        viewModel.onItemCompleted(DateHelper.asDate(date), selectedAssigneeId)
        loadEvents(date!!, selectedAssigneeId)
    }

    /**
     * Used after the assignee changes; it reloads the list through the view model and the markers
     * through loadEvents for the new selectedAssigneeId.
     */
    private fun reloadData() {
        viewModel.onItemCompleted(DateHelper.asDate(date), selectedAssigneeId)
        loadEvents(date!!, selectedAssigneeId)
    }

    override fun trackVisit() {
        TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.CALENDAR).track()
    }

    override fun findToolbar(): Toolbar = binding.calendarAppbarLayout.itemsToolbar

    @SuppressLint("NewApi")
    private fun createSortingPopup(): PopupWindow {
        val binding = LayoutDropdownListBinding.inflate(LayoutInflater.from(context), null, false)

        binding.root.measure(0, 0)

        val popupWidth = UiHelper.convertDpToPx(230f).toInt()

        // 230 dp wide and focusable. Choosing a row takes that row's id as the new filter, closes
        // the popup, updates the icon, animates the calendar and reloads; the choice is only
        // persisted in onPause.
        return PopupWindow(binding.root, popupWidth, WRAP_CONTENT, true).apply {
            elevation = 12f
            val adapter = createAssigneeAdapter()
            binding.menuSortList.adapter = adapter
            binding.menuSortList.onItemClickListener = AdapterView.OnItemClickListener { _, view, position, _ ->
                selectedAssigneeId = adapter.getItemId(position)

                dismiss()
                setupAssigneeIcon()
                this@CalendarFragment.binding.calendarView.animateCalendar()
                reloadData()
            }
        }
    }

    /**
     * Holds the most recently started events task; onPostExecute clears it.
     */
    private var fetchTask: UpdateEventsAsyncTask? = null

    /**
     * The parameters arrive as [date in millis, assigneeId, currentUserId], and the result is the
     * list of days that have events.
     */
    private inner class UpdateEventsAsyncTask :
        AsyncTask<Long, Void, List<LocalDate>>() {

        override fun doInBackground(vararg dates: Long?): List<LocalDate> {
            // Moves the requested day to the first day of its month, e.g. 17 May becomes 1 May, so
            // the query is always based on the month start.
            val localDate = DateHelper.asDate(DateHelper.asLocalDate(dates[0]!!).withDayOfMonth(1))

            return AllEventsOnDateRangeQuery(
                date = localDate,
                assigneeId = dates[1]!!,
                currentUserId = dates[2]!!
            ).query()
        }

        override fun onPostExecute(result: List<LocalDate>) {
            super.onPostExecute(result)

            // A task cancelled after doInBackground finished is dropped here without touching the
            // calendar.
            if (isCancelled) {
                fetchTask = null
                return
            }

            // The markers are applied with the fragment's current date, not the date the task was
            // started with.
            binding.calendarView.setEvents(date, result)

            fetchTask = null
        }

    }

    /**
     * The function loads and displays event data for a calendar based on a given date and assignee
     * ID.
     *
     * @param date The date parameter is a LocalDate object representing the date for which events
     * should be loaded.
     * @param assigneeId The assigneeId is a unique identifier of the assignee for whom the events
     * are being loaded.
     */
    private fun loadEvents(date: LocalDate, assigneeId: Long) {
        // Only a RUNNING task is cancelled before the reference is replaced. Example:
        // loadEvents(17 May, 5) runs the task with asMillis(17 May), 5 and nonNullCurrentUserId.
        fetchTask?.apply {
            if (status == AsyncTask.Status.RUNNING) {
                this.cancel(false)
            }
        }
        fetchTask = UpdateEventsAsyncTask()
        fetchTask!!.execute(DateHelper.asMillis(date), assigneeId, nonNullCurrentUserId)
    }
}
