/*
 * Contract for storing the last selected tab index and reading it back.
 */
package com.welmevia.ui.root

interface LastSelectedTabPersister {

    fun saveLastSelectedPosition(position: Int)

    fun getLastKnownPosition(): Int
}
