/*
 * Checks the app's account authenticator the way the Android account system reaches it. First the
 * service is found through its intent filter and bound. Then it checks what `addAccount` returns
 * and what `getAuthToken` returns for an account saved with a password and for one saved with
 * Google credentials.
 */
package com.welmevia.service

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Bundle
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.account.WelmeviaAccount
import com.welmevia.data.account.WelmeviaAccountAuthenticator
import com.welmevia.testing.AppTestRunner
import com.welmevia.ui.account.LoginWithGoogleActivity
import com.welmevia.ui.account.LogoutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class WelmeviaAuthenticatorServiceTest {

    @Test
    fun addingAnAccountOpensLogoutAndAnAuthTokenIsTheStoredPasswordOrAGoogleLogIn() {
        val app = RuntimeEnvironment.getApplication()
        val type = app.getString(R.string.welmevia_account_type)
        // The system finds the authenticator through the service's intent filter and binds it.
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        // `single()` fails if no service answers the intent, or if more than one does.
        val found = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        assertEquals(WelmeviaAuthenticatorService::class.java.name, found)
        // A non-null binder is what the account system needs in order to call the authenticator.
        assertNotNull(Robolectric.buildService(WelmeviaAuthenticatorService::class.java, intent).create().get().onBind(intent))
        val authenticator = WelmeviaAccountAuthenticator(app)

        val added = authenticator.addAccount(null, type, null, null, Bundle())
        // Adding an account returns no account, only an intent that opens the logout screen.
        assertEquals(LogoutActivity::class.java.name, added.getParcelable<Intent>(AccountManager.KEY_INTENT)!!.component!!.className)

        val store = Injection.provideWelmeviaAccountStore()
        store.saveAccount(WelmeviaAccount.fromWelmeviaCredentials("ann@example.com", "secret1"))
        val token = authenticator.getAuthToken(null, Account("ann@example.com", type), type, Bundle())
        // For an account saved with a password, the token is that stored password, returned at
        // once.
        assertEquals("secret1", token.getString(AccountManager.KEY_AUTHTOKEN))

        // The first account is removed before the second is saved, so the store holds only the
        // Google account.
        store.removeSavedAccount()
        store.saveAccount(WelmeviaAccount.fromGoogleCredentials("gina@example.com"))
        val google = authenticator.getAuthToken(null, Account("gina@example.com", type), type, Bundle())
        // A Google account has no stored token: the result is instead an intent to the Google
        // log-in screen.
        assertEquals(LoginWithGoogleActivity::class.java.name,
                google.getParcelable<Intent>(AccountManager.KEY_INTENT)!!.component!!.className)
    }
}
