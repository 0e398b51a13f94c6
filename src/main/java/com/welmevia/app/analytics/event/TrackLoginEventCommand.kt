/*
 * Logs a "login" event with the method's string form and the success flag, which Analytics sends
 * as "true" or "false".
 */
package com.welmevia.app.analytics.event

import com.welmevia.app.analytics.Analytics
import com.welmevia.ui.account.LoginMethod

class TrackLoginEventCommand(private val method: LoginMethod, private val success: Boolean) {

    fun track() {
        Analytics.logEvent("login", mapOf("method" to method.toString(), "success" to success))
    }
}
