/*
 * Checks logging in with a Google account. signInWithGoogle puts the account on the device before
 * tapping, so Google's picker answers with it. An email the backend knows leaves a session and a
 * saved account. An unknown email shows help and saves neither.
 */
package com.welmevia.ui.account

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.DeviceHost
import com.welmevia.testing.latestDialogTexts
import com.welmevia.testing.openLogIn
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class LoginWithGoogleActivityTest {

    /** Taps "log in with Google" on a device whose Google account is [email]: Google's picker answers with it. */
    private fun Device.signInWithGoogle(email: String) {
        openLogIn()
        // The account is added before the tap so that the picker has this email to answer with.
        DeviceHost.addGoogleAccount(email)
        click(R.id.login_google_button)
    }

    @Test
    fun logsInWithGoogleAndStoresTheAccount() {
        val user = Backend.newUser(teamTitle = "Acme")
        val device = Device()
        device.signInWithGoogle(user.email)
        device.waitForActivity(MainActivity::class.java)

        assertTrue(Injection.provideServer().isSessionIdFilled)
        assertEquals(user.email, Injection.provideWelmeviaAccountStore().savedAccount?.accountName)
    }

    @Test
    fun aGoogleAccountWithoutUserShowsHelpAndStaysLoggedOut() {
        val device = Device()
        // The nanoTime suffix makes an email that no backend user has.
        device.signInWithGoogle("nobody${System.nanoTime()}@example.com")
        // The help text is read from the app's string resources, so the check follows the resource
        // and not a copy of it.
        val help = RuntimeEnvironment.getApplication().getString(R.string.google_sign_in_non_existent_account_help)
        device.waitFor { help in latestDialogTexts() }

        assertFalse(Injection.provideServer().isSessionIdFilled)
        assertFalse(Injection.provideWelmeviaAccountStore().hasAccount())
    }
}
