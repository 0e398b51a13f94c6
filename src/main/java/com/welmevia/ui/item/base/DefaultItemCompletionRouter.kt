/*
 * Completes or restores an item, either through a confirmation dialog or at once, depending on the
 * user's showItemCompletionConfirmation preference. On the immediate path the item is changed
 * through its controller, SyncManager is asked to send pending changes, the action is tracked, and
 * a sound and vibration play before the optional callback runs. On the dialog path only the item
 * is passed to the dialog, and the callback is not called here.
 */
package com.welmevia.ui.item.base

import androidx.fragment.app.FragmentManager
import com.welmevia.app.analytics.event.TrackItemActionEventCommand
import com.welmevia.data.IUserPreferencesStore
import com.welmevia.data.controller.ItemControllerFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.SoundPoolHelper
import com.welmevia.helper.SystemHelper
import com.welmevia.ui.dialog.CompleteItemDialogFragment
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener
import com.welmevia.ui.dialog.RestoreItemDialogFragment

class DefaultItemCompletionRouter(private val syncManager: SyncManager,
                                  private val userPreferencesStore: IUserPreferencesStore) : ItemCompletionRouter {

    override fun requestCompleteItem(item: Item, callback: OnItemCompleteListener?, fragmentManager: FragmentManager) {
        val userPreferences = userPreferencesStore.loadUserPreferences()
        // Preferences are loaded on every request, so a changed setting applies from the next tap
        // on.
        if (userPreferences.showItemCompletionConfirmation) {
            val dialog = CompleteItemDialogFragment.newInstance(item)
            dialog.show(fragmentManager, "completeItemDialogFragment")
        } else {
            ItemControllerFactory().buildForItem(item).complete()
            // Sync is requested after the local change so that the send includes it.
            syncManager.requestSendOfPendingChanges()
            TrackItemActionEventCommand(item.getCategory(), TrackItemActionEventCommand.ItemAction.COMPLETE).track()
            SoundPoolHelper.getInstance().playActionSound()
            SystemHelper.playVibration()
            callback?.onItemCompleted(item)
        }
    }

    override fun requestRestoreItem(item: Item, callback: OnItemRestoreListener?, fragmentManager: FragmentManager) {
        val userPreferences = userPreferencesStore.loadUserPreferences()
        if (userPreferences.showItemCompletionConfirmation) {
            val dialog = RestoreItemDialogFragment.newInstance(item)
            dialog.show(fragmentManager, "restoreItemDialogFragment")
        } else {
            ItemControllerFactory().buildForItem(item).restore()
            syncManager.requestSendOfPendingChanges()
            TrackItemActionEventCommand(item.getCategory(), TrackItemActionEventCommand.ItemAction.RESTORE).track()
            SoundPoolHelper.getInstance().playActionSound()
            SystemHelper.playVibration()
            callback?.onItemRestored(item)
        }
    }
}
