/*
 * Builds ProjectsViewModel for a ViewModelProvider, taking its event bus, sync manager, repository
 * and executors from Injection.
 */
package com.welmevia.ui.project.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class ProjectsViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A class that ProjectsViewModel cannot be assigned to fails with IllegalStateException.
        check(modelClass.isAssignableFrom(ProjectsViewModel::class.java)) { "This Factory can't create ${modelClass.name} instances" }
        return ProjectsViewModel(Injection.provideEventBus(), Injection.provideSyncManager(),
                Injection.provideItemsRepository(), Injection.provideExecutorsProvider()) as T
    }
}
