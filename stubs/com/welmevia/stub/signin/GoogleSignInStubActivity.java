// Stand-in for Google's sign-in screen (Google Play services' account picker), which does not exist under
// Robolectric or on machines without Play services. Written for this app, not taken from Google's code.
// It answers the sign-in intent of Auth.GoogleSignInApi.getSignInIntent like the real picker: with the Google
// account named by the intent's AccountManager.KEY_ACCOUNT_NAME extra, else the device's first "com.google"
// account, else "cancelled". The account's id token and server auth code are "stub-google:<email>", the stub
// backend's convention for user/authenticateExternal and the register*External calls, so the app's own code goes
// on to the server. Launch it with the sign-in intent re-targeted at this class and hand its result to the
// activity's onActivityResult.
package com.welmevia.stub.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInStubActivity extends Activity {

    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = getIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) {
            Account[] accounts = AccountManager.get(this).getAccountsByType(GOOGLE_ACCOUNT_TYPE);
            if (accounts.length > 0) email = accounts[0].name;
        }
        if (email == null) {
            setResult(RESULT_CANCELED, new Intent().putExtra("googleSignInStatus",
                    new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        } else {
            setResult(RESULT_OK, resultFor(email));
        }
        finish();
    }

    /** The result intent Google's picker returns for a successful sign-in with this email. */
    public static Intent resultFor(String email) {
        return new Intent()
                .putExtra("googleSignInAccount", accountFor(email))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    static GoogleSignInAccount accountFor(String email) {
        String token = "stub-google:" + email;
        String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        try {
            JSONObject json = new JSONObject()
                    .put("id", Integer.toHexString(email.hashCode()))
                    .put("tokenId", token)
                    .put("serverAuthCode", token)
                    .put("email", email)
                    .put("displayName", name)
                    .put("givenName", name)
                    .put("expirationTime", Long.toString(System.currentTimeMillis() / 1000 + 3600))
                    .put("obfuscatedIdentifier", email)
                    .put("grantedScopes", new JSONArray().put("email"));
            // GoogleSignInAccount's own JSON reader (its fromJsonString; zab in the served Play services build).
            return GoogleSignInAccount.zab(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
