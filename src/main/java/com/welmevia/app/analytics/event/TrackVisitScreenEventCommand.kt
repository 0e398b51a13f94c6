/*
 * Logs a "screen_view" event for one screen, with optional extra parameters added to it.
 */
package com.welmevia.app.analytics.event

import com.welmevia.app.analytics.Analytics

class TrackVisitScreenEventCommand @JvmOverloads constructor(
    private val screen: Screen,
    private val parameters: Map<String, Any>? = null
) {

    enum class Screen {
        ABOUT_APP, APP_LAUNCH, CALENDAR, CLIENTS, CLIENT_ITEMS, COMPLETED_ITEMS_FOR_PROJECT, CONTACT_SUPPORT, HELP,
        ITEM_SELECT_MEMBER_PERMISSION_LEVEL, ITEM_SELECT_MEMBER_TO_ADD_PERMISSION, LOGIN, LOGIN_FIRST, LOGOUT,
        OVERDUE_ITEMS, PROJECTS, PROJECT_ITEMS, SETTINGS, SIGN_UP, SIGN_UP_BY_INVITATION, TEAM,
        TEAM_MEMBER_COMPLETED_ITEMS, WELCOME, TODAY, ALL_ITEMS, COMPLETED_ITEMS_TODAY, COMPLETED_ITEMS_ALL
    }

    fun track() {
        // Map plus puts the extra parameters after screen, so an extra "screen" key would replace
        // the screen name. A null map adds nothing.
        Analytics.logEvent("screen_view", mapOf("screen" to screen.name.lowercase()) + parameters.orEmpty())
    }
}
