/*
 * Archive fragments call these to go back to the list or open an item, optionally animating from a
 * shared view.
 */
package com.welmevia.ui.archive

import android.view.View
import com.welmevia.data.model.item.Item

/**
 * Navigation contract implemented by [ArchiveActivity].
 */
interface ArchiveNavigator {

    fun showArchiveList()

    fun showItemViewScreen(item: Item, transitionView: View?)
}
