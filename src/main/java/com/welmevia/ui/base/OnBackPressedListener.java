package com.welmevia.ui.base;

/**
 * Use it to define fragment behavior on back pressed.
 * If you method return true. Activity will not execute backPress.
 */
public interface OnBackPressedListener {
    /**
     * Returning false leaves the back press to the activity.
     */
    boolean onBackPressed();
}
