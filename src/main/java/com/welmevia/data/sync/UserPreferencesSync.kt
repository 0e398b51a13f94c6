/*
 * On get, pulls user preferences from the server into the local store. On post, uploads the stored
 * preferences only when the store reports local changes.
 */
package com.welmevia.data.sync

import com.welmevia.api.Server
import com.welmevia.app.Injection
import com.welmevia.data.IUserPreferencesStore
import com.welmevia.data.mapper.UserPreferencesMapper

class UserPreferencesSync : Sync {

    private val server: Server by lazy { Injection.provideServer() }
    private val prefsStore: IUserPreferencesStore by lazy { Injection.provideUserPreferencesStore() }

    override fun getSyncEntityType(): SyncEntityType {
        return SyncEntityType.USER_PREFERENCES
    }

    override fun get() {
        val preferencesJsonJson = server.userPreferences
        val mapper = UserPreferencesMapper()
        val preferences = mapper.unmarshal(preferencesJsonJson)
        // The server values are stored as returned, with no merge against local changes at this
        // point.
        prefsStore.putUserPreferences(preferences)
    }

    override fun post() {
        // When there are no local changes, post makes no network call.
        if (prefsStore.hasLocalChanges()) {
            server.updateUserPreferences(prefsStore.loadUserPreferences())
        }
    }
}
