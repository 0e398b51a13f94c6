package com.welmevia.event

import com.welmevia.data.model.item.sorting.SortingOrder

/**
 * Notifies that the item sorting order was changed
 */
data class ItemSortingOrderChangedEvent(val newOrder: SortingOrder)
