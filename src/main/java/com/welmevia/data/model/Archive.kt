package com.welmevia.data.model

import com.welmevia.data.model.item.Item

/**
 * One page of archived items: [totalSize] counts all archived items, [isLast] marks the last page.
 */
class Archive {
    var items: List<Item> = emptyList()
    var totalSize: Int = 0
    var isLast: Boolean = false
}
