/*
 * Toggles an item between completed and restored. Items that cannot be completed are ignored. The
 * permission check runs for the action that matches the current state. The router then gets the
 * matching request, and only the callback for that direction is passed on.
 */
package com.welmevia.ui.item.base

import androidx.fragment.app.FragmentManager
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.isCompletable
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener

class ItemCompletionHandler : IItemCompletionHandler {

    override fun toggleItemCompletionState(item: Item,
                                           completionRouter: ItemCompletionRouter,
                                           activity: BaseActivity,
                                           completeCallback: OnItemCompleteListener?,
                                           restoreCallback: OnItemRestoreListener?,
                                           fragmentManager: FragmentManager
    ) {
        if (!item.isCompletable) {
            return  // Completion state can't be toggled.
        }
        // A completed item is checked for Restore, and any other item for CompleteAssign.
        val action = if (item.isCompleted) ItemAction.Restore else ItemAction.CompleteAssign
        // If the check refuses, the call stops here and the router is never reached.
        if (!NotPermittedDialogFragment.checkActionPermitted(activity, action, item)) {
            return
        }
        if (item.isCompleted) {
            completionRouter.requestRestoreItem(item, restoreCallback, fragmentManager)
        } else {
            completionRouter.requestCompleteItem(item, completeCallback, fragmentManager)
        }
    }
}
