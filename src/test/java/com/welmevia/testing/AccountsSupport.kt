package com.welmevia.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welmevia.R
import com.welmevia.ui.account.LoginWithGoogleActivity
import com.welmevia.ui.intro.WelcomeActivity
import org.robolectric.shadows.ShadowDialog
import kotlin.math.abs

/** The texts of the dialog shown last (e.g. an error dialog's title and message). */
fun latestDialogTexts(): List<String> {
    val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
    val texts = ArrayList<String>()
    fun walk(v: View) {
        if (v is TextView) texts.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    dialog.window?.decorView?.let(::walk)
    return texts
}

/** Whether the dialog shown last lies across the middle of the screen, as the app's dialogs do. */
fun latestDialogCentred(): Boolean {
    val box = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content)
    val at = IntArray(2).also { box.getLocationOnScreen(it) }
    val metrics = box.resources.displayMetrics
    return abs(at[0] + box.width / 2 - metrics.widthPixels / 2) <= metrics.density
}

/** Starts the app from the launcher and turns the welcome pages with Next to the last one (sign up, log in). */
fun Device.pageThroughWelcome(): WelcomeActivity {
    Backend.server
    launch()
    val welcome = waitForActivity(WelcomeActivity::class.java)
    while (welcome.findViewById<View>(R.id.tv_wl_next).isShown) {
        click(R.id.tv_wl_next)
    }
    // A tap lands on the page only once it has stopped turning (a turning pager takes the touch).
    val pager = welcome.findViewById<ViewPager>(R.id.ac_wl_pager)
    waitFor { pager.scrollX == pager.currentItem * pager.width }
    return welcome
}

/** Starts the app from the launcher and taps the welcome screen's Log in; returns the log-in screen. */
fun Device.openLogIn(): LoginWithGoogleActivity {
    Backend.server
    launch()
    waitForActivity(WelcomeActivity::class.java)
    click(R.id.tv_wl_login)
    return waitForActivity(LoginWithGoogleActivity::class.java)
}
