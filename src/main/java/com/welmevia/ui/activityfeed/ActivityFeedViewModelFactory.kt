/*
 * Builds ActivityFeedViewModel for ViewModelProvider, fetching its five dependencies from
 * Injection on each create call. Requests for any other class throw IllegalStateException.
 */
package com.welmevia.ui.activityfeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class ActivityFeedViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        if (modelClass.isAssignableFrom(ActivityFeedViewModel::class.java)) {

            val activityFeedStore = Injection.provideActivityFeedStore()
            val syncManager = Injection.provideSyncManager()
            val itemsRepository = Injection.provideItemsRepository()
            val userRepository = Injection.provideContactsRepository()
            val executors = Injection.provideExecutorsProvider()

            return ActivityFeedViewModel(activityFeedStore, syncManager, itemsRepository, userRepository, executors) as T
        }
        throw IllegalStateException("This Factory can't create ${modelClass.name} instances")
    }
}
