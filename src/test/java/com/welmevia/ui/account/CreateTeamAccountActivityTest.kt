/*
 * Tests team sign-up as a user does it, from the welcome pages through the account-type and
 * trial-type screens to the team form. They then check the outcome in two places: the stub
 * server's users and teams, and the app's stored account. The private helper openTeamForm does the
 * shared navigation, and signUpTrialTeamWithGoogle builds on it for the two Google cases.
 */
package com.welmevia.ui.account

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.DeviceHost
import com.welmevia.testing.latestDialogTexts
import com.welmevia.testing.pageThroughWelcome
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CreateTeamAccountActivityTest {

    /** From the launcher through the welcome pages' Sign up and "create a new team" to the form of team [type]. */
    private fun Device.openTeamForm(type: Int) {
        pageThroughWelcome()
        click(R.id.btn_welcome_4_sign_up)
        waitForActivity(ChooseAccountTypeActivity::class.java)
        click(R.id.choose_account_type_create_team)
        waitForActivity(ChooseTrialTypeActivity::class.java)
        // The type argument is the id of the button to click on the trial-type screen, either free
        // or trial; that choice sets the accountType asserted later.
        click(type)
        waitForActivity(CreateTeamAccountActivity::class.java)
    }

    @Test
    fun signsUpAFreeTeamFromTheWelcomeScreen() {
        // The nanoTime suffix makes a clash with users the server already holds unlikely. The
        // single lookup below needs that, since it throws on zero or on several matches.
        val email = "owner${System.nanoTime()}@example.com"
        val device = Device()
        device.openTeamForm(R.id.choose_trial_type_free)
        device.type(R.id.ac_cta_team_title, "Rockets")
        device.type(R.id.ac_cta_full_name, "Ann Owner")
        device.type(R.id.ac_cta_email, email)
        device.type(R.id.ac_cta_password, "secret12")
        device.click(R.id.ac_cta_create)
        device.waitForActivity(MainActivity::class.java)

        val server = Backend.server
        // Reads the server's users and teams while holding its lock, as the support helpers do
        // whenever they touch server state.
        synchronized(server) {
            val user = server.users.values.single { it.email == email }
            assertEquals("Rockets", server.teams[user.teamId]!!.title)
            assertEquals("TEAM_FREE", user.accountType)
        }
    }

    /** Opens the trial team form, names the team and signs up with Google as the device's Google account [email]. */
    private fun Device.signUpTrialTeamWithGoogle(email: String) {
        openTeamForm(R.id.choose_trial_type_trial)
        type(R.id.ac_cta_team_title, "Comets")
        // The Google account is put on the device before the Google button is tapped, so the
        // sign-up finds it there.
        DeviceHost.addGoogleAccount(email)
        click(R.id.ac_cta_google)
    }

    @Test
    fun signsUpATrialTeamWithGoogleAndStoresTheAccount() {
        val email = "gowner${System.nanoTime()}@example.com"
        val device = Device()
        device.signUpTrialTeamWithGoogle(email)
        device.waitForActivity(MainActivity::class.java)

        // The saved account is named after the Google e-mail.
        assertEquals(email, Injection.provideWelmeviaAccountStore().savedAccount?.accountName)
        val server = Backend.server
        synchronized(server) {
            val user = server.users.values.single { it.email == email }
            assertEquals("Comets", server.teams[user.teamId]!!.title)
            assertEquals("TEAM_TRIAL", user.accountType)
        }
    }

    @Test
    fun aGoogleSignUpWithAnEmailInUseShowsTheServersMessageAndSavesNoAccount() {
        // newUser registers this e-mail first, so the Google sign-up below is refused by the
        // server.
        val existing = Backend.newUser()
        val device = Device()
        device.signUpTrialTeamWithGoogle(existing.email)
        device.waitFor { latestDialogTexts().any { "already used" in it } }

        // After the refusal the form stays open and nothing is saved locally.
        assertTrue(device.current is CreateTeamAccountActivity)
        assertFalse(Injection.provideWelmeviaAccountStore().hasAccount())
    }
}
