package com.welmevia.ui.item.base

import com.welmevia.data.model.item.Item

/**
 * Opens the comments of an item chosen in a list.
 */
interface OnClickCommentListener {
    fun onClickComment(item: Item)
}
