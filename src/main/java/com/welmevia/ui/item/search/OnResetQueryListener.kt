package com.welmevia.ui.item.search

/**
 * Told when the user clears the search (text and tags) of a list screen.
 */
interface OnResetQueryListener {
    fun onResetQuery()
}
