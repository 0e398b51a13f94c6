package com.welmevia.ui.item.base

/**
 * Receives a horizontal swipe gesture, e.g. to page between team members.
 */
interface OnDirectionSwipeListener {
    fun performSwipe(direction: Direction)

    enum class Direction { Left, Right }
}
