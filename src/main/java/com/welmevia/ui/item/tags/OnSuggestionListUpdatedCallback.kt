package com.welmevia.ui.item.tags

/**
 * Told after a tag list has applied new contents.
 */
interface OnSuggestionListUpdatedCallback {
    fun onSuggestionListUpdated()
}
