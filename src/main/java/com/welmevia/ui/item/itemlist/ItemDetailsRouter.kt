/*
 * Opens the item view screen from the item list, but only after
 * NotPermittedDialogFragment.checkActionPermitted approves viewing the item. List entries without
 * a parent open with a scene transition built from the tapped row and the system navigation views,
 * and on phones the title view's params are also put into the intent. Entries with a parent, and
 * calls that pass a plain Item, start the screen with no animation. On tablets both the title
 * extras and the transition options are skipped. The history route opens the same screen with a
 * different flag and needs both view and comment permission.
 */
package com.welmevia.ui.item.itemlist

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.helper.TransitionHelper
import com.welmevia.helper.isTablet
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.NotPermittedDialogFragment
import com.welmevia.ui.item.base.ItemListItem
import com.welmevia.ui.item.fab.CreateItemFloatingMenu
import com.welmevia.ui.item.itemview.ItemViewActivity

class ItemDetailsRouter {

    /**
     * Entries with a parent skip the animated path and go through the plain Item route, which uses
     * the four-argument start intent.
     */
    fun goToItemDetails(
        fromActivity: BaseActivity,
        fromView: View,
        listItem: ItemListItem,
        toolbarView: View? = null,
        fabView: View? = null
    ) {
        if (listItem.parent == null) {
            goToItemDetails(fromActivity, fromView, listItem, null, toolbarView, fabView)
        } else {
            goToItemDetails(fromActivity, listItem.model)
        }
    }

    fun goToItemDetails(
        fromActivity: BaseActivity,
        fromView: View,
        listItem: ItemListItem,
        certainDate: String?,
        toolbarView: View? = null,
        fabView: View? = null
    ) {
        // When the check fails, nothing is launched and the floating menu stays visible.
        if (NotPermittedDialogFragment.checkActionPermitted(
                fromActivity,
                ItemAction.View,
                listItem.model
            )
        ) {
            if (listItem.parent == null) {
                // The row must contain a TextView with id li_i_title; a missing view or a view of
                // another type makes this cast throw.
                val titleView = fromView.findViewById<View>(R.id.li_i_title) as TextView
                val targetIntent =
                    getExistingItemViewStartIntent(fromActivity, listItem, titleView, certainDate)
                val animationBundle =
                    getExistingItemViewActivityOptions(fromActivity, fromView, fabView)
                ContextCompat.startActivity(
                    fromActivity,
                    targetIntent,
                    animationBundle?.toBundle()
                )
                // The menu is hidden after launch, and only when the passed fab view is a
                // CreateItemFloatingMenu.
                if (fabView is CreateItemFloatingMenu) {
                    fabView.hide(true)
                }
            } else {
                // Child entries keep the certain date but get no transition options; a null model
                // id is sent as 0.
                ContextCompat.startActivity(
                    fromActivity,
                    ItemViewActivity.getStartIntent(
                        fromActivity,
                        listItem.model.id ?: 0,
                        certainDate
                    ),
                    null
                )
            }
        }
    }

    fun goToItemDetails(activity: BaseActivity, item: Item) {
        if (NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.View, item)) {
            // A null item id is sent as 0, with the history flag false.
            ContextCompat.startActivity(
                activity,
                ItemViewActivity.getStartIntent(activity, item.id ?: 0, false, false),
                null
            )
        }
    }

    fun goToItemHistory(activity: BaseActivity, item: Item) {
        // Both checks must pass; && stops at the first failure, so comment permission is checked
        // only when viewing is permitted.
        if (NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.View, item) &&
            NotPermittedDialogFragment.checkActionPermitted(activity, ItemAction.Comment, item)
        ) {
            ContextCompat.startActivity(
                activity,
                ItemViewActivity.getStartIntent(activity, item.id ?: 0, true, false),
                null
            )
        }
    }

    private fun getExistingItemViewStartIntent(
        host: Activity,
        uiItem: ItemListItem,
        titleView: TextView,
        itemAtCertainDate: String?
    ): Intent {
        // A null id becomes 0; on phones the title view's params and the item identifier are added
        // so the title can take part in the transition.
        var intent = ItemViewActivity.getStartIntent(host, uiItem.model.id ?: 0, itemAtCertainDate)
        if (host.isTablet()) {
            return intent
        } else {
            intent = TransitionHelper.addTitleParamsToIntent(intent, titleView, uiItem.identifier)
        }
        return intent
    }

    private fun getExistingItemViewActivityOptions(
        host: Activity,
        listItemRootView: View,
        fabView: View?
    ): ActivityOptionsCompat? {
        // Tablets get null options, so startActivity runs without a scene transition.
        if (host.isTablet()) {
            return null
        }
        var swipeListView =
            listItemRootView.findViewById<View>(R.id.swipe_list_front_transition)
        val permittedTransitions = ArrayList<Pair<View, String>>()

        // Pairs from the swipe front layer come first, then the system navigation views; the
        // spread operator turns each returned array into list entries.
        permittedTransitions.addAll(
            listOf(
                *TransitionHelper.safelyCreateTransitionPairs(
                    swipeListView
                )
            )
        )
        permittedTransitions.addAll(
            listOf(
                *TransitionHelper.createSystemNavigationViewTransitionPairs(
                    host,
                    true
                )
            )
        )

        // All collected pairs are passed together as shared elements of the scene transition.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(
            host,
            *permittedTransitions.toTypedArray()
        )
    }
}
