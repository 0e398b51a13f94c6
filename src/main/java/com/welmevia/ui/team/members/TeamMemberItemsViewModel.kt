package com.welmevia.ui.team.members

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welmevia.data.model.item.sorting.SortingOrder
import com.welmevia.data.sync.SyncManager
import com.welmevia.event.ItemSortingOrderChangedEvent
import com.welmevia.helper.SingleLiveEvent
import com.welmevia.ui.item.completedlist.DefaultCompletedItemsOverviewViewModel
import com.welmevia.ui.item.itemlist.ItemListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A member's items page: the active items assigned to the member, the count of the member's
 * completed ones, and the sorting order picked in the member screen's toolbar (an event).
 */
class TeamMemberItemsViewModel(
    private val baseViewModel: ItemListViewModel,
    private val overviewViewModel: DefaultCompletedItemsOverviewViewModel,
    private val syncManager: SyncManager,
    private val eventBus: EventBus
) : ViewModel(), ItemListViewModel by overviewViewModel {

    val completedItemsCount: LiveData<Int> = overviewViewModel.completedItemsCount

    val sortingOrderChangedCommand = SingleLiveEvent<SortingOrder>()

    init {
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemSortingOrderChangedEvent) {
        sortingOrderChangedCommand.value = event.newOrder
    }

    override fun onCleared() {
        eventBus.unregister(this)
        // The wrapped models are not held by a store, so their sync listener is dropped here.
        syncManager.removeSyncListener(baseViewModel)
    }
}
