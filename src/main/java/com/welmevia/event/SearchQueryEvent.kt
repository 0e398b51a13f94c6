/*
 * Event whose payload is an item search query for item list listeners.
 */
package com.welmevia.event

import com.welmevia.ui.item.itemlist.ItemSearchQuery

class SearchQueryEvent(val searchQuery: ItemSearchQuery)
