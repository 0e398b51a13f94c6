package com.welmevia.ui.item.base

import android.content.Context
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.helper.SoundPoolHelper
import com.welmevia.ui.informing.popupnotificator.OnScreenNotificator

/**
 * Carries out a confirmed duplicate: a new pending item with the original's fields and title is
 * stored under the same parent, with copies of its subitems, and sent with the pending changes.
 */
class ItemDuplicatingCallbackHandler {

    fun onDuplicateConfirmed(context: Context, id: Long, notificator: OnScreenNotificator) {
        val repository = Injection.provideItemsRepository()
        val original = repository.query(ItemByInternalIdQuery(id)) ?: return
        val copy = NewItemFactory.copyItem(original, original.title)
        repository.putAndNotify(copy)
        // Subitems are copied under the new item once it has its local id.
        for (subItem in original.getRegularNonAttachmentSubitems()) {
            repository.put(NewItemFactory.copySubItem(subItem, copy.nonNullId, copy.guid))
        }
        Injection.provideSyncManager().requestSendOfPendingChanges()
        notificator.showScreenNotification(context, context.getString(R.string.toast_item_duplicated))
        SoundPoolHelper.getInstance().playActionSound()
    }
}
