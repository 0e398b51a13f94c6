/*
 * Keeps the Firebase messaging registration id in private shared preferences, together with the
 * app version code, an expiry time and the account name it was saved under. getFcmRegistrationId
 * returns the id only while all three still match, so callers get an empty string and must
 * register again after an app upgrade, a week's expiry or an account switch. The class also checks
 * Google Play services, warning the user once per resolvable status, and can discard the current
 * token.
 */
package com.welmevia.fcm

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.welmevia.app.AppDataManager
import com.welmevia.app.Injection
import com.welmevia.helper.SystemHelper
import java.io.IOException
import timber.log.Timber

class FcmRegistrator(private val context: Context) {

    companion object {

        private const val GCM_PROPERTY_REG_ID = "gcmRegistrationId"
        private const val GCM_PROPERTY_APP_VERSION = "gcmAppVersion"
        private const val GCM_PROPERTY_ON_SERVER_EXPIRATION_TIME = "gcmOnServerExpirationTimeMs"
        private const val GCM_PROPERTY_USERNAME = "gcmUsername"
        private const val GCM_PROPERTY_LAST_GCM_STATUS_USER_WARNED_ABOUT = "gcmLastWarningStatus"
        /**
         * 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms, which fits in an Int before the conversion to
         * Long.
         */
        private const val GCM_REGISTRATION_EXPIRY_TIME_MS = (1000 * 60 * 60 * 24 * 7).toLong() //7 days

    }

    private val accountStore = Injection.provideWelmeviaAccountStore()
    private val notificationManager = Injection.provideNotificationManager()

    /**
     * The file is opened again on each access and is named after AppDataManager, so these keys
     * live in that class's preferences file.
     */
    private val fcmPreferences: SharedPreferences
        get() = context.getSharedPreferences(AppDataManager::class.java.simpleName, Context.MODE_PRIVATE)

    /**
     * An empty result means "not registered": either no id was stored or the stored one has gone
     * stale.
     */
    fun getFcmRegistrationId(): String {
        val prefs = fcmPreferences
        val registrationId = prefs.getString(GCM_PROPERTY_REG_ID, "") ?: ""
        if (registrationId.isEmpty()) {
            return ""
        }
        // MIN_VALUE as the default makes a missing version never equal a real version code.
        val registeredVersion = prefs.getInt(GCM_PROPERTY_APP_VERSION, Integer.MIN_VALUE)
        val currentVersion = SystemHelper.getVersionCode(context)
        if (registeredVersion != currentVersion || isFcmRegistrationExpired() || isCurrentUserChanged()) {
            return ""
        }
        return registrationId
    }

    /**
     * With no account the current name is the empty string, so an id saved before any username was
     * stored still matches; after signing in, the names differ and the id is treated as stale.
     */
    private fun isCurrentUserChanged(): Boolean {
        val prefs = fcmPreferences
        val regUsername = prefs.getString(GCM_PROPERTY_USERNAME, "")

        var username: String? = ""
        if (accountStore.hasAccount()) {
            val account = accountStore.savedAccount
            username = account?.accountName
        }
        return !TextUtils.equals(regUsername, username)
    }

    private fun isFcmRegistrationExpired(): Boolean {
        // A missing expiry reads as -1, which any current time exceeds, so it counts as expired.
        val expirationTime = fcmPreferences.getLong(
                GCM_PROPERTY_ON_SERVER_EXPIRATION_TIME, -1)
        return System.currentTimeMillis() > expirationTime
    }

    fun checkGoogleFcmAvailability(): GooglePlayServicesStatus {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        // For a user-resolvable error, a warning with the resolution intent is posted only when
        // this status differs from the last one warned about, so repeated checks don't notify
        // again.
        return if (ConnectionResult.SUCCESS == status) {
            GooglePlayServicesStatus.AVAILABLE
        } else if (googleApiAvailability.isUserResolvableError(status)) {
            // user can resolve the error with intervention
            if (loadLastFcmStatusUserWarnedAbout() != status) {
                val errorString = googleApiAvailability.getErrorString(status)
                notificationManager.warnUser(errorString, googleApiAvailability.getErrorResolutionPendingIntent(context, status, 0))
                saveFcmStatusUserWarnedAbout(status)
            }

            GooglePlayServicesStatus.REQUIRE_USER_ACTION_TO_PROCESS
        } else {
            // unavailable for device
            GooglePlayServicesStatus.UNAVAILABLE
        }
    }

    /**
     * Requests deletion of the Firebase installation and messaging token, then stores an empty id
     * so that getFcmRegistrationId reports no registration until a new id is saved.
     */
    fun refreshFcmToken() {
        try {
            FirebaseInstallations.getInstance().delete()
            FirebaseMessaging.getInstance().deleteToken()
            saveFcmRegistrationInPrefs("")
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    /**
     * Serializes saves on this instance so that two callers can't interleave their edits.
     */
    @Synchronized
    fun saveFcmRegistrationInPrefs(regId: String?) {
        // A null id leaves the stored values untouched; an empty one is stored with a fresh
        // version and expiry but is still read back as not registered.
        if (regId != null) {
            val prefs = fcmPreferences
            val appVersion = SystemHelper.getVersionCode(context)
            val expirationTime = System.currentTimeMillis() + GCM_REGISTRATION_EXPIRY_TIME_MS

            val editor = prefs.edit()
            editor.putString(GCM_PROPERTY_REG_ID, regId)
            editor.putInt(GCM_PROPERTY_APP_VERSION, appVersion)
            editor.putLong(GCM_PROPERTY_ON_SERVER_EXPIRATION_TIME, expirationTime)

            // Without an account, the username key keeps whatever value was stored before.
            if (accountStore.hasAccount()) {
                val account = accountStore.savedAccount
                editor.putString(GCM_PROPERTY_USERNAME, account?.accountName)
            }

            // commit writes synchronously, so the new values are on disk when this returns.
            editor.commit()
        }
    }

    private fun loadLastFcmStatusUserWarnedAbout(): Int {
        return fcmPreferences.getInt(GCM_PROPERTY_LAST_GCM_STATUS_USER_WARNED_ABOUT, -1)
    }

    private fun saveFcmStatusUserWarnedAbout(connectionResult: Int) {
        fcmPreferences.edit().putInt(GCM_PROPERTY_LAST_GCM_STATUS_USER_WARNED_ABOUT, connectionResult).apply()
    }
}
