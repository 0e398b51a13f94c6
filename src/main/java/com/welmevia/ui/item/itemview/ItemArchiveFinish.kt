/*
 * Completes an archive from the item view model: it ends the sync pull, shows the archived
 * notification, plays sound and vibration, logs analytics, then exits the view.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.R
import com.welmevia.app.analytics.event.TrackItemActionEventCommand
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.helper.SoundPoolHelper
import com.welmevia.helper.SystemHelper

fun ItemViewViewModel.finishItemArchive(){
	syncManager.pullSyncFinished()
	view.showScreenNotification(context.getString(R.string.toast_item_archived))
	SoundPoolHelper.getInstance().playActionSound()
	SystemHelper.playVibration()
	// The category is fixed to Task.
	TrackItemActionEventCommand(ItemCategory.Task,
			TrackItemActionEventCommand.ItemAction.ARCHIVE).track()
	view.exit()
}
