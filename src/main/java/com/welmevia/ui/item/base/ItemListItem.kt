/*
 * Binds one item model into a list row and wires its clicks. The adapter configures it through the
 * chainable with-setters before binding, and those flags decide which parts bindView shows.
 * bindView works out the parent kind, displayed date, assignee, subitem count and tags once,
 * writes texts and images, and sets the show flags on the binding. It then attaches handlers that
 * forward the row position, model or menu action to the listeners. A menu tap closes the swipe
 * layout before the action is reported, and unbindView drops the front side's click and long-click
 * handlers.
 */
package com.welmevia.ui.item.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.view.View
import androidx.annotation.LongDef
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.databinding.ListItemItemBinding
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.widget.SwipeFastAdapter
import java.util.Date

/**
 * One item row of a list (layout list_item_item): title, type icon (tapping it completes or
 * restores), colour, date, assignee, project/parent, tags, subitem counter (tapping it expands the
 * subitems), and a swipe-out menu of [ItemMenuAction]s. Built and configured by [ItemListAdapter].
 */
class ItemListItem(private val context: Context, val model: Item) :
        BaseListItem<Item, ItemListItem, ItemListItem.ViewHolder, ItemListItem>(),
        SwipeFastAdapter.SwipeItem {

    /** 0: the start date (or the end date when there is none); 1: the end date. */
    @Retention(AnnotationRetention.SOURCE)
    @LongDef(0L, 1L)
    annotation class DateDisplayingMode

    /**
     * Read by displayedDate; the default 0 shows the start date.
     */
    @DateDisplayingMode
    private var dateDisplayingMode = 0L
    /**
     * Readable by callers but changed only through withIsDraggable.
     */
    var isDraggable = false
        private set
    /**
     * Pixels applied as start padding of the front side in bindView; its top, end and bottom
     * padding are kept.
     */
    private var startIndentation = 0
    /**
     * The front side's background is replaced only when this was set.
     */
    private var frontSideBackground: Drawable? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onIconClickListener: OnItemIconClickListener? = null
    private var onMenuItemsClickListener: OnListMenuItemClickListener? = null
    private var onExpandableIconClick: ((View) -> Unit)? = null
    /**
     * By default priority and issue number are hidden and the other parts are shown when data
     * exists.
     */
    private var displayPriority = false
    private var displayProjectTitle = true
    private var displayParentTitle = true
    private var displayTags = true
    private var displayAssignee = true
    private var displayDate = true
    private var displayIssueNumber = false
    /**
     * When false, recurring items show their plain start or end date like any other item.
     */
    private var includeRecurringInstance = true
    private var selectedDate: Date? = null

    override fun getWrapper(): Item = model

    override fun getType(): Int = R.layout.list_item_item

    override fun getLayoutRes(): Int = R.layout.list_item_item

    override fun getSwipeLayoutResourceId(): Int = R.id.li_i_swipe

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    /**
     * Each setter returns this row, so calls chain.
     */
    fun withDateDisplayingMode(@DateDisplayingMode mode: Long) = apply { dateDisplayingMode = mode }
    fun withIsDraggable(draggable: Boolean) = apply { isDraggable = draggable }
    fun withStartIndentation(px: Int) = apply { startIndentation = px }
    fun withFrontSideBackground(background: Drawable) = apply { frontSideBackground = background }
    fun withOnItemClick(listener: OnItemClickListener?) = apply { onItemClickListener = listener }
    fun withOnItemLongClick(listener: OnItemLongClickListener?) = apply { onItemLongClickListener = listener }
    fun withOnIconClick(listener: OnItemIconClickListener?) = apply { onIconClickListener = listener }
    fun withOnMenuItemsClick(listener: OnListMenuItemClickListener?) = apply { onMenuItemsClickListener = listener }
    fun withOnExpandableIconClick(listener: (View) -> Unit) = apply { onExpandableIconClick = listener }
    fun withPriorityDisplaying(display: Boolean) = apply { displayPriority = display }
    fun withProjectTitleDisplaying(display: Boolean) = apply { displayProjectTitle = display }
    fun withParentTitleDisplaying(display: Boolean) = apply { displayParentTitle = display }
    fun withTagsDisplaying(display: Boolean) = apply { displayTags = display }
    fun withAssigneeDisplaying(display: Boolean) = apply { displayAssignee = display }
    fun withDateDisplaying(display: Boolean) = apply { displayDate = display }
    fun withIssueNumberDisplaying(display: Boolean) = apply { displayIssueNumber = display }
    fun withRecurringInstance(include: Boolean) = apply { includeRecurringInstance = include }
    fun withSelectedDate(date: Date?) = apply { selectedDate = date }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        val b = holder.binding
        val parentItem = model.parent
        // A project or client parent appears as the project title, and any other parent as the
        // parent item's name; at most one of the two texts is set.
        val parentIsGroup = parentItem != null && (parentItem.isProject || parentItem.category == ItemCategory.Client)
        val date = displayedDate()
        val assignee = model.assignee
        val subItemsCount = model.regularNonAttachmentSubitems.size
        val tags = model.tagsWithThisItem

        b.liITitle.text = model.title
        b.liIIcon.setImageResource(iconFor(model))
        b.liIColor.setBackgroundColor(parseColor(model.colorValue))
        // A null date clears the text rather than keeping a recycled row's date.
        b.liIDate.text = date?.let { DateUtils.formatDateTime(context, it.time, DATE_FLAGS) }
        b.liIDate.setTextColor(model.getDateColor(context))
        b.liIAssignee.text = assignee?.let { it.fullName ?: it.email }
        b.liIIssue.text = model.issueId
        // parentIsGroup is only true when parentItem is non-null.
        b.liIProjectTitle.text = if (parentIsGroup) parentItem!!.title else null
        b.liIParentItemName.text = if (parentIsGroup) null else parentItem?.title
        b.liIPriorityIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ItemUiExtensions.getItemPriorityIcon(context, model.priorityEnum), null, null, null)
        b.liITags.setTags(tags)
        b.liISubItems.setCount(subItemsCount)
        // Each flag combines the display setting with data being present, e.g. displayAssignee
        // true but no assignee still hides the assignee.
        b.showDate = displayDate && date != null
        b.showAssignee = displayAssignee && assignee != null
        b.showIssueNumber = displayIssueNumber && !model.issueId.isNullOrEmpty()
        b.showParentProject = displayProjectTitle && parentIsGroup
        b.showParentItem = displayParentTitle && parentItem != null && !parentIsGroup
        // The parent area shows when either the project or the parent item is shown.
        b.showParent = b.showParentProject || b.showParentItem
        b.showPriority = displayPriority
        b.showTags = displayTags && tags.isNotEmpty()
        b.showSubItems = subItemsCount > 0
        b.liIOpenFile.visibility = if (model.isFile) View.VISIBLE else View.GONE
        b.liITimeTracking.visibility = if (model.isTimeTrackingEnabled) View.VISIBLE else View.GONE
        // Applies the pending binding values immediately instead of on the next frame.
        b.executePendingBindings()

        frontSideBackground?.let { b.swipeListFront.background = it }
        b.swipeListFront.setPaddingRelative(startIndentation, b.swipeListFront.paddingTop,
                b.swipeListFront.paddingEnd, b.swipeListFront.paddingBottom)
        // The adapter position is read at click time, so it reflects moves made after binding.
        b.swipeListFront.setOnClickListener { v ->
            onItemClickListener?.onItemClick(holder.adapterPosition, v, this)
        }
        // The long click is consumed only when a listener is set; otherwise default handling
        // continues.
        b.swipeListFront.setOnLongClickListener {
            onItemLongClickListener?.onItemLongClick()
            onItemLongClickListener != null
        }
        b.liIIcons.setOnClickListener { onIconClickListener?.onIconClick(model) }
        b.liISubItems.setOnClickListener { v -> onExpandableIconClick?.invoke(v) }
        bindMenuAction(b.liIComment, ItemMenuAction.COMMENT, b)
        bindMenuAction(b.liIOpenFile, ItemMenuAction.OPEN_FILE, b)
        bindMenuAction(b.liIAddItem, ItemMenuAction.ADD_ITEM, b)
        bindMenuAction(b.liITimeTracking, ItemMenuAction.TIME_TRACKING, b)
        bindMenuAction(b.liIDelete, ItemMenuAction.DELETE, b)
    }

    private fun bindMenuAction(view: View, action: ItemMenuAction, b: ListItemItemBinding) {
        view.setOnClickListener {
            // The swipe menu closes first, so the row returns to its front side before the action
            // runs.
            b.liISwipe.close()
            onMenuItemsClickListener?.onClickItemMenu(model, action)
        }
    }

    /** A recurring occurrence shows its own date: the calendar's selected day or the stored instance. */
    private fun displayedDate(): Date? {
        // For a recurring item, a calendar-selected date wins, then the stored instance's combined
        // date; with neither, or with includeRecurringInstance false, the normal date rule below
        // applies.
        if (includeRecurringInstance && model.recurring != null) {
            selectedDate?.let { return it }
            model.recurringItemInstance?.let { return it.dateInstanceCombined }
        }
        // Mode 1 shows the end date even when it is null; mode 0 shows the start date, falling
        // back to the end date.
        return if (dateDisplayingMode == 1L) model.endDate else model.startDate ?: model.endDate
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        // Only the front side's listeners are cleared; the other handlers are replaced on the next
        // bind.
        holder.binding.swipeListFront.setOnClickListener(null)
        holder.binding.swipeListFront.setOnLongClickListener(null)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout bound here is list_item_item, a data-binding layout.
         */
        val binding: ListItemItemBinding = DataBindingUtil.bind(view)!!
    }

    companion object {
        /**
         * Date with an abbreviated month name, without time or weekday.
         */
        private const val DATE_FLAGS = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH

        /**
         * Events and task-like items switch to a completed icon; notes, files, contacts, projects
         * and clients ignore completion, and any unlisted category uses the task icons.
         */
        private fun iconFor(item: Item): Int = when (item.category) {
            ItemCategory.Event -> if (item.isCompleted) R.drawable.ic_item_list_event_completed else R.drawable.ic_item_list_event
            ItemCategory.Note -> R.drawable.ic_item_list_note
            ItemCategory.File -> R.drawable.ic_item_list_file
            ItemCategory.Contact -> R.drawable.ic_contact
            ItemCategory.Project -> R.drawable.ic_project_top
            ItemCategory.Client -> R.drawable.ic_client_top
            else -> if (item.isCompleted) R.drawable.ic_item_list_task_completed else R.drawable.ic_item_list_task
        }

        /**
         * Color.parseColor throws on a null or malformed value, and that makes the colour strip
         * transparent instead of failing the bind.
         */
        private fun parseColor(value: String?): Int =
                try { Color.parseColor(value) } catch (e: RuntimeException) { Color.TRANSPARENT }
    }
}
