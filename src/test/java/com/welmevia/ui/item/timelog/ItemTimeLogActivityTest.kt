package com.welmevia.ui.item.timelog

import com.welmevia.R
import com.welmevia.service.ItemTimerService
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.createItem
import com.welmevia.testing.openItem
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ItemTimeLogActivityTest {

    @Test
    fun theTimerRunsInAForegroundServiceAndItsTimeIsLoggedOnTheServer() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        val task = device.createItem("Paint the fence")
        device.openItem("Paint the fence")
        device.chooseMenu(R.id.item_view_time_tracking_item)
        device.waitForActivity(ItemTimeLogActivity::class.java)

        device.click(R.id.time_log_empty_start_timer)
        // The device runs the service, whose notification shows the timed item.
        device.waitFor { ItemTimerService.isTimerRunning() }
        device.waitFor { device.host.notifications().any { "Paint the fence" in it } }
        Thread.sleep(10)

        device.click(R.id.time_log_empty_start_timer)
        device.waitFor { !ItemTimerService.areTimersExists() }
        device.waitFor {
            synchronized(Backend.server) { Backend.server.timeLogs.values.any { it["item_id"] == task.externalId } }
        }
    }
}
