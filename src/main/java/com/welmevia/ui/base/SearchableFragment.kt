package com.welmevia.ui.base

import com.welmevia.ui.item.itemlist.ItemSearchQuery

/**
 * A fragment whose list can be searched. isResumed is the Fragment's own.
 */
interface SearchableFragment {
    val isSearchInProgress: Boolean
    var searchQuery: ItemSearchQuery

    fun search(query: ItemSearchQuery)

    fun showEmptySearchStub(show: Boolean)

    fun isResumed(): Boolean
}
