/*
 * Runs after a project row has been dragged within the list. If the user may not modify the
 * dropped project, the row goes back to where it was. Otherwise a new priority is derived from the
 * rows now above and below it and passed to the drag-drop router, together with the new position
 * and the callback.
 */
package com.welmevia.ui.item.base

import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemPriority
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.project.list.ProjectListItem
import com.welmevia.widget.drag.WelmeviaDragDropUtil
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

/**
 * Gives a dragged project a new priority from its new neighbours, as ClientDragDropHandler does
 * for clients: priorities descend down the list, the top gets bottom + 10, the bottom top - 10.
 */
class ProjectDragDropHandler : IItemDragDropHandler {

    /**
     * Reads the dropped item at newPosition, so the adapter must already show the move. A drop on
     * the starting position does nothing.
     */
    override fun requestDragDropItem(activity: BaseActivity, fastItemAdapter: FastItemAdapter<*>, oldPosition: Int, newPosition: Int, callback: OnItemDragDropListener?) {
        if (newPosition == oldPosition) {
            return
        }
        val item = fastItemAdapter.adapterItems[newPosition] as ProjectListItem
        if (!NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.Modify, item.model)) {
            WelmeviaDragDropUtil.onRestoreItemOldPosition(fastItemAdapter, newPosition, oldPosition)
            return
        }

        val topPriority = if (newPosition == 0) null else (fastItemAdapter.adapterItems[newPosition - 1] as ProjectListItem).model.priority
        val bottomPriority = if (newPosition == fastItemAdapter.adapterItemCount - 1) null
                else (fastItemAdapter.adapterItems[newPosition + 1] as ProjectListItem).model.priority

        // Example: neighbours 41 above and 20 below give (41 + 20) / 2 = 30, since integer
        // division rounds down. At the top over 50 the project gets 60. Last, under 5, it gets 5 -
        // 10, raised to ItemPriority.LOW_MIN when that is higher. Alone in the list it keeps its
        // own priority.
        val newPriority = when {
            topPriority != null && bottomPriority != null -> (topPriority + bottomPriority) / 2
            bottomPriority != null -> bottomPriority + 10
            topPriority != null -> maxOf(topPriority - 10, ItemPriority.LOW_MIN)
            else -> item.model.priority!!
        }
        Injection.provideItemDragDropRouter().updateItemPriority(item.model, newPriority, newPosition, callback)
    }
}
