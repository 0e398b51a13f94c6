/*
 * Orders items alphabetically by title for the item sorting code; for example "apple" sorts before
 * "Banana", and an empty title sorts after both.
 */
package com.welmevia.data.model.item.sorting

import com.google.common.base.Strings
import com.welmevia.data.model.item.Item

class TitleComparator : ItemComparator<Item>() {

    /**
     * Titles compare ignoring case; null or empty titles come last.
     */
    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        // Titles that differ only in case, such as "Report" and "report", compare as equal (0).
        return when {
            Strings.isNullOrEmpty(leftItem.title) && Strings.isNullOrEmpty(rightItem.title) -> 0
            Strings.isNullOrEmpty(leftItem.title) -> 1
            Strings.isNullOrEmpty(rightItem.title) -> -1
            else -> leftItem.title.compareTo(rightItem.title, true)
        }
    }
}
