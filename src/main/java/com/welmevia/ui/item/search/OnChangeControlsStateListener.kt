package com.welmevia.ui.item.search

/**
 * Told when a list screen's search controls open or close, e.g. to move a floating button.
 */
interface OnChangeControlsStateListener {
    fun onShowControls()
    fun onHideControls()
}
