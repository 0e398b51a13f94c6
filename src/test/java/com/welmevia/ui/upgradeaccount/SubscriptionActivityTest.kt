/*
 * Tests of the plan screens for a new team user, whose server account type is "TEAM_TRIAL". The
 * subscription screen shows the trial label and hides the manage button. On the upgrade screen,
 * pressing subscribe shows a dialog and leaves the server's account type unchanged.
 */
package com.welmevia.ui.upgradeaccount

import android.view.View
import android.widget.TextView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SubscriptionActivityTest {

    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own user and
     * device.
     */
    private val user = Backend.newUser("Team")
    private val device = Device()

    @Test
    fun showsTheUnpaidPlanWithNothingToManage() {
        device.logIn(user)
        device.chooseInDrawer(R.id.menu_subscription)
        val screen = device.waitForActivity(SubscriptionActivity::class.java)

        assertEquals(screen.getString(R.string.label_account_team_trial),
                screen.findViewById<TextView>(R.id.sub_active_plan).text.toString())
        // A trial plan has nothing to manage, so the button is gone.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.sub_manage_button).visibility)
    }

    @Test
    fun subscribingWithoutBillingLeavesTheTeamUnpaid() {
        device.logIn(user)
        device.chooseInDrawer(R.id.menu_upgrade_account)
        device.waitForActivity(UpgradeTeamActivity::class.java)

        device.click(R.id.up_ac_subscribe_button)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        // The team on the server must still be on the trial after the dialog appears.
        assertEquals("TEAM_TRIAL", synchronized(Backend.server) { Backend.server.teams[user.teamId]!!.accountType })
    }
}
