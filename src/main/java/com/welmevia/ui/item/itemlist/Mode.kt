package com.welmevia.ui.item.itemlist

/**
 * What a list screen shows: its items, an empty state, a loading placeholder (first sync or a
 * sync with nothing to show yet), the no-connection state, or search results.
 */
enum class Mode {
    LIST, EMPTY, FIRST_SYNC, IS_SYNCING, NO_CONNECTION, SEARCH
}
