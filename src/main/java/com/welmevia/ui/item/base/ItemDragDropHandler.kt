/*
 * Turns a drag that has already moved a row in the adapter into a new priority for the moved item.
 * It checks the Modify permission and reads the priorities of the rows now next to it. It then
 * picks a value between them, or 10 beyond a single neighbour. When the check or the gap fails,
 * the row is moved back. Otherwise the router from Injection stores the result.
 */
package com.welmevia.ui.item.base

import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemPriority
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.CompletedListItem
import com.welmevia.ui.item.OverdueListItem
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

class ItemDragDropHandler : IItemDragDropHandler {

    override fun requestDragDropItem(activity: BaseActivity, fastItemAdapter: FastItemAdapter<*>, oldPosition: Int, newPosition: Int, callback: OnItemDragDropListener?) {
        if (newPosition == oldPosition) {
            return
        }
        // The adapter already shows the row at its new place, so the moved item is read from
        // newPosition.
        val item = fastItemAdapter.adapterItems[newPosition] as ItemListItem
        if (!NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.Modify, item.model)) {
            // Undoes the visual move so the list matches the unchanged priority.
            WelmeviaDragDropUtil.onRestoreItemOldPosition(fastItemAdapter, newPosition, oldPosition)
            return
        }

        // Get priority
        var priority: Int = item.model.priority
        // Find the left and right adapterItems
        val left = if (newPosition == 0) null else fastItemAdapter.adapterItems[newPosition - 1] as IItem<*, *>?
        val right = if (newPosition == fastItemAdapter.adapterItemCount - 1) null else fastItemAdapter.adapterItems[newPosition + 1] as IItem<*, *>?

        // Get priority of left and right. Skip invalid
        val leftPriority =
                if (left != null && left !is OverdueListItem) {
                    (left as ItemListItem).model.priority
                } else {
                    // An OverdueListItem above counts as no left neighbour.
                    null
                }

        val rightPriority =
                if (right != null && right !is CompletedListItem) {
                    (right as ItemListItem).model.priority
                } else {
                    // Likewise, a CompletedListItem below counts as no right neighbour.
                    null
                }

        // Add some padding if needed
        if (leftPriority != null && rightPriority != null) {
            // Higher rows hold higher priorities, and integer division takes the midpoint, e.g.
            // left 110 and right 100 give 105.
            priority = (leftPriority + rightPriority) / 2

            // Neighbours less than two apart, such as 101 and 100, leave no gap, so the move is
            // undone.
            if (priority == leftPriority || priority == rightPriority) {
                // No padding, can't move!
                WelmeviaDragDropUtil.onRestoreItemOldPosition(fastItemAdapter, newPosition, oldPosition)
                return
            }
        } else if (leftPriority == null && rightPriority == null) {
            // No neighbour to compare with, so the current priority is kept.
        } else if (leftPriority == null) {
            // At the top of the valid run the item goes 10 above the row below, e.g. right 50
            // gives 60.
            priority = rightPriority!! + 10
        } else if (rightPriority == null) {
            // At the bottom it goes 10 below the row above, e.g. left 25 gives 15, but never under
            // ItemPriority.LOW_MIN.
            priority = leftPriority - 10
            if (priority < ItemPriority.LOW_MIN) {
                priority = ItemPriority.LOW_MIN
            }
        }
        // The router is fetched on every drop and sends the adapter position back through the
        // callback.
        val router = Injection.provideItemDragDropRouter()
        router.updateItemPriority(item.model, priority, newPosition, callback)
    }
}
