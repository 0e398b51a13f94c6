/*
 * Saves a dropped item's new priority and reacts to it. The item is marked pending with a new
 * version, written through the repository, queued for sync, tracked as a drag-drop action, and
 * confirmed with sound, vibration and the callback. Items flagged isRemoval are skipped entirely,
 * so their callback is not called.
 */
package com.welmevia.ui.item.base

import com.welmevia.app.analytics.event.TrackItemActionEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.SoundPoolHelper
import com.welmevia.helper.SystemHelper

class ItemDragDropRouter(
        private val syncManager: SyncManager,
        private val itemsRepository: ItemRepository
) : IItemDragDropRouter {

    override fun updateItemPriority(item: Item, newPriority: Int, adapterPosition: Int, callback: OnItemDragDropListener?) {
        if (!item.isRemoval) {
            item.priority = newPriority
            item.isPending = true
            item.updateVersion()
            itemsRepository.putAndNotify(item)

            // This runs after the write, so the pending item is already in the repository when
            // sending is requested.
            syncManager.requestSendOfPendingChanges()

            val category = item.category
            val action = TrackItemActionEventCommand.ItemAction.DRAGDROP
            TrackItemActionEventCommand(category, action).track()

            SoundPoolHelper.getInstance().playActionSound()
            SystemHelper.playVibration()

            callback?.onItemDropConfirmed(item, adapterPosition)
        }
    }
}
