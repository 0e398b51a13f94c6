package com.welmevia.ui.item.timelog

import com.welmevia.R
import com.welmevia.service.ItemTimerService
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.createItem
import com.welmevia.testing.openItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ItemTimeLogActivityTest {

    @Test
    fun theTimerRunsInAForegroundServiceAndItsTimeIsLoggedOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Paint the fence")
        val app = RuntimeEnvironment.getApplication()
        device.openItem("Paint the fence")
        device.chooseMenu(R.id.item_view_time_tracking_item)
        device.waitForActivity(ItemTimeLogActivity::class.java)

        device.click(R.id.time_log_empty_start_timer)
        val start = shadowOf(app).nextStartedService
        assertEquals(ItemTimerService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(ItemTimerService::class.java, start).create().get()
        service.onStartCommand(start, 0, 1)
        assertTrue(ItemTimerService.isTimerRunning())
        assertNotNull(shadowOf(service).lastForegroundNotification)
        Thread.sleep(10)

        device.waitFor { true }
        device.click(R.id.time_log_empty_start_timer)
        val stop = shadowOf(app).nextStartedService
        service.onStartCommand(stop, 0, 2)
        assertFalse(ItemTimerService.areTimersExists())
        device.waitFor {
            synchronized(Backend.server) { Backend.server.timeLogs.values.any { it["item_id"] == task.externalId } }
        }
    }
}
