/*
 * An ItemTouchHelper callback for vertical dragging only; no swipe directions are declared and
 * onSwiped does nothing. onMove forwards each step and records the first from position and the
 * latest to position. clearView, run when the gesture ends, reports that pair once and resets both
 * to NO_POSITION for the next drag. setIsDragEnabled switches both the long-press start and the
 * drag directions.
 */
package com.welmevia.widget.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback

/**
 * Reorders list rows by long-press drag while dragging is enabled. Each step goes to
 * [ItemTouchCallback.itemTouchOnMove]; the drop reports the start and end positions of the whole
 * drag once. Pull-to-refresh is off during a drag. With an [itemAdapter], a row is dropped only over
 * rows of its own kind (not over group headers).
 */
class WelmeviaDragCallback(
    private val itemAdapter: FastItemAdapter<*>? = null,
    private val swipeRefreshLayout: SwipeRefreshLayout?,
    private val itemTouchCallback: ItemTouchCallback,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    private var isDragEnabled = true
    /**
     * Only the first onMove of a drag sets it, so it stays the row's starting position while later
     * steps carry the row on.
     */
    private var dragFrom = RecyclerView.NO_POSITION
    private var dragTo = RecyclerView.NO_POSITION

    fun setIsDragEnabled(enabled: Boolean) {
        isDragEnabled = enabled
    }

    override fun isLongPressDragEnabled() = isDragEnabled

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (isDragEnabled) super.getDragDirs(recyclerView, viewHolder) else 0

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val adapter = itemAdapter ?: return true
        val currentItem = adapter.getItem(current.adapterPosition)
        val targetItem = adapter.getItem(target.adapterPosition)
        // Rows of different classes, or positions with no item in the adapter, refuse the drop.
        return currentItem != null && targetItem != null && currentItem.javaClass == targetItem.javaClass
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Later steps of the same drag leave the start untouched.
        if (dragFrom == RecyclerView.NO_POSITION) {
            dragFrom = from
        }
        dragTo = to
        return itemTouchCallback.itemTouchOnMove(from, to)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Refresh is turned back on in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            swipeRefreshLayout?.isEnabled = false
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        swipeRefreshLayout?.isEnabled = true
        // A drag that never moved leaves both at NO_POSITION, so no drop is reported; a drag back
        // to its start still reports equal positions.
        if (dragFrom != RecyclerView.NO_POSITION && dragTo != RecyclerView.NO_POSITION) {
            itemTouchCallback.itemTouchDropped(dragFrom, dragTo)
        }
        dragFrom = RecyclerView.NO_POSITION
        dragTo = RecyclerView.NO_POSITION
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
