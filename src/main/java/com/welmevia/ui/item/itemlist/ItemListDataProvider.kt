package com.welmevia.ui.item.itemlist

import androidx.lifecycle.LiveData
import com.welmevia.data.model.item.Item
import java.util.Locale

/**
 * Source of a list screen's items; loads run on a worker thread and post to [items].
 */
interface ItemListDataProvider {

    val items: LiveData<List<Item>>

    fun loadItems()

    fun searchItems(query: ItemSearchQuery)

    /**
     * Keeps the items whose title or description contains the query text (ignoring case) and that
     * carry every tag of the query.
     */
    fun filterItems(items: List<Item>, query: ItemSearchQuery): List<Item> {
        val text = query.searchQueryText.trim().lowercase(Locale.getDefault())
        val tagNames = query.tagsToFilter.map { it.name }
        return items.filter { item ->
            val matchesText = text.isEmpty()
                    || item.title?.lowercase(Locale.getDefault())?.contains(text) == true
                    || item.description?.lowercase(Locale.getDefault())?.contains(text) == true
            matchesText && item.tagsWithThisItem.map { it.name }.containsAll(tagNames)
        }
    }
}
