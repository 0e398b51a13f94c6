package com.welmevia.ui.project.view

import android.app.Activity
import android.content.Intent
import com.welmevia.ui.item.base.ChildGroupActivity
import com.welmevia.ui.item.base.PopupItemsNavigator

class ProjectCompletedItemsNavigator(
        private val activity: Activity,
        private val projectInternalId: Long
) : PopupItemsNavigator(activity) {

    /**
     * A new Intent is built on each call and never cached.
     */
    override fun getPopupScreenIntent(): Intent =
        ChildGroupActivity.getProjectCompletedStartIntent(activity, projectInternalId)
}
