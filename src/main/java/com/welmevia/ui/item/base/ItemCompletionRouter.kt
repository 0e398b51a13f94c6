/*
 * Declares the two requests that a completion toggle routes to, each with a nullable listener and
 * the caller's fragment manager.
 */
package com.welmevia.ui.item.base

import androidx.fragment.app.FragmentManager
import com.welmevia.data.model.item.Item
import com.welmevia.ui.dialog.OnItemCompleteListener
import com.welmevia.ui.dialog.OnItemRestoreListener

interface ItemCompletionRouter {
    fun requestCompleteItem(item: Item, callback: OnItemCompleteListener?, fragmentManager: FragmentManager)
    fun requestRestoreItem(item: Item, callback: OnItemRestoreListener?, fragmentManager: FragmentManager)
}
