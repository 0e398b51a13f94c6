/*
 * Checks logging in by email against the stub backend. The right password leaves the app holding a
 * session. A wrong one keeps the user on the email screen, with the server's message in a dialog
 * and no session. Each test starts from a fresh Device and a new user of its own.
 */
package com.welmevia.ui.account

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.latestDialogTexts
import com.welmevia.testing.openLogIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoginWithEmailActivityTest {

    @Test
    fun logsInWithEmailAndOpensTheMainScreen() {
        val user = Backend.newUser(teamTitle = "Acme")
        Device().logIn(user)

        assertTrue(Injection.provideServer().isSessionIdFilled)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStaysOnTheScreen() {
        val user = Backend.newUser()
        val device = Device()
        device.openLogIn()
        device.click(R.id.login_email_button)
        device.waitForActivity(LoginWithEmailActivity::class.java)
        device.type(R.id.login_username_field, user.email)
        device.type(R.id.login_password_field, "wrong-password")
        device.click(R.id.login_button)
        // The screen stays the same when the login fails, so the dialog's text is what shows the
        // attempt has finished.
        device.waitFor { "Wrong login or password" in latestDialogTexts() }

        assertTrue(device.current is LoginWithEmailActivity)
        assertFalse(Injection.provideServer().isSessionIdFilled)
    }
}
