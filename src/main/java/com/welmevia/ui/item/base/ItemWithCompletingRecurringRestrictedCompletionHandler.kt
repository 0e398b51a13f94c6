package com.welmevia.ui.item.base

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.isRecurring
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.item.itemview.ItemViewActivity

/**
 * [ItemCompletionHandler] for lists that show a recurring item once rather than per occurrence:
 * such a row can't tell which occurrence to complete, so its icon opens the item instead, where a
 * single occurrence is completed.
 */
class ItemWithCompletingRecurringRestrictedCompletionHandler : IItemCompletionHandler {

    private val completionHandler = ItemCompletionHandler()

    override fun toggleItemCompletionState(item: Item,
                                           completionRouter: ItemCompletionRouter,
                                           activity: BaseActivity,
                                           completeCallback: OnItemCompleteListener?,
                                           restoreCallback: OnItemRestoreListener?,
                                           fragmentManager: FragmentManager) {
        if (item.isRecurring && !item.isCompleted) {
            ContextCompat.startActivity(activity, ItemViewActivity.getStartIntent(activity, item.nonNullId, false, false), null)
            return
        }
        completionHandler.toggleItemCompletionState(item, completionRouter, activity, completeCallback, restoreCallback, fragmentManager)
    }
}
