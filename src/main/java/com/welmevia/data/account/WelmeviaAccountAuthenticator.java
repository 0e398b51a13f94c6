/*
 * Answers the system's requests for Welmevia accounts, either with data already stored or with an
 * intent to one of the app's screens. Adding an account returns an intent to LogoutActivity.
 * Fetching an auth token returns the account's stored password as the token, or an intent to
 * LoginWithGoogleActivity when that password is empty. Each intent carries the caller's response
 * object so the started screen can reply, and every other request returns null.
 */
package com.welmevia.data.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.common.base.Strings;
import com.welmevia.ui.account.LoginWithGoogleActivity;
import com.welmevia.ui.account.LogoutActivity;

/**
 * System account authenticator for Welmevia accounts.
 */
@SuppressWarnings("unused")
public class WelmeviaAccountAuthenticator extends AbstractAccountAuthenticator {
    private final Context context;
    private final AccountManager accountManager;

    public WelmeviaAccountAuthenticator(Context context) {
        super(context);
        this.context = context;
        accountManager = AccountManager.get(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String s) {
        return null;
    }

    @Override
    public Bundle addAccount(final AccountAuthenticatorResponse response,
                             String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // A result bundle that holds KEY_INTENT tells AccountManager to launch that activity
        // instead of completing the request at once.
        Intent intent = LogoutActivity.Companion.getStartIntent(context, true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(final AccountAuthenticatorResponse response, final Account account, final Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(final AccountAuthenticatorResponse response, final Account account,
                               String authTokenType, final Bundle options) throws NetworkErrorException {
        final Bundle result = new Bundle();

        // The password stored with the account serves as the token itself, and authTokenType and
        // options are not consulted. On success, the name, type and token go under the keys
        // AccountManager expects in a finished token result.
        String token = accountManager.getPassword(account);

        // A null or empty password is how the account store saves Google logins, so such accounts
        // are sent to the Google sign-in screen instead of being given a token.
        if (Strings.isNullOrEmpty(token)) {
            //log in to Google
            Intent intent = LoginWithGoogleActivity.Companion.getStartIntent(context);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            result.putParcelable(AccountManager.KEY_INTENT, intent);
        } else {
            //just pass auth info to Android
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, token);
        }

        return result;
    }

    @Override
    public String getAuthTokenLabel(String s) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String s, Bundle bundle) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strings) throws NetworkErrorException {
        return null;
    }
}
