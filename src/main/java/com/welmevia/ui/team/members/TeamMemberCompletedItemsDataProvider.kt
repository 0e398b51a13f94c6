/*
 * Supplies the completed items assigned to one member to an item list through LiveData. Both
 * loading paths run an AllCompletedItemsQuery synchronously and keep only items whose external
 * assignee id equals the member id. They publish with postValue, so they may be called off the
 * main thread.
 */
package com.welmevia.ui.team.members

import androidx.lifecycle.MutableLiveData
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.data.repository.criteria.item.AllCompletedItemsQuery
import com.welmevia.ui.item.itemlist.ItemListDataProvider
import com.welmevia.ui.item.itemlist.ItemSearchQuery

class TeamMemberCompletedItemsDataProvider(
    private val memberExternalId: Long
) : ItemListDataProvider {

    override val items: MutableLiveData<List<Item>> = MutableLiveData()

    override fun loadItems() {
        items.postValue(loadItems(AllCompletedItemsQuery(false, false)))
    }

    private fun loadItems(query: ListQuery<Item>): List<Item> {
        val items = query.query()
        val filteredList: MutableList<Item> = mutableListOf()
        items.forEach { item ->
            if (isItemVisible(item)) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    override fun searchItems(query: ItemSearchQuery) {
        // Search runs the query with its first flag set to true, unlike the plain load, then
        // narrows the member's items with filterItems.
        val filteredList = loadItems(AllCompletedItemsQuery(true, false))

        items.postValue(filterItems(filteredList, query))
    }

    private fun isItemVisible(item: Item): Boolean {
        return item.externalAssigneeId == memberExternalId
    }
}
