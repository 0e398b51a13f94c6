package com.welmevia.data

import com.welmevia.data.model.UserPreferences

interface IUserPreferencesStore {
    /**
     * @param modifiedLocally marks the stored preferences as having local ("dirty") changes
     */
    fun putUserPreferences(userPreferences: UserPreferences, modifiedLocally: Boolean = false)

    /**
     * True only when the stored preferences were last put with modifiedLocally set.
     */
    fun hasLocalChanges(): Boolean

    fun loadUserPreferences(): UserPreferences
}
