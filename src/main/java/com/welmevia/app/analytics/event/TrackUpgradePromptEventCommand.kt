/*
 * Logs an "upgrade_prompt" event naming what triggered it, as the lowercase trigger name such as
 * file_quota.
 */
package com.welmevia.app.analytics.event

import com.welmevia.app.analytics.Analytics

class TrackUpgradePromptEventCommand(private val trigger: Trigger) {

    enum class Trigger { CLIENTS, FILE_QUOTA, ITEMS, MEMBERS, PROJECTS, SETTINGS }

    fun track() {
        Analytics.logEvent("upgrade_prompt", mapOf("trigger" to trigger.name.lowercase()))
    }
}
