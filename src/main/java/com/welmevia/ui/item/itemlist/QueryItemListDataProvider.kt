package com.welmevia.ui.item.itemlist

import androidx.lifecycle.MutableLiveData
import com.welmevia.data.model.item.Item

/**
 * [ItemListDataProvider] over a stored-items query; a search filters the query's result.
 */
class QueryItemListDataProvider(private val query: () -> List<Item>) : ItemListDataProvider {

    override val items = MutableLiveData<List<Item>>()

    override fun loadItems() {
        items.postValue(query())
    }

    override fun searchItems(query: ItemSearchQuery) {
        items.postValue(filterItems(query(), query))
    }
}
