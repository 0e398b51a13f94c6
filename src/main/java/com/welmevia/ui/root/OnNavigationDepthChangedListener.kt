/*
 * Callback that is told whether a tab's navigation stack is back at its first screen.
 */
package com.welmevia.ui.root

interface OnNavigationDepthChangedListener {
    fun onDepthChanged(isOnRoot: Boolean)
}
