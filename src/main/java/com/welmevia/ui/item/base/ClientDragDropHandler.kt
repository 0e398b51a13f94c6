/*
 * Turns a drag-and-drop move in a client list into a new priority for the moved client, derived
 * from its neighbours at the drop position. The result is handed to the drag-drop router, which
 * takes the new position and the optional callback with it. If the user may not modify the client,
 * the move is undone in the adapter instead.
 */
package com.welmevia.ui.item.base

import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemPriority
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.client.list.ClientListItem
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

class ClientDragDropHandler {

    fun requestDragDropItem(activity: BaseActivity, fastItemAdapter: FastItemAdapter<ClientListItem>, oldPosition: Int, newPosition: Int, callback: OnItemDragDropListener?) {
        if (newPosition == oldPosition) {
            return //no need to do anything, position of item hasn't changed
        }
        // The adapter has already moved the item by this point, so the dragged item is read at its
        // new position and its neighbours sit at newPosition - 1 and newPosition + 1.
        val item = fastItemAdapter.adapterItems[newPosition]
        if (!NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.Modify, item.model)) {
            WelmeviaDragDropUtil.onRestoreItemOldPosition(fastItemAdapter, newPosition, oldPosition)
            return
        }

        var newPriority = item.model.priority!!
        val topItem = if (newPosition == 0) null else fastItemAdapter.adapterItems[newPosition - 1]
        val bottomItem = if (newPosition == fastItemAdapter.adapterItemCount - 1) null else fastItemAdapter.adapterItems[newPosition + 1]
        val topPriority = if (topItem == null) null else topItem.model.priority
        val bottomPriority = if (bottomItem == null) null else bottomItem.model.priority

        // Neighbours are treated as ordered by descending priority. Between top 100 and bottom 80
        // the item gets the midpoint 90. Dropped first above 80, it gets 90. Dropped last below
        // 20, it gets 10, raised to ItemPriority.LOW_MIN if that is lower.
        if (topPriority != null && bottomPriority != null) { //we are not the first and not last
            newPriority = (topPriority + bottomPriority) / 2
        } else if (topPriority == null) { // we are first
            newPriority = bottomPriority!! + 10
        } else if (bottomPriority == null) { // second check for readability
            newPriority = topPriority - 10
            newPriority = if (newPriority < ItemPriority.LOW_MIN) ItemPriority.LOW_MIN else newPriority
        }
        Injection.provideItemDragDropRouter().updateItemPriority(item.model, newPriority, newPosition, callback)
    }
}
