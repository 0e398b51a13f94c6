package com.welmevia.ui.item.base

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

/**
 * Opens a popup list (e.g. completed items) from a group row; the row title flies into the popup
 * toolbar when it carries a transition name.
 */
abstract class PopupItemsNavigator(private val activity: Activity) {

    abstract fun getPopupScreenIntent(): Intent

    fun goToItemsPopup(titleView: View?) {
        val transitionName = titleView?.transitionName
        val options = if (titleView != null && transitionName != null)
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, titleView, transitionName).toBundle()
        else null
        ContextCompat.startActivity(activity, getPopupScreenIntent(), options)
    }
}
