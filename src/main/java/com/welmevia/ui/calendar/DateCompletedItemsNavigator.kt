/*
 * Opens the popup screen of completed items for one date and assignee, passing the current user's
 * id into the intent that ChildGroupActivity builds.
 */
package com.welmevia.ui.calendar

import android.app.Activity
import android.content.Intent
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.item.base.PopupItemsNavigator
import org.threeten.bp.LocalDate

class DateCompletedItemsNavigator(
        private val activity: Activity,
        private val date: LocalDate,
        private val assigneeId: Long,
        private val currentUserId: Long
) : PopupItemsNavigator(activity) {

    override fun getPopupScreenIntent(): Intent {
        return ChildGroupActivity.getDateCompletedStartIntent(activity, date, assigneeId, currentUserId )
    }
}
