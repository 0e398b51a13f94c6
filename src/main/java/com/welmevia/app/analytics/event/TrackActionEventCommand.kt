/*
 * Logs an "action" event whose action parameter is the enum name in lowercase, such as
 * comment_item.
 */
package com.welmevia.app.analytics.event

import com.welmevia.app.analytics.Analytics

class TrackActionEventCommand(private val action: Action) {

    enum class Action { COMMENT_ITEM, TIME_TRACKING_LOG, TIME_TRACKING_TIMER }

    fun track() {
        Analytics.logEvent("action", mapOf("action" to action.name.lowercase()))
    }
}
