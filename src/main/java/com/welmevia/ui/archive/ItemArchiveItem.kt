/*
 * Binds one archived item into a swipeable row. The with… setters, chained before the adapter
 * binds, set flags for the optional parts. bindView fills every text, then sets each show… flag
 * from both its flag and whether the data exists. The layout id doubles as the view type. The base
 * class wires the row click and swipe-menu actions through bindActions, closing the swipe layout
 * before an action is reported.
 */
package com.welmevia.ui.archive

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.databinding.ListItemArchiveItemBinding

/**
 * An archived item's row (layout list_item_archive_item): title, type icon, colour, date,
 * assignee, issue number and tags, each part as the adapter's flags allow.
 */
class ItemArchiveItem(private val context: Context, model: Item) :
        BaseArchiveItem<ItemArchiveItem, ItemArchiveItem.ViewHolder>(model) {

    /**
     * Start padding in pixels for the row front; 0 keeps it flush.
     */
    private var startIndentation = 0
    private var displayProjectTitle = true
    private var displayParentTitle = true
    private var displayTags = true
    private var displayAssignee = true
    private var displayDate = true
    /**
     * When true, a recurring instance's combined date takes precedence over the item's own dates.
     */
    private var includeRecurringInstance = true
    /**
     * Off by default, unlike the other parts; the issue number shows only when enabled and
     * non-empty.
     */
    private var displayIssueNumber = false

    override fun getType(): Int = R.layout.list_item_archive_item

    override fun getLayoutRes(): Int = R.layout.list_item_archive_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    fun withStartIndentation(px: Int) = apply { startIndentation = px }
    fun withProjectTitleDisplaying(display: Boolean) = apply { displayProjectTitle = display }
    fun withParentTitleDisplaying(display: Boolean) = apply { displayParentTitle = display }
    fun withTagsDisplaying(display: Boolean) = apply { displayTags = display }
    fun withAssigneeDisplaying(display: Boolean) = apply { displayAssignee = display }
    fun withDateDisplaying(display: Boolean) = apply { displayDate = display }
    fun withRecurringInstance(include: Boolean) = apply { includeRecurringInstance = include }
    fun withIssueNumberDisplaying(display: Boolean) = apply { displayIssueNumber = display }

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        super.bindView(holder, payloads)
        val b = holder.binding
        // Date precedence is the recurring instance's combined date (if included), then startDate,
        // then endDate. A non-recurring item with only an endDate shows that end date, and with no
        // date at all the date view is hidden.
        val date = (if (includeRecurringInstance) model.recurringItemInstance?.dateInstanceCombined else null)
                ?: model.startDate ?: model.endDate
        val assignee = model.assignee
        val tags = model.tagsWithThisItem
        val parent = model.parent

        b.liITitle.text = model.title
        // Event, Note and File have their own icons; every other category gets the task icon.
        b.liIIcon.setImageResource(when (model.category) {
            ItemCategory.Event -> R.drawable.ic_item_list_event
            ItemCategory.Note -> R.drawable.ic_item_list_note
            ItemCategory.File -> R.drawable.ic_item_list_file
            else -> R.drawable.ic_item_list_task
        })
        // A colour that fails to parse leaves the strip transparent.
        b.liIColor.setBackgroundColor(try { Color.parseColor(model.colorValue) } catch (e: RuntimeException) { Color.TRANSPARENT })
        b.liIDate.text = date?.let { DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH) }
        // Falls back to the email when the full name is null.
        b.liIAssignee.text = assignee?.let { it.fullName ?: it.email }
        b.liIIssue.text = model.issueId
        // A parent fills at most one of the two labels: a project parent goes to the project
        // title, any other parent to the parent item name.
        b.liIProjectTitle.text = parent?.takeIf { it.isProject }?.title
        b.liIParentItemName.text = parent?.takeIf { !it.isProject }?.title
        b.liITags.setTags(tags)
        b.showDate = displayDate && date != null
        b.showAssignee = displayAssignee && assignee != null
        b.showIssueNumber = displayIssueNumber && !model.issueId.isNullOrEmpty()
        b.showParentProject = displayProjectTitle && parent?.isProject == true
        b.showParentItem = displayParentTitle && parent != null && !parent.isProject
        // The parent area is visible when either label is.
        b.showParent = b.showParentProject || b.showParentItem
        b.showTags = displayTags && tags.isNotEmpty()
        // Applies the show… values immediately, within this bind, rather than at the next frame.
        b.executePendingBindings()

        // Only the start padding changes; top, end and bottom keep the layout's values.
        b.swipeListFront.setPaddingRelative(startIndentation, b.swipeListFront.paddingTop,
                b.swipeListFront.paddingEnd, b.swipeListFront.paddingBottom)
        // The swipe layout closes before the menu action is reported.
        bindActions(holder, b.swipeListFront, b.liIRestore, b.liIRestoreCopy, b.liIDelete) { b.liISwipe.close() }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Fails if the view was not inflated from a data-binding layout; getLayoutRes supplies
         * list_item_archive_item.
         */
        val binding: ListItemArchiveItemBinding = DataBindingUtil.bind(view)!!
    }
}
