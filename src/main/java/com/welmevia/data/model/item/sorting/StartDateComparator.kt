package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item

class StartDateComparator : ItemComparator<Item>() {

    /**
     * Earlier start first (the end date stands in for a missing start); undated items last; ties
     * go by title.
     */
    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        val leftDate = leftItem.startDate ?: leftItem.endDate
        val rightDate = rightItem.startDate ?: rightItem.endDate
        val result = when {
            leftDate == null && rightDate == null -> 0
            leftDate == null -> 1
            rightDate == null -> -1
            else -> leftDate.compareTo(rightDate)
        }
        return if (result != 0) result else ItemSortingProvider.COMPARATOR_TITLE.compare(leftItem, rightItem)
    }
}
