/*
 * Contract for toggling an item's completion state with a supplied ItemCompletionRouter and
 * fragment manager. Both callbacks default to null.
 */
package com.welmevia.ui.item.base

import androidx.fragment.app.FragmentManager
import com.welmevia.data.model.item.Item
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener

interface IItemCompletionHandler {

    fun toggleItemCompletionState(item: Item, completionRouter: ItemCompletionRouter, activity: BaseActivity, completeCallback: OnItemCompleteListener? = null, restoreCallback: OnItemRestoreListener? = null, fragmentManager: FragmentManager)

}
