/*
 * Creates an ArchiveViewModel from Injection-provided dependencies and a new ArchiveRemoteDao on
 * each call; requests for an unrelated class fail.
 */
package com.welmevia.ui.archive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection
import com.welmevia.data.dao.ArchiveRemoteDao

class ArchiveViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // check throws IllegalStateException unless T is ArchiveViewModel or a supertype, which is
        // what makes the cast below hold.
        check(modelClass.isAssignableFrom(ArchiveViewModel::class.java))

        @Suppress("UNCHECKED_CAST")
        return ArchiveViewModel(
                Injection.provideServer(),
                ArchiveRemoteDao(),
                Injection.provideSyncManager(),
                Injection.provideItemSortingProvider(),
                Injection.provideConnectivityChangedHandler()
        ) as T
    }
}
