package com.welmevia.ui.root

import android.widget.TextView
import com.roughike.bottombar.BottomBarTab
import timber.log.Timber

/**
 * Reads the tab title through reflection. On any failure it logs and returns null, so callers must
 * handle a missing title.
 */
internal fun BottomBarTab.findTitleTextView(): TextView? = try {
    val titleViewMethod = javaClass.getDeclaredMethod("getTitleView")
    titleViewMethod.isAccessible = true
    titleViewMethod.invoke(this) as? TextView
} catch (exception: Exception) {
    Timber.e(exception, "Error accessing BottomBarTab title TextView")
    null
}
