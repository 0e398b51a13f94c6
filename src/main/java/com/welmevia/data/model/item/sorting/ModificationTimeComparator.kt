/*
 * Orders items by external last-update time, newest first, with items lacking that time placed
 * last.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item

class ModificationTimeComparator : ItemComparator<Item>() {

    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        // Two missing times compare equal; a missing left time returns 1, putting that item after
        // any item that has a time.
        return if (leftItem.externalTimeLastUpdate == null) {
            if (rightItem.externalTimeLastUpdate == null) 0 else 1
        } else {
            // Negating the comparison turns ascending into descending, so a later time yields -1
            // and goes first.
            if (rightItem.externalTimeLastUpdate != null) {
                -1 * leftItem.externalTimeLastUpdate.compareTo(rightItem.externalTimeLastUpdate)
            } else {
                -1
            }
        }
    }
}
