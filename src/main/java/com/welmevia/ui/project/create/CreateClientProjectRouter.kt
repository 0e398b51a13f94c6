/*
 * The create methods run one shared private check, isPermitted, which differs only in headline and
 * analytics trigger. When it passes, a missing item is replaced by a new one with default
 * permissions. openEditor then starts ProjectEditorActivity, with a shared-element animation only
 * when a transition is both wanted and possible.
 */
package com.welmevia.ui.project.create

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.analytics.event.TrackUpgradePromptEventCommand
import com.welmevia.data.model.NewItemFactory
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.permission.validator.AddItemAvailableValidator
import com.welmevia.helper.TransitionHelper
import com.welmevia.ui.project.edit.ProjectEditorActivity
import com.welmevia.ui.upgradeaccount.dialog.UpgradeAccountDialog

/**
 * Opens the editor of a new project or client, once the account may add one (otherwise the
 * upgrade dialog is shown and the prompt tracked, as CreateItemRouter does for items).
 */
class CreateClientProjectRouter {

    /**
     * Although it reads as a check, a false result has already shown the upgrade dialog and
     * tracked the prompt, and each call that returns false shows the dialog again.
     */
    fun isProjectCreatePermitted(activity: Activity): Boolean =
            isPermitted(activity, R.string.upgrade_account_dialog_headline_add_project_denied, TrackUpgradePromptEventCommand.Trigger.PROJECTS)

    private fun isClientCreatePermitted(activity: Activity): Boolean =
            isPermitted(activity, R.string.upgrade_account_dialog_headline_add_client_denied, TrackUpgradePromptEventCommand.Trigger.CLIENTS)

    /**
     * A null project is a new one with the default permissions. isClientSelectionAllowed is false
     * where the project's client is already fixed (created from a client's screen).
     */
    @JvmOverloads
    fun createProject(activity: Activity, project: Item?, transitionView: View?,
                      withTransition: Boolean = transitionView != null, isClientSelectionAllowed: Boolean = true) {
        // On refusal, no item is created and no editor opens.
        if (!isProjectCreatePermitted(activity)) {
            return
        }
        // A given project is passed on as it is; only a null one is replaced by a new Project
        // item.
        openEditor(activity, ItemCategory.Project, project ?: newItem(ItemCategory.Project), transitionView, withTransition, isClientSelectionAllowed)
    }

    /**
     * withTransition defaults to whether a view was given; passing a view without the flag
     * therefore animates.
     */
    @JvmOverloads
    fun createClient(activity: Activity, client: Item?, transitionView: View?, withTransition: Boolean = transitionView != null) {
        if (!isClientCreatePermitted(activity)) {
            return
        }
        // Client selection is always off for a client.
        openEditor(activity, ItemCategory.Client, client ?: newItem(ItemCategory.Client), transitionView, withTransition, false)
    }

    private fun isPermitted(activity: Activity, @StringRes headline: Int, trigger: TrackUpgradePromptEventCommand.Trigger): Boolean {
        // The validator takes no arguments, so projects and clients face the same limit; only the
        // headline and trigger differ.
        if (!AddItemAvailableValidator().isPermitted()) {
            UpgradeAccountDialog.Builder(activity)
                    .setHeadline(activity.getString(headline))
                    .build()
                    .show()
            TrackUpgradePromptEventCommand(trigger).track()
            return false
        }
        return true
    }

    private fun newItem(category: ItemCategory): Item {
        val item = NewItemFactory.instantiateItem(category)
        // The default permissions are built from the new item itself, so the item must exist
        // before they are set.
        item.setPermissions(Injection.provideDefaultPermissionsFactory().buildDefaultPermissionsForItem(item))
        return item
    }

    private fun openEditor(activity: Activity, category: ItemCategory, item: Item, transitionView: View?,
                           withTransition: Boolean, isClientSelectionAllowed: Boolean) {
        // It stays null unless a transition is built, and a null bundle starts the editor without
        // animation.
        var bundle: Bundle? = null
        // withTransition set with a null view still gives no animation.
        if (withTransition && transitionView != null) {
            val pairs = TransitionHelper.safelyCreateTransitionPairs(transitionView)
            bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs).toBundle()
        }
        // The editor learns whether it was opened with a transition from whether a bundle was
        // built.
        val intent = ProjectEditorActivity.getStartIntent(activity, category, item, bundle != null, isClientSelectionAllowed)
        ContextCompat.startActivity(activity, intent, bundle)
    }
}
