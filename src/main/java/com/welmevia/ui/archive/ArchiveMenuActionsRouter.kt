/*
 * Turns a menu choice on an archived item into a confirmation dialog: restore, restore as a copy,
 * or delete. Each branch first asks NotPermittedDialogFragment.checkActionPermitted and stops if
 * the action is refused. It then shows the dialog only while the fragment is at least resumed,
 * passing the item's externalId and guid, a copy flag for restores, and the caller's marker. Any
 * other menu action is ignored, and nothing is retried if the fragment is not resumed.
 */
package com.welmevia.ui.archive

import androidx.lifecycle.Lifecycle
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.ui.base.BaseFragment
import com.welmevia.ui.dialog.ConfirmDeleteDialog
import com.welmevia.ui.dialog.ConfirmRestoreDialog
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.ItemMenuAction

class ArchiveMenuActionsRouter {

    fun onDoMenuAction(item: Item, itemAction: ItemMenuAction, fragment: BaseFragment,
                       marker: String = MARKER_PARENT_ITEM) {
        // The hosting activity serves as the context for the permission check.
        val context = fragment.baseActivity

        when (itemAction) {
            ItemMenuAction.RESTORE -> {
                if (!NotPermittedDialogFragment.checkActionPermitted(context, ItemAction.Restore, item)) {
                    return
                }

                // Below RESUMED the dialog is skipped silently, so a tap that lands while the
                // fragment is pausing has no effect.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ConfirmRestoreDialog.show(fragment,
                            App.getString_(if (item.isProject) R.string.dialog_restore_project_title else R.string.dialog_restore_item_title),
                            item.externalId, item.guid, false, marker)
                }
            }
            // Uses the same Restore permission as a plain restore; only the title and the copy
            // flag (true) differ.
            ItemMenuAction.RESTORE_COPY -> {
                if (!NotPermittedDialogFragment.checkActionPermitted(context, ItemAction.Restore, item)) {
                    return
                }

                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ConfirmRestoreDialog.show(fragment,
                            App.getString_(if (item.isProject) R.string.dialog_restore_project_copy_title else R.string.dialog_restore_item_copy_title),
                            item.externalId, item.guid, true, marker)
                }
            }
            // Checks the Delete permission; the delete dialog takes no copy flag.
            ItemMenuAction.DELETE -> {
                if (!NotPermittedDialogFragment.checkActionPermitted(context, ItemAction.Delete, item)) {
                    return
                }

                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ConfirmDeleteDialog.show(fragment,
                            App.getString_(if (item.isProject) R.string.dialog_delete_project_title else R.string.dialog_delete_item_title),
                            item.externalId, item.guid, marker)
                }
            }
            else -> {
            }
        }
    }

    companion object {

        /**
         * Default marker when the caller gives none; callers can pass MARKER_CHILD_ITEM instead.
         */
        const val MARKER_PARENT_ITEM = "markerParentItem"
        const val MARKER_CHILD_ITEM = "markerChildItem"
    }
}
