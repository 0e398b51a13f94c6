/*
 * Moves saved credentials from the fallback preferences into the account store, then deletes the
 * old OrmLite database file if it still exists. migrate runs the credential step before the
 * database step.
 */
package com.welmevia.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;
import com.welmevia.data.account.WelmeviaAccount;
import com.welmevia.data.account.WelmeviaAccountStore;
import com.welmevia.data.db.WelmeviaDbOpenHelper;

import java.io.File;

import timber.log.Timber;

/**
 * Class that does the migration from deprecated versions of application to new persistence mechanism.
 */
public class AppDataMigrator {

    private WelmeviaAccountStore accountStore;
    private Context context;

    public AppDataMigrator(@NonNull Context context) {
        // The application context is kept so the migrator does not hold on to an activity or other
        // short-lived context.
        this.context = context.getApplicationContext();
        accountStore = Injection.provideWelmeviaAccountStore();
    }

    public void migrate() {
        migrateToSystemAccountManagerIfNeeded(context);
        migrateToGreenDaoIfNeeded();
    }

    private void migrateToSystemAccountManagerIfNeeded(Context context) {
        if (AppPreferencesFallback.isCredentialsFilled(context)) {
            WelmeviaAccount account;

            String googleAccount = AppPreferencesFallback.getGoogleAccount(context);
            // A stored Google account name takes precedence; only when it is null or empty are the
            // username and password used.
            if (!Strings.isNullOrEmpty(googleAccount)) {
                account = WelmeviaAccount.fromGoogleCredentials(AppPreferencesFallback.getGoogleAccount(context));
            } else {
                account = WelmeviaAccount.fromWelmeviaCredentials(
                        AppPreferencesFallback.getUsername(context), AppPreferencesFallback.getPassword(context));
            }

            accountStore.saveAccount(account);
            // Removing the old entries after saving means the isCredentialsFilled check at the top
            // is false on later runs, so the move happens once.
            AppPreferencesFallback.removeAccountInfoFromPreferences(context);
        }
    }

    private void migrateToGreenDaoIfNeeded() {
        try {
            File oldDb = new File(WelmeviaDbOpenHelper.OLD_DATABASE_PATH);
            // Deletion is tried only for an existing regular file, and its boolean result is
            // logged; any exception is caught, so migrate still returns normally.
            if (oldDb.exists() && oldDb.isFile()) {
                Timber.d("Old OrmLite database removed: %b", oldDb.delete());
            }
        } catch (Exception e) {
            // failure to remove the old database is ignored
        }
    }
}
