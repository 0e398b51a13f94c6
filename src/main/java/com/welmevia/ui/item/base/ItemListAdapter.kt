/*
 * Turns item models into flat expandable rows for a swipeable list. getNewList reads the user and
 * app preferences, stores the priority flag in displayPriority and builds one top-level row per
 * model through buildItemForModel. Subitem rows are built only when a row's expand icon is
 * clicked, one indentation step deeper and with a tinted background, before the row is toggled.
 * The expand and collapse overrides tell onCollapsedStateChangedListener about the change and log
 * index errors instead of letting them escape.
 */
package com.welmevia.ui.item.base

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.welmevia.R
import com.welmevia.api.exception.RecyclerIndexOutOfBoundsException
import com.welmevia.app.AppPreferences
import com.welmevia.app.Injection
import com.welmevia.data.IUserPreferencesStore
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.helper.getColorFromAttr
import com.welmevia.widget.SwipeFastAdapter
import timber.log.Timber
import java.util.Date

/**
 * Adapter which is responsible to build flat [ItemListItem] with subitems from models.
 * [onItemClickListener], [onItemLongClickListener], [onItemIconClickListener],
 * [onMenuItemsClickListener] adjusts where to send callbacks.
 * [sortingOrder] this is used for date displaying mode and drag availability settings
 */
