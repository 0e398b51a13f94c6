package com.welmevia.ui.account

import android.app.Activity
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.stub.signin.GoogleSignInStubActivity
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.latestDialogTexts
import com.welmevia.ui.intro.WelcomeActivity
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class CreateTeamAccountActivityTest {

    @Test
    fun signsUpAFreeTeamFromTheWelcomeScreen() {
        val email = "owner${System.nanoTime()}@example.com"
        Backend.server
        val device = Device()
        device.start(WelcomeActivity::class.java)
        device.click(R.id.btn_welcome_4_sign_up)
        device.waitForActivity(ChooseAccountTypeActivity::class.java)
        device.click(R.id.choose_account_type_create_team)
        device.waitForActivity(ChooseTrialTypeActivity::class.java)
        device.click(R.id.choose_trial_type_free)
        device.waitForActivity(CreateTeamAccountActivity::class.java)
        device.type(R.id.ac_cta_team_title, "Rockets")
        device.type(R.id.ac_cta_full_name, "Ann Owner")
        device.type(R.id.ac_cta_email, email)
        device.type(R.id.ac_cta_password, "secret12")
        device.click(R.id.ac_cta_create)
        device.waitForActivity(MainActivity::class.java)

        val server = Backend.server
        synchronized(server) {
            val user = server.users.values.single { it.email == email }
            assertEquals("Rockets", server.teams[user.teamId]!!.title)
            assertEquals("TEAM_FREE", user.accountType)
        }
    }

    /** Goes from the welcome screen to the trial team form, names the team and answers Google's picker with [email]. */
    private fun Device.signUpTrialTeamWithGoogle(email: String) {
        Backend.server
        start(WelcomeActivity::class.java)
        click(R.id.btn_welcome_4_sign_up)
        waitForActivity(ChooseAccountTypeActivity::class.java)
        click(R.id.choose_account_type_create_team)
        waitForActivity(ChooseTrialTypeActivity::class.java)
        click(R.id.choose_trial_type_trial)
        val screen = waitForActivity(CreateTeamAccountActivity::class.java)
        type(R.id.ac_cta_team_title, "Comets")
        click(R.id.ac_cta_google)
        // Google's picker answers with the account, as the sign-in stand-in does.
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, GoogleSignInStubActivity.resultFor(email))
    }

    @Test
    fun signsUpATrialTeamWithGoogleAndStoresTheAccount() {
        val email = "gowner${System.nanoTime()}@example.com"
        val device = Device()
        device.signUpTrialTeamWithGoogle(email)
        device.waitForActivity(MainActivity::class.java)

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
        val existing = Backend.newUser()
        val device = Device()
        device.signUpTrialTeamWithGoogle(existing.email)
        device.waitFor { latestDialogTexts().any { "already used" in it } }

        assertTrue(device.current is CreateTeamAccountActivity)
        assertFalse(Injection.provideWelmeviaAccountStore().hasAccount())
    }
}
