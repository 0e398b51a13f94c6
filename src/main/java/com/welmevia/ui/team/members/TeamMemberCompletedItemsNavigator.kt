/*
 * Popup navigator whose popup screen is the team-member completed-items screen for the given
 * contact id, built by ChildGroupActivity; everything else comes from PopupItemsNavigator.
 */
package com.welmevia.ui.team.members

import android.app.Activity
import android.content.Intent
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.item.base.PopupItemsNavigator

class TeamMemberCompletedItemsNavigator(private val activity: Activity,
                                        private val contactExternalId: Long)
    : PopupItemsNavigator(activity) {

    override fun getPopupScreenIntent(): Intent {
        return ChildGroupActivity.getTeamMemberCompletedIntent(activity, contactExternalId)
    }
}
