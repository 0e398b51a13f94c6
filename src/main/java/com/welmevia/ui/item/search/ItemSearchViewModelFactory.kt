/*
 * Lets a ViewModelProvider build ItemSearchViewModel with the worker executor from Injection.
 */
package com.welmevia.ui.item.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class ItemSearchViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalStateException for any requested class that ItemSearchViewModel cannot be
        // assigned to.
        check(modelClass.isAssignableFrom(ItemSearchViewModel::class.java)) {
            "This Factory can't create ${modelClass.name} instances"
        }
        return ItemSearchViewModel(Injection.provideExecutorsProvider().provideWorkerExecutorService()) as T
    }
}
