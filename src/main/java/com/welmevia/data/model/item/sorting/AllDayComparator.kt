/*
 * Puts all-day items before timed ones and reports every other pair as equal.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item

class AllDayComparator : ItemComparator<Item>() {

    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        if (leftItem.isAllDay && !rightItem.isAllDay) {
            return -1
        }
        // Two all-day items or two timed items return 0, so a sort keeps their incoming relative
        // order.
        return if (!leftItem.isAllDay && rightItem.isAllDay) 1 else 0
    }
}
