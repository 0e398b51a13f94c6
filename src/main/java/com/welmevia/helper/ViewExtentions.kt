/*
 * Extension functions and constants for Android views, windows and activities. They cover hiding
 * the soft keyboard, measuring how far an app bar has collapsed, and adding or removing bottom
 * margins. They also defer work until a view has a size, show a fast scroller by item count,
 * resolve theme colors and float resources, pin the screen to its current orientation, and lift an
 * app bar or toolbar while a list is scrolled away from its top. Apart from afterMeasured, which
 * removes its own listener, the observers and scroll listeners registered here stay attached for
 * the receiver's lifetime. lockOrientation is undone by unlockOrientation, and each add offset
 * call by its matching remove call.
 */
package com.welmevia.helper

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.welmevia.R
import com.welmevia.widget.DividerToolbar
import com.welmevia.widget.recycler.FastScroller

import jp.wasabeef.blurry.Blurry

import kotlin.math.absoluteValue

/**
 * Bounds of the fraction returned by collapsingPercentage: 0 is fully expanded, 1 is fully
 * collapsed.
 */
const val APP_BAR_EXPANDED = 0F
const val APP_BAR_COLLAPSED = 1F

/** time until keyboard is completely opened, approximate value */
const val KEYBOARD_EXPAND_START_DELAY = 120L

/**
 * Does nothing if the input method service is unavailable; HIDE_NOT_ALWAYS leaves a keyboard open
 * if the user forced it open explicitly.
 */
fun View.hideSoftKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun View.showSoftKeyboard() {
    UiHelper.showSoftKeyboard(this)
}

fun EditText.placeCursorToEnd() {
    setSelection(text.length)
}

/**
 * Divides the distance between the bar's height and its bottom by totalScrollRange, e.g. height
 * 300, bottom 150, range 200 gives 150 / 200 = 0.75.
 */
fun AppBarLayout.collapsingPercentage(): Float {
    return if (totalScrollRange > 0) {
        height.minus(bottom).absoluteValue.toFloat() / totalScrollRange
    } else {
        // A zero scroll range cannot collapse, so it counts as expanded and the division by zero
        // is avoided.
        APP_BAR_EXPANDED
    }
}

/**
 * Init [SwipeRefreshLayout] with default values that used in the most app screens
 */
fun SwipeRefreshLayout.initWithAppDefaults(@DimenRes distanceToTrigger: Int = R.dimen.swipe_refresh_dragging_distance) {
    // The drag distance is converted from the dimension resource to whole pixels before it is
    // applied.
    setDistanceToTriggerSync(resources.getDimensionPixelSize(distanceToTrigger))
    setColorSchemeColors(ContextCompat.getColor(context, R.color.swiperefresh))
}

fun TextView.setRelativeCompoundDrawablesWithIntrinsicBounds(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

fun SearchView.close() {
    setIconified(true)
}

/**
 * Throws if the layout manager is not a LinearLayoutManager or the adapter is null.
 */
fun RecyclerView.isScrollable(): Boolean {
    val layoutManager = this.layoutManager as LinearLayoutManager
    val totalItemCount = adapter?.itemCount!!
    // Needs more items than the configured minimum and at least one end of the list not fully
    // visible, e.g. 30 items (above the minimum) with items 0 to 12 fully visible gives last 12 !=
    // 29, so true.
    return totalItemCount > resources.getInteger(R.integer.min_items_amount_for_list_scroll) &&
        (layoutManager.findFirstCompletelyVisibleItemPosition() != 0 || layoutManager.findLastCompletelyVisibleItemPosition() != totalItemCount - 1)
}

/**
 * Sets checked already switched widget or checkbox without triggering the OnCheckedChangeListener
 */
fun CompoundButton.setCheckedWithoutTriggeringListener(value: Boolean) {
    // Reflection reads the private listener so it can be detached and reattached around the state
    // change.
    try {
        val listenerField = CompoundButton::class.java.getDeclaredField("mOnCheckedChangeListener")
        listenerField.isAccessible = true

        val listener = listenerField[this] as? CompoundButton.OnCheckedChangeListener
        // The listener must be cleared before isChecked changes, otherwise it fires for this
        // change.
        setOnCheckedChangeListener(null)
        isChecked = value
        setOnCheckedChangeListener(listener)
    } catch (e: Exception) {
        // Fallback to force isChecked
        if (e is NoSuchFieldException || e is IllegalAccessException) {
            // This fallback does notify the listener, since it could not be detached. Any other
            // exception is rethrown.
            isChecked = value
        } else {
            throw e
        }
    }
}

/**
 * Accepts only RelativeLayout or FrameLayout params and throws otherwise. Reassigning layoutParams
 * makes the view apply the new margin.
 */
fun View.addBottomOffsetForTagsSuggestions(@DimenRes bottomOffset: Int) {
    ( layoutParams as? RelativeLayout.LayoutParams ?: (layoutParams as? FrameLayout.LayoutParams)
        ?: throw IllegalArgumentException("Unknown LayoutParams to add bottom offset")
        )
        .also { it.bottomMargin = resources.getDimensionPixelSize(bottomOffset) }
        .also { layoutParams = it }
}

/**
 * Same as the RelativeLayout variant, but for views inside a CoordinatorLayout (or FrameLayout).
 */
fun View.addBottomCoordinatorOffsetForTagsSuggestions(@DimenRes bottomOffset: Int) {
    ( layoutParams as? CoordinatorLayout.LayoutParams ?: (layoutParams as? FrameLayout.LayoutParams)
        ?: throw IllegalArgumentException("Unknown LayoutParams to add bottom offset")
        )
        .also { it.bottomMargin = resources.getDimensionPixelSize(bottomOffset) }
        .also { layoutParams = it }
}

/**
 * Resets the bottom margin to 0, undoing addBottomOffsetForTagsSuggestions.
 */
fun View.removeBottomOffsetForTagsSuggestions() {
    ( layoutParams as? RelativeLayout.LayoutParams ?: (layoutParams as? FrameLayout.LayoutParams)
        ?: throw IllegalArgumentException("Unknown LayoutParams to remove bottom offset")
        )
        .also { it.bottomMargin = 0 }
        .also { layoutParams = it }
}

/**
 * Resets the bottom margin to 0, undoing addBottomCoordinatorOffsetForTagsSuggestions.
 */
fun View.removeBottomCoordinatorOffsetForTagsSuggestions() {
    ( layoutParams as? CoordinatorLayout.LayoutParams ?: (layoutParams as? FrameLayout.LayoutParams)
        ?: throw IllegalArgumentException("Unknown LayoutParams to remove bottom offset")
        )
        .also { it.bottomMargin = 0 }
        .also { layoutParams = it }
}

/**
 * Runs function once, on the first global layout pass where the view has both width and height
 * above zero. If the view never gets a size, the listener stays registered.
 */
fun <T : View> T.afterMeasured(function: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // The listener is removed before function runs, so layouts caused by function
                // cannot call it again.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                function()
            }
        }
    })
}

