package com.welmevia.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.Time;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.welmevia.R;
import com.welmevia.data.model.item.sorting.PreferredSortingOrderPersister;
import com.welmevia.data.model.item.sorting.SortingOrder;
import com.welmevia.helper.time.DateHelper;

import org.threeten.bp.LocalDate;

/**
 * Typed accessors over the default SharedPreferences file. Every write uses apply(), which updates
 * the in-memory values at once and writes to disk in the background, so a following get already
 * sees the new value. Nothing is cached here; each getter reads the preferences again.
 */
public class AppPreferences implements PreferredSortingOrderPersister {

    /**
     * Snapshot of application's preferences.
     */
    private SharedPreferences mPreferences;

    /**
     * Key to save server session id at preferences.
     */
    private static final String KEY_SERVER_SESSION_ID = "keyServerSessionId";
    /**
     * Key to save whether the application executes sync for the first time or the sync is
     * different from the first time.
     */
    private static final String KEY_FIRST_SYNC = "keyFirstSync";
    /**
     * Key to save calendar date at preferences.
     */
    private static final String KEY_CALENDAR_DATE = "keyCalendarDate";
    /**
     * Key to save calendar assignee filter tpe at preferences.
     */
    private static final String KEY_CALENDAR_FILTER_ASSIGNEE_ID = "keyCalendarFilterAssigneeId";
    /**
     * Key to save whether the application displays help to user.
     */
    private static final String KEY_HELP_DISPLAYED = "keyHelpDisplayed";
    /**
     * Key to save first session.
     */
    private static final String KEY_IS_FIRST_USER_SESSION = "is_first_user_session";
    /**
     * Key to save user account level.
     */
    private static final String KEY_SERVER_LEVEL = "keyServerLevel";
    /**
     * Key to save chosen theme
     */
    private static final String KEY_THEME_CHOSEN = "keyThemeChosen";
    private static final String KEY_DISPLAY_TASK_PRIORITY = "keyDisplayTaskPriority";

    private static final String KEY_SIGN_UP_METHOD = "keySignUpMethod";
    private static final String KEY_ACTIVE_BILLING = "keyBilling";
    private static final String KEY_LAST_KNOWN_USERNAME = "last_known_username";

    private static final String KEY_APP_FIRST_VISIT = "app_first_visit";
    private static final String KEY_INSTALL_CAMPAIGN_URL = "install_campaign_url";

    private static final String KEY_LAST_KNOWN_TAB_POSITION = "last_tab_position";

    private static final String KEY_DAILY_AGENDA_DISPLAYED = "keyDailyAgendaDisplayed";
    public static final String KEY_DAILY_AGENDA_CELL_HEIGHT = "keyDailyAgendaCellHeight";
    public static final String KEY_DAILY_AGENDA_HOME_TZ = "keyDailyAgendaHomeTz";
    public static final String KEY_DAILY_AGENDA_HOME_TZ_ENABLED = "keyDailyAgendaHomeTzEnabled";

    /**
     * Application's context.
     */
    private Context mContext;

