package com.welmevia.ui.item.completedlist

import androidx.lifecycle.ViewModel
import com.welmevia.app.Injection
import com.welmevia.ui.item.itemlist.ItemListViewModel

/**
 * The view model of a popup list screen ([PopupItemsFragment]): the list behaviour is the wrapped
 * [ItemListViewModel]'s, which its factory builds outside any ViewModelProvider.
 */
class PopupItemsViewModel(private val baseViewModel: ItemListViewModel) : ViewModel(),
        ItemListViewModel by baseViewModel {

    override fun onCleared() {
        // The wrapped model is never cleared by a store, so its sync listener is dropped here.
        Injection.provideSyncManager().removeSyncListener(baseViewModel)
    }
}
