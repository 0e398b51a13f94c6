/*
 * Supplies the completed items sitting directly under one project to an item list through
 * LiveData. Loading and searching both run a completed-items query, keep items by parent id and
 * post the list, and searching also runs the list through filterItems first.
 */
package com.welmevia.ui.project.view

import androidx.lifecycle.MutableLiveData
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.data.repository.criteria.item.AllCompletedItemsQuery
import com.welmevia.ui.item.itemlist.ItemListDataProvider
import com.welmevia.ui.item.itemlist.ItemSearchQuery

class ProjectCompletedItemsDataProvider(
        private val projectId: Long
) : ItemListDataProvider {

    override val items: MutableLiveData<List<Item>> = MutableLiveData()

    override fun loadItems() {
        // postValue lets this run off the main thread, and observers see only the latest posted
        // list.
        items.postValue(loadItems(AllCompletedItemsQuery(false, false)))
    }

    // Keeps only non-project items whose parent is this project
    private fun loadItems(query: ListQuery<Item>): List<Item> {
        val projectItems: MutableList<Item> = ArrayList()
        for (i in query.query()) {
            if (i.isProject) {
                continue
            }
            val id = i.parentId
            // With projectId 7, an item with parentId 7 is kept, and one with parentId 3 or null
            // is dropped.
            if (id != null && id == projectId) {
                projectItems.add(i)
            }
        }
        return projectItems
    }

    override fun searchItems(query: ItemSearchQuery) {
        val items = loadItems(AllCompletedItemsQuery(true, false))
        (this.items as MutableLiveData<List<Item>>).postValue(
                filterItems(items, query)
        )
    }
}
