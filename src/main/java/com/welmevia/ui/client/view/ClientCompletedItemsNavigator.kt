/*
 * Supplies the popup screen intent for the base navigator: ChildGroupActivity's client
 * completed-items start intent for the stored client id.
 */
package com.welmevia.ui.client.view

import android.app.Activity
import android.content.Intent
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.item.base.PopupItemsNavigator

class ClientCompletedItemsNavigator(
        private val activity: Activity,
        private val clientId: Long
) : PopupItemsNavigator(activity) {

    override fun getPopupScreenIntent(): Intent = ChildGroupActivity.getClientCompletedStartIntent(activity, clientId)
}
