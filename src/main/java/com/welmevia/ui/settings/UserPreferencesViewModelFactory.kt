/*
 * Builds UserPreferencesViewModel from the Injection providers, resolving the dark and light theme
 * names from string resources, and rejects every other view model class.
 */
package com.welmevia.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmevia.app.Injection

class UserPreferencesViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Also passes when ViewModel itself is requested, since it is a supertype of
        // UserPreferencesViewModel.
        if (modelClass.isAssignableFrom(UserPreferencesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UserPreferencesViewModel(
                    Injection.provideUserPreferencesStore(),
                    Injection.provideAppPreferences(),
                    Injection.provideContactsRepository(),
                    Injection.provideSyncResultStore(),
                    Injection.provideSyncManager(),
                    Injection.provideContext().getString(com.welmevia.R.string.preference_theme_dark),
                    Injection.provideContext().getString(com.welmevia.R.string.preference_theme_light)
            ) as T
        }
        // Reached for any requested class that UserPreferencesViewModel cannot be assigned to,
        // such as another view model type.
        throw IllegalStateException("This Factory can't create " + modelClass.name + " instances")
    }
}
