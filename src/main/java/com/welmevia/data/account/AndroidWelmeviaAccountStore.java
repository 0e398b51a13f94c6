/*
 * Stores the app's login in the Android AccountManager under the account type read from resources,
 * and treats the first account of that type as the saved one. The stored password tells the two
 * kinds apart: null or empty means a Google login, and anything else is a Welmevia password.
 * Saving first removes the current account, then registers the new one and records its name in app
 * preferences. getLastKnownAccountName reads that name back from preferences, and removal does not
 * clear it.
 */
package com.welmevia.data.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.welmevia.R;
import com.welmevia.app.AppPreferences;
import com.welmevia.app.Injection;

/**
 * Implementation of {@link WelmeviaAccountStore} based on the {@link AccountManager} as storage.
 */
public class AndroidWelmeviaAccountStore implements WelmeviaAccountStore {
    private final AccountManager accountManager;
    private final String welmeviaAccountType;
    private AppPreferences preferences = null;

    public AndroidWelmeviaAccountStore(AccountManager accountManager) {
        this.accountManager = Preconditions.checkNotNull(accountManager, "AccountManager must not be null");
        this.preferences = Injection.provideAppPreferences();
        this.welmeviaAccountType = Injection.provideContext().getString(R.string.welmevia_account_type);
    }

    @Override
    public boolean hasAccount() {
        return getAndroidAccount() != null;
    }

    @Override
    public void saveAccount(@NonNull WelmeviaAccount account) {
        // Removing first means that, when no other account of this type exists, the account
        // registered next is the first entry that getAndroidAccount returns.
        removeSavedAccount();
        Account newUser = new Account(account.getAccountName(), welmeviaAccountType);
        // A Google account has a null password here, and getSavedAccount later reads that null
        // back as the Google case.
        accountManager.addAccountExplicitly(newUser, account.getPassword(), null);
        preferences.setLastKnownUsername(newUser.name);
    }

    @Override
    public WelmeviaAccount getSavedAccount() {
        Account androidAccount = getAndroidAccount();
        if (androidAccount == null) {
            return null;
        }
        // A null or empty stored password selects the Google branch, so an account saved with an
        // empty password is also read back as a Google login.
        if (Strings.isNullOrEmpty(accountManager.getPassword(androidAccount))) {
            return WelmeviaAccount.fromGoogleCredentials(androidAccount.name);
        } else {
            return WelmeviaAccount.fromWelmeviaCredentials(androidAccount.name, accountManager.getPassword(androidAccount));
        }
    }


    @Nullable
    private Account getAndroidAccount() {
        Account[] accounts = accountManager.getAccountsByType(welmeviaAccountType);
        if (accounts.length == 0) {
            return null;
        }
        // Only the first account of the Welmevia type is used. Any others stay registered but are
        // ignored.
        Account androidAccount = accounts[0];
        return androidAccount;
    }


    @Override
    public void removeSavedAccount() {
        if (!hasAccount()) {
            return;
        }
        // For either kind the saved account's name equals the Android account's name, so this
        // rebuilds the same account that getAndroidAccount found.
        Account account = new Account(getSavedAccount().getAccountName(), welmeviaAccountType);
        accountManager.removeAccount(account, null, null);
    }

    @Override
    @NonNull
    public String getLastKnownAccountName() {
        return preferences.getLastKnownUsername();
    }
}
