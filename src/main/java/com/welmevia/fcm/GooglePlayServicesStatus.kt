/*
 * Result of the Play services check made in FcmRegistrator: usable, unusable, or needing user
 * action.
 */
package com.welmevia.fcm

enum class GooglePlayServicesStatus {

    AVAILABLE, UNAVAILABLE, REQUIRE_USER_ACTION_TO_PROCESS
}
