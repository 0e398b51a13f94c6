/*
 * Orders project items by priority, highest first, by flipping the sign of the ascending
 * comparison.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item

class ProjectPriorityComparator : ItemComparator<Item>() {

    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        return leftItem.priority.compareTo(rightItem.priority) * -1 // descending priority order
    }
}
