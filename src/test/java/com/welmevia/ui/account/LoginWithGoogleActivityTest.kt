package com.welmevia.ui.account

import android.app.Activity
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.stub.signin.GoogleSignInStubActivity
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.latestDialogTexts
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class LoginWithGoogleActivityTest {

    /** Taps "log in with Google" and answers Google's picker with [email], as the sign-in stand-in does. */
    private fun Device.signInWithGoogle(email: String) {
        Backend.server
        val screen = start(LoginWithGoogleActivity::class.java)
        click(R.id.login_google_button)
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, GoogleSignInStubActivity.resultFor(email))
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
        device.signInWithGoogle("nobody${System.nanoTime()}@example.com")
        val help = RuntimeEnvironment.getApplication().getString(R.string.google_sign_in_non_existent_account_help)
        device.waitFor { help in latestDialogTexts() }

        assertFalse(Injection.provideServer().isSessionIdFilled)
        assertFalse(Injection.provideWelmeviaAccountStore().hasAccount())
    }
}
