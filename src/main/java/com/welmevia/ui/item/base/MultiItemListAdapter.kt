package com.welmevia.ui.item.base

import android.content.Context
import android.view.View
import com.welmevia.api.exception.RecyclerIndexOutOfBoundsException
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.ui.item.CompletedListItem
import com.welmevia.widget.SwipeFastAdapter
import timber.log.Timber
import java.util.Date

/**
 * Item list adapter whose rows may be of several kinds: item rows built as by [ItemListAdapter],
 * plus group rows such as the "completed" row ([getCompletedItem]) or other list items of the
 * screen (projects of a client).
 */
class MultiItemListAdapter(
        context: Context,
        sortingOrder: SortingOrder,
        displayProjectName: Boolean = true,
        displayParentName: Boolean = true,
        displayAssignee: Boolean = true,
        displayDate: Boolean = true,
        includeRecurringInstance: Boolean = true,
        onItemClickListener: OnItemClickListener? = null,
        onItemLongClickListener: OnItemLongClickListener? = null,
        onItemIconClickListener: OnItemIconClickListener? = null,
        onMenuItemClickListener: OnListMenuItemClickListener? = null,
        private var onCollapsedStateChangedListener: OnCollapsedStateChangedListener? = null
) : SwipeFastAdapter<BaseListItem<*, *, *, *>>() {

    constructor(context: Context,
                defaultSortingOrder: SortingOrder,
                onItemClickListener: OnItemClickListener?,
                onItemIconListener: OnItemIconClickListener?,
                onListMenuItemClickListener: OnListMenuItemClickListener?
    ) : this(context, defaultSortingOrder,
            onItemClickListener = onItemClickListener,
            onItemIconClickListener = onItemIconListener,
            onMenuItemClickListener = onListMenuItemClickListener)

    /**
     * Builds the item rows; a row's expand click looks the row up and toggles it in this adapter.
     */
    private val rowBuilder = object : ItemListAdapter(context, sortingOrder, displayProjectName, displayParentName,
            displayAssignee, displayDate, includeRecurringInstance, onItemClickListener, onItemLongClickListener,
            onItemIconClickListener, onMenuItemClickListener) {
        override fun getPosition(item: ItemListItem): Int = this@MultiItemListAdapter.getPosition(item)
        override fun toggleExpandable(position: Int) = this@MultiItemListAdapter.toggleExpandable(position)
    }

    /**
     * Item rows for the models; with [allowDragging] false no row can be dragged whatever the order.
     */
    fun getNewList(items: List<Item>, selectedDate: Date? = null, allowDragging: Boolean = true): List<BaseListItem<*, *, *, *>> =
            rowBuilder.getNewList(items, selectedDate).onEach { if (!allowDragging) it.withIsDraggable(false) }

    /**
     * The "completed" group row with its item count; [onClick] gets the clicked row.
     */
    fun getCompletedItem(count: Int, onClick: (View) -> Unit): BaseListItem<*, *, *, *> =
            CompletedListItem(count).withOnGroupClickListener { view -> onClick(view) }

    fun setSortingOrder(sortingOrder: SortingOrder) {
        rowBuilder.sortingOrder = sortingOrder
    }

    fun setOnCollapsedStateChangedListener(listener: OnCollapsedStateChangedListener?) {
        onCollapsedStateChangedListener = listener
    }

    override fun expand(position: Int, notifyItemChanged: Boolean) {
        try {
            super.expand(position, notifyItemChanged)
            onCollapsedStateChangedListener?.onItemExpanded(position)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e, "expand failed")
            Injection.provideAnalytics().trackException(RecyclerIndexOutOfBoundsException("Expand", e.message))
        }
    }

    override fun collapse(position: Int, notifyItemChanged: Boolean) {
        try {
            super.collapse(position, notifyItemChanged)
            onCollapsedStateChangedListener?.onItemCollapsed(position)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e, "collapse failed")
            Injection.provideAnalytics().trackException(RecyclerIndexOutOfBoundsException("Collapse", e.message))
        }
    }
}
