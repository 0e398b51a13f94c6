/*
 * Sorts items by the order the persister holds at the moment of each call. The order is never
 * cached, so a saveOrder call takes effect on the next sort. Each order maps to one shared
 * comparator from the companion object.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item

class ClientSortingProvider(
    private val sortingPersister: PreferredSortingOrderPersister
) : BaseSortingProvider<Item> {
    override val currentSortingOrder: SortingOrder
        get() = sortingPersister.savedOrder

    private fun getItemSortingComparator(): Comparator<Item> {
        val sortingOrder = currentSortingOrder
        // TITLE and any order not listed here fall back to the title comparator.
        val comparator: Comparator<Item> = when (sortingOrder) {
            SortingOrder.PRIORITY -> COMPARATOR_PRIORITY
            SortingOrder.START_DATE -> COMPARATOR_START_DATE
            SortingOrder.END_DATE -> COMPARATOR_END_DATE
            SortingOrder.MODIFIED -> COMPARATOR_MODIFIED
            else -> COMPARATOR_TITLE
        }
        return comparator
    }

    override fun sort(items: List<Item>): List<Item> {
        // The result is a new list, so the caller's list keeps its order.
        val copy = ArrayList(items)
        return copy.sortedWith(getItemSortingComparator())
    }

    override fun setNewSortingOrder(newOrder: SortingOrder) {
        // Only persists the choice; lists already returned are not re-sorted.
        sortingPersister.saveOrder(newOrder)
    }

    /**
     * Comparators are created once and reused by every instance and every call.
     */
    companion object {

        val COMPARATOR_PRIORITY: Comparator<Item> = PriorityComparator()
        val COMPARATOR_TITLE: Comparator<Item> = TitleComparator()
        val COMPARATOR_MODIFIED: Comparator<Item> = ModificationTimeComparator()
        val COMPARATOR_START_DATE: Comparator<Item> = StartDateComparator()
        val COMPARATOR_END_DATE: Comparator<Item> = EndDateComparator()
    }
}
