package com.welmevia.ui.intro

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Device

@RunWith(AppTestRunner::class)
class SplashActivityTest {

    @Test
    fun freshInstallWithoutAccountShowsTheWelcomeScreen() {
        val device = Device()
        device.launch()

        // The logout of local data runs on a worker thread; the welcome screen follows.
        val welcome = device.waitForActivity(WelcomeActivity::class.java)
        assertEquals(false, welcome.isFinishing)
    }
}
