/*
 * Reports a mark-read attempt for an item; the exception is null on success.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.data.model.item.Item

data class OnItemMarkReadEvent(val markedItem: Item,
                               val exception: Exception? = null)
