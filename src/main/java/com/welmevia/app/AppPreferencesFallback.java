package com.welmevia.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Reads account fields stored under the keys below, in the same default preferences file that
 * AppPreferences uses. Missing values read as empty strings, never null.
 */
class AppPreferencesFallback {
    /**
     * Key for singleton to save password in preferences.
     */
    private static final String KEY_PASSWORD = "password";
    /**
     * Key for singleton to save username in preferences.
     */
    private static final String KEY_USERNAME = "username";
    private static final String KEY_GOOGLE_ACCOUNT_NAME = "googleAccountName";

    /**
     * Removes account information (username, password and Google account name) from preferences.
     *
     * @param context application's context to get preferences from it.
     */
    static void removeAccountInfoFromPreferences(Context context) {
        // All three keys are removed in a single edit, which apply() writes in the background.
        getPreferences(context).edit()
               .remove(KEY_PASSWORD)
               .remove(KEY_USERNAME)
               .remove(KEY_GOOGLE_ACCOUNT_NAME)
               .apply();
    }

    /**
     * Gets the default shared preferences.
     *
     * @param context context to retrieve preferences.
     * @return default shared preferences.
     */
    private static SharedPreferences getPreferences(@NonNull final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Gets saved password from preferences.
     *
     * @param applicationContext current application context.
     * @return saved password from preferences.
     */
    static String getPassword(Context applicationContext) {
        return getPreferences(applicationContext).getString(KEY_PASSWORD, "");
    }

    /**
     * Gets saved username from preferences.
     *
     * @param applicationContext current application context.
     * @return saved username from preferences.
     */
    static String getUsername(Context applicationContext) {
        return getPreferences(applicationContext).getString(KEY_USERNAME, "");
    }

    /**
     * Gets saved account name from preferences.
     *
     * @param applicationContext current application context.
     * @return saved Google account name from preferences.
     */
    static String getGoogleAccount(Context applicationContext) {
        return getPreferences(applicationContext).getString(KEY_GOOGLE_ACCOUNT_NAME, "");
    }

    /**
     * Checks whether account information is filled.
     *
     * @param applicationContext application's context.
     * @return {@code true} if account information is filled; {@code false} otherwise.
     */
    static boolean isCredentialsFilled(@NonNull Context applicationContext) {
        // True if a Google account name is stored, or if either the username or the password is
        // non-empty. A username alone is enough.
        return !TextUtils.isEmpty(getGoogleAccount(applicationContext)) || isWelmeViaCredentialsFilled(applicationContext);
    }

    private static boolean isWelmeViaCredentialsFilled(@NonNull Context applicationContext) {
        return !TextUtils.isEmpty(getUsername(applicationContext)) || !TextUtils.isEmpty(getPassword(applicationContext));

    }
}
