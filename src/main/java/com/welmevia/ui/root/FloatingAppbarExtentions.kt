/*
 * Pushes content below a floating toolbar by the size of a dimension resource. A plain view gets a
 * top margin, while a SwipeRefreshLayout instead has the start offset of its refresh spinner moved
 * down.
 */
package com.welmevia.ui.root

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.DimenRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevia.R

fun View.addTopOffsetForFloatingToolbar(@DimenRes topOffset: Int) {
    // Only RelativeLayout and FrameLayout params are accepted. Params from any other kind of
    // parent throw IllegalArgumentException.
    val params: ViewGroup.MarginLayoutParams = (layoutParams as? RelativeLayout.LayoutParams)
        ?: layoutParams as? FrameLayout.LayoutParams
        ?: throw IllegalArgumentException("Unknown LayoutParams to add top offset")

    params.topMargin = resources.getDimensionPixelSize(topOffset)
    // Assigning layoutParams again is what makes the view lay out with the new margin.
    layoutParams = params
}

fun SwipeRefreshLayout.addTopOffsetForFloatingToolbar(@DimenRes topOffset: Int) {
    // Only the spinner's start position follows topOffset, while its end position comes from a
    // fixed dimension; false turns off scaling of the indicator.
    setProgressViewOffset(
        false,
        resources.getDimensionPixelSize(topOffset),
        resources.getDimensionPixelSize(R.dimen.scrolling_swipe_refresh_dragging_distance)
    )
}
