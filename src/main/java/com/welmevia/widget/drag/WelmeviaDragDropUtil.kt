package com.welmevia.widget.drag

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

/**
 * Moves rows of a list adapter during drag and drop. Positions are adapter (global) positions.
 */
object WelmeviaDragDropUtil {

    fun onMoveItem(adapter: FastItemAdapter<*>, oldPosition: Int, newPosition: Int) {
        adapter.move(oldPosition, newPosition)
    }

    fun onMoveProject(adapter: FastItemAdapter<*>, oldPosition: Int, newPosition: Int) {
        adapter.move(oldPosition, newPosition)
    }

    /** Puts a row that was dropped at currentPosition back where its drag started. */
    fun onRestoreItemOldPosition(adapter: FastItemAdapter<*>, currentPosition: Int, oldPosition: Int) {
        adapter.move(currentPosition, oldPosition)
    }
}