/**
 * Only full data set changes (onChanged) update visibility, so range inserts or removals leave the
 * scroller as it was. Visibility is untouched until the first such change.
 */
fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.setFastScroller(fastScroller: FastScroller) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val tasksAmountForFastScrollAppears = 20
            // With 20 items the scroller is hidden; with 21 it is shown.
            fastScroller.visibility = if (itemCount > tasksAmountForFastScrollAppears) View.VISIBLE else View.GONE
        }
    })
}

/**
 * @return A color value from a theme attribute or 0 if resolution failed.
 */
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true,
): Int {
    // With resolveRefs true, a reference to another resource is followed to its final value.
    // Callers may pass a shared TypedValue to avoid allocating one.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * @return A float value from resources as [Float] value.
 */
fun Context.getFloatFromRes(resValue: Int, typedValue: TypedValue = TypedValue()): Float {
    // Reads the resource into typedValue, resolving references, and returns its float field.
    resources.getValue(resValue, typedValue, true)
    return typedValue.float
}

fun Blurry.Composer.postOnto(view: ViewGroup) {
    // Posting to the view's message queue delays the blur until after the pending layout, when the
    // view has its final size.
    view.post { onto(view) }
}

/**
 * Check if the current device is tablet or phone
 *
 * @return `true` if current device is tablet
 */
fun Context?.isTablet(): Boolean {
    // A null context counts as a phone.
    return this?.resources?.getBoolean(R.bool.is_tablet) ?: false
}

/**
 * Check if the multipane is available for using
 */
fun Context.isMultipane(): Boolean {
    return resources.getBoolean(R.bool.is_multipane)
}

fun Activity.lockOrientation() {
    val orientation = resources.configuration.orientation
    // Rotation tells whether the device is upside down relative to its natural orientation, which
    // the orientation alone does not.
    val rotation = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
    when (rotation) {
        // Rotations 0 and 90 map to the normal portrait or landscape lock; 180 and 270 map to the
        // reverse ones. For example, landscape at ROTATION_270 locks to REVERSE_LANDSCAPE. Any
        // other orientation value leaves the request unchanged.
        Surface.ROTATION_0, Surface.ROTATION_90 -> when (orientation) {
            Configuration.ORIENTATION_PORTRAIT ->
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE ->
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        Surface.ROTATION_180, Surface.ROTATION_270 -> when (orientation) {
            Configuration.ORIENTATION_PORTRAIT ->
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE ->
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }
    }
}

fun Activity.unlockOrientation() {
    // Returns rotation control to the user's system preference.
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
}

fun Window.dimStatusBar(context: Context) {
    // Drawing system bar backgrounds and clearing translucency are needed for statusBarColor to
    // take effect.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    statusBarColor = context.getColorFromAttr(R.attr.slidingPanelBackgroundScrim)
}

/**
 * Lifts the app bar (elevation, and the divider of a DividerAppBarLayout) while the list is
 * scrolled away from its top.
 */
fun RecyclerView.enableAppBarLiftOnScroll(appBarLayout: AppBarLayout) {
    // Without setLiftable(true), setLifted has no effect.
    appBarLayout.setLiftable(true)
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // canScrollVertically(-1) is true whenever content sits above the top edge, i.e. the
            // list is not at its top.
            appBarLayout.setLifted(recyclerView.canScrollVertically(-1))
        }
    })
}

/**
 * Shows the divider of a DividerToolbar, or raises any other toolbar, while the list is scrolled
 * away from its top.
 */
fun RecyclerView.enableToolbarLiftOnScroll(toolbar: Toolbar) {
    // The lifted elevation is read once when the listener is set up, not on every scroll event.
    val liftedElevation = resources.getDimension(R.dimen.widget_lifted_elevation)
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val lifted = recyclerView.canScrollVertically(-1)
            if (toolbar is DividerToolbar) {
                toolbar.isDividerVisible = lifted
            } else {
                toolbar.elevation = if (lifted) liftedElevation else 0f
            }
        }
    })
}
