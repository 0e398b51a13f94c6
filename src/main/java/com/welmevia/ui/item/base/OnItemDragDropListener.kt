package com.welmevia.ui.item.base

import com.welmevia.data.model.item.Item

/**
 * Told once a dragged item's new priority has been stored, so the row at adapterPosition can be
 * refreshed.
 */
interface OnItemDragDropListener {
    fun onItemDropConfirmed(item: Item, adapterPosition: Int)
}
