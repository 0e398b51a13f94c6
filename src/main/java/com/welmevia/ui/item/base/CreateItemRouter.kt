/*
 * Gates item creation behind AddItemAvailableValidator and, when allowed, opens ItemEditorActivity
 * for the given item. A shared-element transition is used when a source view is supplied. When
 * creation is not permitted, the user sees an upgrade-account dialog and an upgrade-prompt
 * analytics event is tracked instead.
 */
package com.welmevia.ui.item.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.welmevia.R
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.permission.validator.AddItemAvailableValidator
import com.welmevia.helper.TransitionHelper
import com.welmevia.ui.item.itemedit.ItemEditorActivity
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog

class CreateItemRouter {

    /**
     * On false, the dialog has already been shown and the event tracked, so callers only need to
     * stop.
     */
    fun isItemCreatePermitted(activity: Activity): Boolean {
        val addItemAvailableValidator = AddItemAvailableValidator()
        if (!addItemAvailableValidator.isPermitted()) {
            UpgradeAccountDialog.Builder(activity)
                    .setHeadline(activity.getString(R.string.upgrade_account_dialog_headline_add_item_denied))
                    .build()
                    .show()
            TrackUpgradePromptEventCommand(TrackUpgradePromptEventCommand.Trigger.ITEMS).track()
            return false
        }
        return true
    }

    fun createItem(activity: Activity, item: Item, transitionView: View?, isParentSelectionAllowed: Boolean = true) {
        if (!isItemCreatePermitted(activity)) {
            return
        }

        // The bundle stays null when there is no transition view, and the editor then starts
        // without scene-transition options. The editor's third argument tells it whether a
        // transition view was supplied.
        var bundle: Bundle? = null
        if (transitionView != null) {
            val transitions = ArrayList<Pair<View, String>>()
            val transitionsArray = TransitionHelper.safelyCreateTransitionPairs(transitionView)

            transitions.addAll(listOf(*transitionsArray))
            bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *transitions.toTypedArray()).toBundle()
        }
        ContextCompat.startActivity(activity, ItemEditorActivity.getIntent(activity, item, transitionView != null, isParentSelectionAllowed), bundle)
    }

}
