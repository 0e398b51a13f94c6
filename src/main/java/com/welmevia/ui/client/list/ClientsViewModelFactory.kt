/*
 * Creates a ClientsViewModel with the event bus, sync manager, items repository and executors
 * provider from Injection. Any class that fails the isAssignableFrom check throws
 * IllegalStateException.
 */
package com.welmevia.ui.client.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class ClientsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(ClientsViewModel::class.java)) { "This Factory can't create ${modelClass.name} instances" }
        return ClientsViewModel(Injection.provideEventBus(), Injection.provideSyncManager(),
                Injection.provideItemsRepository(), Injection.provideExecutorsProvider()) as T
    }
}
