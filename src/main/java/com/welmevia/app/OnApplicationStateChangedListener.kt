package com.welmevia.app

interface OnApplicationStateChangedListener {

    /**
     * visible is true when the first activity of the app starts, false when the last one stops.
     */
    fun onAppBecameVisible(visible: Boolean)
}
