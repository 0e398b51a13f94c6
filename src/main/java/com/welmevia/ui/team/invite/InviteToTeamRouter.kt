package com.welmevia.ui.team.invite

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

/**
 * Opens the invite screen, growing it out of the given view when there is one.
 */
class InviteToTeamRouter {

    /** True when the invite screen was started. */
    fun goToInvitation(activity: Activity, transitionView: View?): Boolean {
        val options = transitionView?.let {
            ActivityOptionsCompat.makeScaleUpAnimation(it, 0, 0, it.width, it.height).toBundle()
        }
        ContextCompat.startActivity(activity, InviteContactActivity.getStartIntent(activity), options)
        return true
    }
}
