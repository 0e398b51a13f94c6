/*
 * Builds the project pager view model with an event bus from the app's injection point, and throws
 * for any other requested class.
 */
package com.welmevia.ui.project

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class ProjectPagerViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is ProjectPagerViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(ProjectPagerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ProjectPagerViewModel(Injection.provideEventBus()) as T
        } else {
            throw IllegalStateException("This Factory can't create ${modelClass.name} instances".toString())
        }
    }
}
