/*
 * Declares the step that stores a dropped item's new priority.
 */
package com.welmevia.ui.item.base

import com.welmevia.data.model.item.Item

interface IItemDragDropRouter {
    fun updateItemPriority(item: Item, newPriority: Int, adapterPosition: Int, callback: OnItemDragDropListener?)
}
