package com.welmevia.ui.root

import com.welmevia.app.AppPreferences

/**
 * Saves positions unchecked; range checks happen only when reading them back.
 */
class LastSelectedTabPersisterImpl(
    private val preferences: AppPreferences
) : LastSelectedTabPersister {

    override fun saveLastSelectedPosition(position: Int) {
        preferences.setLastKnownTabPosition(position)
    }

    override fun getLastKnownPosition(): Int {
        // A stored position that is not a known tab falls back to the first tab
        val lastKnownPosition = preferences.getLastKnownTabPosition()
        return if (NavigationTabs.isKnownTabPosition(lastKnownPosition)) {
            lastKnownPosition
        } else {
            0
        }
    }
}
