/*
 * Sorts project items by the persisted order, read again on each call. Only priority, end date and
 * title have their own comparators; every other order, including START_DATE and MODIFIED, sorts by
 * title. saveOrder changes the result of the next sort only.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item

class ProjectSortingProvider(private val sortingPersister: PreferredSortingOrderPersister) :
    BaseSortingProvider<Item> {

    override val currentSortingOrder: SortingOrder
        get() = sortingPersister.savedOrder

    private fun getItemSortingComparator(): Comparator<Item> {
        val sortingOrder = currentSortingOrder
        // An order such as START_DATE, which is valid for items, reaches the else branch and sorts
        // by title.
        val comparator: Comparator<Item> = when (sortingOrder) {
            SortingOrder.PRIORITY -> COMPARATOR_PRIORITY
            SortingOrder.END_DATE -> COMPARATOR_END_DATE
            SortingOrder.TITLE -> COMPARATOR_TITLE
            else -> COMPARATOR_TITLE
        }
        return comparator
    }

    override fun sort(items: List<Item>): List<Item> {
        // A fresh list is returned, and the input list keeps its order.
        val copy = ArrayList(items)
        return copy.sortedWith(getItemSortingComparator())
    }

    override fun setNewSortingOrder(newOrder: SortingOrder) {
        sortingPersister.saveOrder(newOrder)
    }

    /**
     * Shared comparator instances; ProjectEndDateComparator uses the title one for tie-breaking.
     */
    companion object {

        val COMPARATOR_PRIORITY: Comparator<Item> = ProjectPriorityComparator()
        val COMPARATOR_TITLE: Comparator<Item> = ProjectTitleComparator()
        val COMPARATOR_END_DATE: Comparator<Item> = ProjectEndDateComparator()
    }
}
