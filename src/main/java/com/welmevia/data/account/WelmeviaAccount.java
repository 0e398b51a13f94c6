package com.welmevia.data.account;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each factory fills one side only. A Google account has an external name and no password. A
 * Welmevia account has a username and a password.
 */
public class WelmeviaAccount {
    @Nullable
    private String welmeviaUsername;

    @Nullable
    private String externalAccountName;

    @Nullable
    private String password;
    
    /**
     * Source retention means these ints are checked only by lint, not at runtime.
     */
    @IntDef({AuthType.UNSET, AuthType.WELMEVIA_CREDENTIALS, AuthType.GOOGLE_CREDENTIALS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthType {
        int UNSET = 0;
        int WELMEVIA_CREDENTIALS = 1;
        int GOOGLE_CREDENTIALS = 2;
    }

    public static WelmeviaAccount fromGoogleCredentials(String email) {
        WelmeviaAccount account = new WelmeviaAccount();
        account.externalAccountName = email;
        return account;
    }

    public static WelmeviaAccount fromWelmeviaCredentials(String phone, String password) {
        WelmeviaAccount account = new WelmeviaAccount();
        account.welmeviaUsername = phone;
        account.password = password;
        return account;
    }

    @Nullable
    public String getWelmeviaUsername() {
        return welmeviaUsername;
    }

    @Nullable
    public String getExternalAccountName() {
        return externalAccountName;
    }

    /**
     * Can be null for google account
     */
    @Nullable
    public String getPassword() {
        return password;
    }

    public String getAccountName() {
        // A non-empty external name wins. Otherwise the Welmevia username is returned, which can be
        // null when neither is set.
        return !Strings.isNullOrEmpty(getExternalAccountName()) ? getExternalAccountName() : getWelmeviaUsername();
    }

    public int getAccountAuthType() {
        // Checked first, so an external name decides the type even if a username is also set. When
        // both are empty, the result is UNSET.
        if (!Strings.isNullOrEmpty(externalAccountName)) {
            return AuthType.GOOGLE_CREDENTIALS;
        }
        if (!Strings.isNullOrEmpty(welmeviaUsername)) {
            return AuthType.WELMEVIA_CREDENTIALS;
        }
        return AuthType.UNSET;
    }
}
