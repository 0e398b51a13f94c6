/*
 * Logs a "sign_up" event with method and success, and adds an error parameter only when one is
 * given.
 */
package com.welmevia.app.analytics.event

import com.welmevia.app.analytics.Analytics
import com.welmevia.ui.account.TrackSignUpMethodEndpoint

class TrackSignUpEventCommand @JvmOverloads constructor(
    private val method: TrackSignUpMethodEndpoint,
    private val success: Boolean,
    private val error: String? = null
) {

    fun track() {
        val parameters = mutableMapOf<String, Any>("method" to method.toString(), "success" to success)
        // A null error adds no key at all, rather than the text "null".
        error?.let { parameters["error"] = it }
        Analytics.logEvent("sign_up", parameters)
    }
}
