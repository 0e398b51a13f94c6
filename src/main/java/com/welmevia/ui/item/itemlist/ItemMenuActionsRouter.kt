/*
 * Maps each swipe-menu action to one effect, and most actions first pass
 * NotPermittedDialogFragment.checkActionPermitted, which gates the effect on its result. Adding
 * creates a Task sub-item of the row's item. Commenting goes to the host activity when it listens
 * for comments, or else opens the item view. Deleting shows a confirm dialog whose result returns
 * to the fragment, and time tracking opens the time log.
 */
package com.welmevia.ui.item.itemlist

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.welmevia.data.OpenFileTask
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmDeleteItemDialog
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.ItemMenuAction
import com.welmevia.ui.item.base.CreateItemRouter
import com.welmevia.ui.item.base.OnClickCommentListener
import com.welmevia.ui.item.itemview.ItemViewActivity
import com.welmevia.ui.item.timelog.ItemTimeLogActivity

/**
 * Runs an action picked from an item row's swipe menu in a list screen. Archive actions
 * (restore, restore copy) belong to ArchiveMenuActionsRouter and are ignored here.
 */
class ItemMenuActionsRouter {

    fun onDoMenuAction(item: Item, action: ItemMenuAction, fragment: BaseFragment) {
        val activity = fragment.baseActivity
        when (action) {
            ItemMenuAction.ADD_ITEM -> {
                if (NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.AddSubItem, item)) {
                    CreateItemRouter().createItem(activity, NewItemFactory.instantiateSubItem(item, ItemCategory.Task), null, false)
                }
            }
            ItemMenuAction.COMMENT -> {
                // The host activity's own comment handling runs without a permission check here;
                // only the fallback that opens the item view is checked.
                val commentListener = activity as? OnClickCommentListener
                if (commentListener != null) {
                    commentListener.onClickComment(item)
                } else if (NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.Comment, item)) {
                    ContextCompat.startActivity(activity, ItemViewActivity.getStartIntent(activity, item.nonNullId, true, false), null)
                }
            }
            ItemMenuAction.DELETE -> {
                // The dialog is only shown while the screen is resumed, so its result has a listener.
                if (NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.Delete, item)
                        && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ConfirmDeleteItemDialog.show(fragment, item, false)
                }
            }
            // Opening a file is the one action here with no permission check; it runs as a task
            // over the activity.
            ItemMenuAction.OPEN_FILE -> OpenFileTask(activity, item).execute()
            ItemMenuAction.TIME_TRACKING -> {
                if (NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.Track, item))
                    ContextCompat.startActivity(activity, ItemTimeLogActivity.getStartIntent(activity, item), null)
            }
            else -> Unit
        }
    }
}
