package com.welmevia.ui.item.itemlist

import android.content.Context
import com.welmevia.R
import com.welmevia.app.Const
import com.welmevia.app.Injection
import com.welmevia.app.analytics.event.TrackItemActionEventCommand
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.helper.SoundPoolHelper
import com.welmevia.helper.SystemHelper
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator

/**
 * Carries out a delete that a list screen's confirm dialog approved: the item (or one occurrence
 * of a recurring item) is marked removed locally and sent with the pending changes.
 */
class ItemRemovingCallbackHandler {

    fun onDeleteConfirmed(context: Context, id: Long, notificator: OnScreenNotificator) {
        val repository = Injection.provideItemsRepository()
        val item = repository.query(ItemByInternalIdQuery(id)) ?: return
        repository.removeAndNotify(item)
        // An item the server never saw has nothing to send.
        if (item.externalId != 0L) {
            Injection.provideSyncManager().requestSendOfPendingChanges()
        }
        notificator.showScreenNotification(context, context.getString(R.string.toast_item_deleted))
        onDeleted(item.category)
    }

    fun onDeleteRecurringConfirmed(context: Context, deleteInstance: Boolean, itemInstance: ItemInstance?,
                                   notificator: OnScreenNotificator) {
        itemInstance ?: return
        val parentItem = itemInstance.item
        // The whole series goes when asked for, or when the occurrence has no parent to keep.
        if (!deleteInstance && parentItem != null) {
            onDeleteConfirmed(context, parentItem.nonNullId, notificator)
            return
        }
        itemInstance.setIsDeleted(true)
        itemInstance.setIsPending(true)
        Injection.provideItemsRepository().putInstance(itemInstance)
        Injection.provideSyncManager().requestSendOfPendingChanges()
        notificator.showScreenNotification(context, context.getString(R.string.toast_item_instance_deleted_template,
                Const.ITEM_INSTANCE_DATE_FORMAT.format(itemInstance.dateInstanceCombined)))
        onDeleted(parentItem?.category)
    }

    private fun onDeleted(category: com.welmevia.data.model.item.ItemCategory?) {
        SoundPoolHelper.getInstance().playActionSound()
        SystemHelper.playVibration()
        TrackItemActionEventCommand(category ?: com.welmevia.data.model.item.ItemCategory.Task,
                TrackItemActionEventCommand.ItemAction.DELETE).track()
    }
}
