/*
 * Orders items by ascending getNonNullId, ignoring every other field.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item

class ItemSyncComparator : ItemComparator<Item>() {

    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        return leftItem.getNonNullId().compareTo(rightItem.getNonNullId())
    }
}
