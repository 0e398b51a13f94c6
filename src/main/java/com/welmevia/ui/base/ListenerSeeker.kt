package com.welmevia.ui.base

/**
 * Finds the listener (parent fragment or activity) that a dialog reports to; null when none.
 */
interface ListenerSeeker<T> {
    fun findListener(): T?
}
