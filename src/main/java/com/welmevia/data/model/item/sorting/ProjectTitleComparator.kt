/*
 * Orders project items by title ignoring case, with null or empty titles placed first.
 */
package com.welmevia.data.model.item.sorting

import com.google.common.base.Strings
import com.welmevia.data.model.item.Item

class ProjectTitleComparator : ItemComparator<Item>() {

    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        return when {
            // Null and empty titles count as equal, so two untitled items return 0.
            Strings.isNullOrEmpty(leftItem.title) && Strings.isNullOrEmpty(rightItem.title) -> 0
            // An untitled left item goes first, e.g. an empty title against "Alpha" returns -1.
            Strings.isNullOrEmpty(leftItem.title) -> -1
            Strings.isNullOrEmpty(rightItem.title) -> 1
            else -> leftItem.title.compareTo(rightItem.title, true)
        }
    }
}