    /**
     * Ctor.
     */
    AppPreferences(Context context) {
        // Only the application context is kept, so holding this object does not keep an activity
        // alive.
        mContext = context.getApplicationContext();
        // The default file is the same whichever context is passed. AppPreferencesFallback reads
        // its account keys from this same file.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Gets server session id from preferences.
     *
     * @return server session id from preferences.
     */
    public String getServerSessionId() {
        return mPreferences.getString(KEY_SERVER_SESSION_ID, "");
    }

    /**
     * Saves server session id at preferences.
     *
     * @param serverSessionId server session id to save at preferences.
     */
    public void setServerSessionId(String serverSessionId) {
        mPreferences.edit().putString(KEY_SERVER_SESSION_ID, serverSessionId).apply();
    }

    /**
     * Gets whether the application executes sync first time.
     *
     * @return {@code true} if the application executes sync for the first time; {@code false}
     * otherwise (if the application is synced from preferences).
     */
    public boolean isFirstSync() {
        // A missing key counts as a first sync.
        return mPreferences.getBoolean(KEY_FIRST_SYNC, true);
    }

    /**
     * Sets whether the application executes sync first time.
     *
     * @param isFirstSync {@code true} if the application executes sync for the first time;
     *                    {@code false} otherwise.
     */
    public void setFirstSync(boolean isFirstSync) {
        // Skips the write when the stored value already matches.
        if (isFirstSync() == isFirstSync) {
            return;
        }

        mPreferences.edit().putBoolean(KEY_FIRST_SYNC, isFirstSync).apply();
    }

    /**
     * Gets saved calendar's date from preferences if it exists; if calendar's date doesn't exist
     * in preferences then this method will return {@code null}.
     *
     * @return the calendar's date from preferences if it exists; if calendar's date doesn't exist
     * in preferences then this method will return {@code null}.
     */
    @Nullable
    public LocalDate getCalendarDate() {
        // 0 is the "no date" marker, also written by clearCalendarDate. Any value at or before the
        // epoch reads back as null.
        Long millis = mPreferences.getLong(KEY_CALENDAR_DATE, 0);
        return millis > 0 ? DateHelper.asLocalDate(millis) : null;
    }

    /**
     * Saves calendar's date at preferences.
     *
     * @param date date to save at preferences.
     */
    public void setCalendarDate(@NonNull LocalDate date) {
        long millis = DateHelper.asMillis(date);
        mPreferences.edit().putLong(KEY_CALENDAR_DATE, millis).apply();
    }

    /**
     * Gets saved calendar's filter assignee type from preferences if it exists; if calendar's filter assignee type doesn't exist
     * in preferences then this method will return {@code 0}.
     *
     * @return the calendar's filter assignee type from preferences if it exists; if calendar's filter assignee type doesn't exist
     * in preferences then this method will return {@code 0}.
     */
    public long getCalendarFilterAssigneeId() {
        // 0 means no assignee filter is saved; clearCalendarFilterAssigneeId writes the same 0.
        return mPreferences.getLong(KEY_CALENDAR_FILTER_ASSIGNEE_ID, 0);
    }

    /**
     * Sets filter assignee type to preferences.
     *
     * @param assigneeViewId assignee view to set at preferences.
     */
    public void setCalendarFilterAssigneeId(long assigneeViewId) {
        mPreferences.edit().putLong(KEY_CALENDAR_FILTER_ASSIGNEE_ID, assigneeViewId).apply();
    }

    /**
     * Clears calendar's date in preferences.
     */
    public void clearCalendarDate() {
        // Writes the 0 marker rather than removing the key, so getCalendarDate returns null
        // afterwards.
        mPreferences.edit().putLong(KEY_CALENDAR_DATE, 0).apply();
    }

    /**
     * Clears calendar's filter assignee id in preferences.
     */
    public void clearCalendarFilterAssigneeId() {
        mPreferences.edit().putLong(KEY_CALENDAR_FILTER_ASSIGNEE_ID, 0).apply();
    }

    /**
     * Returns {@code true} if app already displayed help, {@code false} otherwise.
     *
     * @return {@code true} if app already displayed help, {@code false} otherwise.
     */
    public boolean isHelpDisplayed() {
        return mPreferences.getBoolean(KEY_HELP_DISPLAYED, false);
    }

    /**
     * Indicates that user saw the help.
     */
    public void setHelpDisplayed() {
        mPreferences.edit().putBoolean(KEY_HELP_DISPLAYED, true).apply();
    }

    /**
     * Gets whether it is first session on device for user.
     *
     * @return {@code true} if it is first session on device for user, {@code false} otherwise.
     */
    public boolean isFirstUserSession() {
        return mPreferences.getBoolean(KEY_IS_FIRST_USER_SESSION, true);
    }

    /**
     * Indicates that it will not be first session for user on this device.
     */
    public void setNonFirstUserSession() {
        mPreferences.edit().putBoolean(KEY_IS_FIRST_USER_SESSION, false).apply();
    }

    /**
     * Gets current account plan.
     *
     * @return current account plan.
     */
    public int getServerLevel() {
        // -1 means no level has been saved yet.
        return mPreferences.getInt(KEY_SERVER_LEVEL, -1);
    }

    /**
     * Sets current account plan.
     *
     * @param serverLevel current account plan id.
     */
    public void setServerLevel(int serverLevel) {
        mPreferences.edit().putInt(KEY_SERVER_LEVEL, serverLevel).apply();
    }

    /**
     * Gets sorting order from preferences.
     *
     * @return sorting order from preferences.
     */
    @Override
    @NonNull
    public SortingOrder getSavedOrder() {
        // The stored value is a resource string, not the enum name. A missing value, or one
        // matching none of the strings below (for example after a resource text changes), reads as
        // PRIORITY.
        final String order = mPreferences.getString(
                getStringFromResources(R.string.pref_key_order),
                getStringFromResources(R.string.preference_order_priority)
        );

        if (order.equals(getStringFromResources(R.string.preference_order_title))) {
            return SortingOrder.TITLE;
        } else if (order.equals(getStringFromResources(R.string.preference_order_date))) {
            return SortingOrder.START_DATE;
        } else if (order.equals(getStringFromResources(R.string.preference_order_end_date))) {
            return SortingOrder.END_DATE;
        } else if (order.equals(getStringFromResources(R.string.preference_order_modified))) {
            return SortingOrder.MODIFIED;
        } else {
            return SortingOrder.PRIORITY;
        }
    }

    /**
     * Saves sorting order at preferences.
     */
    @Override
    public void saveOrder(@NonNull SortingOrder order) {
        final String prefKey = getStringFromResources(R.string.pref_key_order);
        // PRIORITY, and any enum value not in the switch, store the priority string. getSavedOrder
        // maps that back to PRIORITY, so saving and reading round-trip.
        String prefValue = getStringFromResources(R.string.preference_order_priority);
        switch (order) {
            case TITLE:
                prefValue = getStringFromResources(R.string.preference_order_title);
                break;
            case START_DATE:
                prefValue = getStringFromResources(R.string.preference_order_date);
                break;
            case END_DATE:
                prefValue = getStringFromResources(R.string.preference_order_end_date);
                break;
            case MODIFIED:
                prefValue = getStringFromResources(R.string.preference_order_modified);
                break;
        }

        mPreferences.edit().putString(prefKey, prefValue).apply();
    }

    @Nullable
    public String getTheme() {
        // The light theme is returned until a theme is saved.
        String fallbackValue = mContext.getResources().getString(R.string.preference_theme_light);
        return mPreferences.getString(KEY_THEME_CHOSEN, fallbackValue);
    }

    public void setTheme(@Nullable String theme) {
        // Passing null removes the key, so getTheme falls back to the light theme again.
        mPreferences.edit().putString(KEY_THEME_CHOSEN, theme).apply();
    }

    @Nullable
    public boolean getDisplayTaskPriority() {
        return mPreferences.getBoolean(KEY_DISPLAY_TASK_PRIORITY, false);
    }

    public void setDisplayTaskPriority(boolean isDisplay) {
        mPreferences.edit().putBoolean(KEY_DISPLAY_TASK_PRIORITY, isDisplay).apply();
    }

    @Nullable
    public String getSignUpMethod() {
        // "email" is returned until a sign-up method is saved.
        return mPreferences.getString(KEY_SIGN_UP_METHOD, "email");
    }

    public void setSignUpMethod(@Nullable String value) {
        // Passing null removes the key, so the getter returns "email" again.
        mPreferences.edit().putString(KEY_SIGN_UP_METHOD, value).apply();
    }

    @Nullable
    public String getActiveBilling() {
        // Null until a value is saved; passing null to the setter clears it again.
        return mPreferences.getString(KEY_ACTIVE_BILLING, null);
    }

    public void setActiveBilling(@Nullable String value) {
        mPreferences.edit().putString(KEY_ACTIVE_BILLING, value).apply();
    }

    /**
     * Returns string from resources specified by cal id.
     *
     * @param resId identifier to get string from resources.
     * @return string from resources specified by cal id.
     */
    private String getStringFromResources(@StringRes int resId) {
        return mContext.getString(resId);
    }

    /**
     * Returns username value for last successful login, otherwise empty string.
     */
    @NonNull
    public String getLastKnownUsername() {
        return mPreferences.getString(KEY_LAST_KNOWN_USERNAME, "");
    }

    /**
     * Sets last known value for username that was used for successful login.
     */
    public void setLastKnownUsername(@NonNull String username) {
        mPreferences.edit().putString(KEY_LAST_KNOWN_USERNAME, username).apply();
    }

    /**
     * Returns {@code true} if application is opened the first time after installation.
     */
    public boolean isAppFirstVisit() {
        return mPreferences.getBoolean(KEY_APP_FIRST_VISIT, true);
    }

    /**
     * Indicates that the application is opened.
     */
    public void setAppFirstVisit() {
        mPreferences.edit().putBoolean(KEY_APP_FIRST_VISIT, false).apply();
    }

    /**
     * Returns URL that was used during application installation.
     */
    public String getInstallCampaignUrl() {
        return mPreferences.getString(KEY_INSTALL_CAMPAIGN_URL, "");
    }

    /**
     * Saves URL that was used during application installation.
     */
    public void setInstallCampaignUrl(@NonNull String campaignUrl) {
        mPreferences.edit().putString(KEY_INSTALL_CAMPAIGN_URL, campaignUrl).apply();
    }

    /**
     * Returns tab position from preferences.
     *
     * @return tab position from preferences.
     */
    public int getLastKnownTabPosition() {
        // -1 means no tab position has been saved.
        return mPreferences.getInt(KEY_LAST_KNOWN_TAB_POSITION, -1);
    }

    /**
     * Saves last known tab position.
     *
     * @param tabPosition last tab position.
     */
    public void setLastKnownTabPosition(int tabPosition) {
        mPreferences.edit().putInt(KEY_LAST_KNOWN_TAB_POSITION, tabPosition).apply();
    }

    public boolean isDailyAgendaDisplayed() {
        return mPreferences.getBoolean(KEY_DAILY_AGENDA_DISPLAYED, false);
    }

    public void setDailyAgendaDisplayed(boolean isDisplayed) {
        mPreferences.edit().putBoolean(KEY_DAILY_AGENDA_DISPLAYED, isDisplayed).apply();
    }

    public int getDailyAgendaDefaultCellHeight() {
        // 64 is returned until a height is saved.
        return mPreferences.getInt(KEY_DAILY_AGENDA_CELL_HEIGHT, 64);
    }

    public void setDailyAgendaDefaultCellHeight(int height) {
        mPreferences.edit().putInt(KEY_DAILY_AGENDA_CELL_HEIGHT, height).apply();
    }

    public boolean isDailyAgendaHomeTzEnabled() {
        return mPreferences.getBoolean(KEY_DAILY_AGENDA_HOME_TZ_ENABLED, false);
    }

    public void setDailyAgendaHomeTzEnabled(boolean enabled) {
        mPreferences.edit().putBoolean(KEY_DAILY_AGENDA_HOME_TZ_ENABLED, enabled).apply();
    }

    public String getDailyAgendaHomeTz() {
        // Until a zone is saved, the device's current zone is returned, so the result follows the
        // device setting.
        return mPreferences.getString(KEY_DAILY_AGENDA_HOME_TZ, Time.getCurrentTimezone());
    }

    public void setDailyAgendaHomeTz(String tz) {
        mPreferences.edit().putString(KEY_DAILY_AGENDA_HOME_TZ, tz).apply();
    }

    /**
     * Raw access with a caller-chosen key. A key equal to one used above overwrites that setting.
     */
    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * The public cell-height key holds an int, so reading it here throws ClassCastException.
     */
    public String getString(String key, String fallbackValue) {
        return mPreferences.getString(key, fallbackValue);
    }
}