open class ItemListAdapter(
        private val context: Context,
        var sortingOrder: SortingOrder,
        private val displayProjectName: Boolean = true,
        private val displayParentName: Boolean = true,
        private val displayAssignee: Boolean = true,
        private val displayDate: Boolean = true,
        private val includeRecurringInstance: Boolean = true,
        private val onItemClickListener: OnItemClickListener? = null,
        private val onItemLongClickListener: OnItemLongClickListener? = null,
        private val onItemIconClickListener: OnItemIconClickListener? = null,
        private val onMenuItemsClickListener: OnListMenuItemClickListener? = null,
        var onCollapsedStateChangedListener: OnCollapsedStateChangedListener? = null
) : SwipeFastAdapter<ItemListItem>() {
    /**
     * Set by each getNewList call and read by every row built afterwards, including subitems built
     * later on a click, so rows built before the first getNewList call use false.
     */
    private var displayPriority: Boolean = false

    /**
     * Resolved on first use, so the injection lookups run only once getNewList is called.
     */
    private val userPreferencesStore: IUserPreferencesStore by lazy { Injection.provideUserPreferencesStore() }
    private val preferences: AppPreferences by lazy { Injection.provideAppPreferences() }

    /**
     * Builds a new list on each call without changing the adapter's contents; top-level rows are
     * draggable only when sorted by PRIORITY.
     */
    fun getNewList(items: List<Item>, selectedDate: Date? = null): List<ItemListItem> {
        val userPreferences = userPreferencesStore.loadUserPreferences()
        val displayIssueNumber = userPreferences.showIssueSequenceId
        displayPriority = preferences.displayTaskPriority
        return Array(items.size) { i ->
            val item = items[i]
            buildItemForModel(context, item,
                    isDraggable = sortingOrder == SortingOrder.PRIORITY,
                    selectedDate = selectedDate,
                    displayIssueNumber = displayIssueNumber)
        }.toList()
    }

    /**
     * Sorting by END_DATE selects mode 1, and every other order selects mode 0.
     */
    @ItemListItem.DateDisplayingMode
    private fun guessDateDisplayingModeFrom(sortingOrder: SortingOrder): Long = when (sortingOrder) {
        SortingOrder.END_DATE -> 1L
        else -> 0L
    }

    private fun buildItemForModel(
            context: Context,
            modelItem: Item,
            leftIndentationInPx: Int = 0,
            background: Drawable? = null,
            displayProjectNameInternal: Boolean = true,
            displayParentNameInternal: Boolean = true,
            displayTags: Boolean = true,
            isDraggable: Boolean = false,
            selectedDate: Date? = null,
            displayIssueNumber: Boolean = false
    ): ItemListItem {
        val item = ItemListItem(context, modelItem)
        // Top-level rows use the model id as is, while subitems add SUBITEM_IDENTIFIER_INDENTATION
        // plus their indentation. For example, id 42 at depth 0 gives 42, and at an indentation of
        // 16 px gives 42 + SUBITEM_IDENTIFIER_INDENTATION + 16, so the same model at different
        // depths gets a distinct identifier.
        item.withIdentifier(modelItem.nonNullId + if (leftIndentationInPx == 0) 0 else
            SUBITEM_IDENTIFIER_INDENTATION + leftIndentationInPx)
                .withDateDisplayingMode(guessDateDisplayingModeFrom(sortingOrder))
                .withIsDraggable(isDraggable)
                .withStartIndentation(leftIndentationInPx)
                .withOnItemClick(onItemClickListener)
                .withOnItemLongClick(onItemLongClickListener)
                .withOnIconClick(onItemIconClickListener)
                .withOnMenuItemsClick(onMenuItemsClickListener)
                .withPriorityDisplaying(displayPriority)
                .withProjectTitleDisplaying(displayProjectNameInternal && displayProjectName)
                .withParentTitleDisplaying(displayParentNameInternal && displayParentName)
                .withTagsDisplaying(displayTags)
                .withAssigneeDisplaying(displayAssignee)
                .withSelectedDate(selectedDate)
                .withDateDisplaying(displayDate)
                .withRecurringInstance(includeRecurringInstance)
                .withIssueNumberDisplaying(displayIssueNumber)

        if (background != null) {
            item.withFrontSideBackground(background)
        }

        // Handle item expand logic
        item.withOnExpandableIconClick { v: View ->
            if (modelItem.getRegularNonAttachmentSubitems().isNotEmpty()) {
                // Each nesting level adds one more dimension step to the parent's indentation, so
                // deeper subitems shift further right.
                val newLeftIndentation = leftIndentationInPx + context.resources.getDimensionPixelOffset(R.dimen.list_item_subitem_single_indentation)
                val subItemBackground: Drawable = ColorDrawable(context.getColorFromAttr(R.attr.subItemBackgroundColor))
                // Subitems are rebuilt on every icon click and replace any earlier list. They hide
                // project, parent and tags, are not draggable, have no selected date and hide the
                // issue number.
                item.withSubItems(modelItem.getRegularNonAttachmentSubitems().map { subItem ->
                    buildItemForModel(context, subItem, newLeftIndentation, subItemBackground,
                            displayProjectNameInternal = false, displayParentNameInternal = false, displayTags = false)
                })
            }

            // Runs even when a model has no subitems, and the position is looked up at click time
            // so it reflects the list's current order.
            toggleExpandable(getPosition(item))
        }
        return item
    }

    override fun expand(position: Int, notifyItemChanged: Boolean) {
        try {
            super.expand(position, notifyItemChanged)
            // Reached only when the base expand returned without throwing, so the listener never
            // hears about a failed expand.
            onCollapsedStateChangedListener?.onItemExpanded(position)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e("DiffUtils, expand exception", e)
            // The error is wrapped with an "Expand" label so it can be told apart from collapse
            // failures when it is reported.
            Injection.provideAnalytics().trackException(RecyclerIndexOutOfBoundsException("Expand", e.message))
        }
    }

    override fun collapse(position: Int, notifyItemChanged: Boolean) {
        try {
            super.collapse(position, notifyItemChanged)
            // Same as expand: the listener is notified only after a successful collapse.
            onCollapsedStateChangedListener?.onItemCollapsed(position)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e("DiffUtils, collapse exception", e)
            // Uses the "Collapse" label for the same kind of report.
            Injection.provideAnalytics().trackException(RecyclerIndexOutOfBoundsException("Collapse", e.message))
        }
    }
}
