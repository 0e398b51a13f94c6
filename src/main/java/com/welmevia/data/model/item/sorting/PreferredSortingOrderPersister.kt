/*
 * Stores the chosen sorting order, which the providers read on every sort call.
 */
package com.welmevia.data.model.item.sorting

interface PreferredSortingOrderPersister {

    val savedOrder: SortingOrder

    fun saveOrder(preferredOrder: SortingOrder)
}
