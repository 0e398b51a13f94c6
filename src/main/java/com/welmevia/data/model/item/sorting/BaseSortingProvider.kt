/*
 * Contract for sorting lists by a stored order that callers can replace at any time.
 */
package com.welmevia.data.model.item.sorting

interface BaseSortingProvider<T> {

    val currentSortingOrder: SortingOrder

    fun sort(items: List<T>): List<T>

    fun setNewSortingOrder(newOrder: SortingOrder)
}
