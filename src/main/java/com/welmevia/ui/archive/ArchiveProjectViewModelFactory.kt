/*
 * Builds an ArchiveProjectViewModel for the given, possibly null, project. The dependencies come
 * from Injection, plus a new ArchiveRemoteDao on each call. A request for any other class throws
 * IllegalStateException.
 */
package com.welmevia.ui.archive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.data.dao.ArchiveRemoteDao
import com.welmevia.data.model.item.Item

class ArchiveProjectViewModelFactory(private val project: Item?) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts ArchiveProjectViewModel or any supertype such as ViewModel itself; an
        // unrelated class fails.
        if (!modelClass.isAssignableFrom(ArchiveProjectViewModel::class.java)) {
            throw IllegalStateException("This Factory can't create ${modelClass.name} instances")
        }

        // The cast holds because the check above limits T to ArchiveProjectViewModel or one of its
        // supertypes.
        @Suppress("UNCHECKED_CAST")
        return ArchiveProjectViewModel(
                Injection.provideSyncManager(),
                Injection.provideConnectivityChangedHandler(),
                ArchiveRemoteDao(),
                Injection.provideItemSortingProvider(),
                project) as T
    }
}
