package com.welmevia.ui.item.tags

import com.welmevia.data.model.item.Tag

/**
 * Asked to drop a tag from the selection, e.g. on backspace in an empty tag input.
 */
interface OnDeselectTagListener {
    fun onDeselectTagRequested(tag: Tag)
}
