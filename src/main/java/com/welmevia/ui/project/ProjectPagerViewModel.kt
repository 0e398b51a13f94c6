package com.welmevia.ui.project

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.event.ItemSortingOrderChangedEvent
import com.welmevia.event.SearchQueryEvent
import com.welmevia.event.ShowEmptySearchStubEvent
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import org.greenrobot.eventbus.EventBus

/**
 * State of the projects/clients pager: the search query typed in its toolbar and the sorting order
 * picked in its dropdown, both handed on to the pages (ProjectsViewModel, ClientsViewModel) as
 * events.
 */
class ProjectPagerViewModel(private val eventBus: EventBus) : ViewModel() {

    private val currentSearchQuery = MutableLiveData<ItemSearchQuery>()
    private val searchInProgress = MutableLiveData<Boolean>()

    fun getCurrentSearchQuery(): LiveData<ItemSearchQuery> = currentSearchQuery

    fun isSearchInProgress(): LiveData<Boolean> = searchInProgress

    fun setQuery(query: ItemSearchQuery) {
        currentSearchQuery.value = query
        searchInProgress.value = !query.isBlank
        eventBus.post(SearchQueryEvent(query))
    }

    fun showEmptySearchStub(show: Boolean) {
        eventBus.post(ShowEmptySearchStubEvent(show))
    }

    fun onItemSortingChanged(newOrder: SortingOrder) {
        eventBus.post(ItemSortingOrderChangedEvent(newOrder))
    }
}
