/*
 * Checks the side menu's Help and Contact us entries. Help offers an OK action the first time it
 * is opened, and no longer offers it once OK has been chosen. Contact us opens the support chat
 * screen.
 */
package com.welmevia.ui.activity

import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import com.welmevia.ui.crisp.CrispActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HelpActivityTest {

    @Test
    fun helpOffersOkOnlyUntilItHasBeenSeen() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.chooseInDrawer(R.id.menu_help)
        val help = device.waitForActivity(HelpActivity::class.java)
        assertNotNull(shadowOf(help).optionsMenu.findItem(R.id.menu_ok))

        device.chooseMenu(R.id.menu_ok)
        // Choosing OK closes Help. Waiting until Help is no longer current means the second
        // opening builds a new screen.
        device.waitFor { device.current !is HelpActivity }

        device.chooseInDrawer(R.id.menu_help)
        val again = device.waitForActivity(HelpActivity::class.java)
        // The safe call allows for a Help screen that has no options menu at all.
        assertNull(shadowOf(again).optionsMenu?.findItem(R.id.menu_ok))
    }

    @Test
    fun contactUsOpensTheSupportChat() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.chooseInDrawer(R.id.menu_contact_us)
        val chat = device.waitForActivity(CrispActivity::class.java)
        assertTrue(!chat.isFinishing)
    }
}
