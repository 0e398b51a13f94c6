/*
 * Supplies a project's active items, minus events, to an item list through LiveData. loadItems
 * posts the whole filtered list, while searchItems reruns the same query and narrows the result
 * with filterItems before posting.
 */
package com.welmevia.ui.project.view

import androidx.lifecycle.MutableLiveData
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.data.repository.criteria.item.ProjectActiveItemsQuery
import com.welmevia.ui.item.itemlist.ItemListDataProvider
import com.welmevia.ui.item.itemlist.ItemSearchQuery

class ProjectItemsDataProvider
(private val projectInternalId: Long) : ItemListDataProvider {

    override val items: MutableLiveData<List<Item>> = MutableLiveData()

    override fun loadItems() {
        items.postValue(loadItems(ProjectActiveItemsQuery(projectInternalId)))
    }

    private fun loadItems(itemsQuery: ListQuery<Item>): List<Item> {
        val items: MutableList<Item> = ArrayList()

        for (i in itemsQuery.query()) {
            // Events are skipped here, so neither the plain list nor search results contain an
            // Event item.
            if (i.category == ItemCategory.Event) {
                continue
            }
            items.add(i)
        }
        return items
    }

    override fun searchItems(query: ItemSearchQuery) {
        // The query runs again on every search instead of filtering the last posted list.
        val projectItems = loadItems(ProjectActiveItemsQuery(projectInternalId))
        (items as MutableLiveData<List<Item>>).postValue(
                filterItems(projectItems, query)
        )
    }
}
