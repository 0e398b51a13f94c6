package com.welmevia.ui.item.timelog

import android.widget.Chronometer
import com.welmevia.R
import com.welmevia.data.model.item.Item
import com.welmevia.service.ItemTimerService
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.createItem
import com.welmevia.testing.openItem
import com.welmevia.testing.waitForShown
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

// Native graphics, as the start command runs: the device shows the window, so the clock ticks.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
class ItemTimeLogActivityTest {

    /** Touches the shown time picker's dial on its outer ring, [degrees] clockwise from twelve o'clock. */
    private fun Device.tapDial(degrees: Double) {
        waitFor { host.candidates("mdtp_time_picker", false).any { it.width > 0 } }
        val dial = host.candidates("mdtp_time_picker", false).first()
        val at = IntArray(2).also { dial.getLocationOnScreen(it) }
        val radius = 0.68 * minOf(dial.width, dial.height) / 2
        tap((at[0] + dial.width / 2 + radius * sin(Math.toRadians(degrees))).roundToInt(),
            (at[1] + dial.height / 2 - radius * cos(Math.toRadians(degrees))).roundToInt())
    }

    /** Logs a new user in, creates the task "Paint the fence" and opens its time log from its screen's menu. */
    private fun Device.openTimeLogOfNewTask(): Item {
        logIn(Backend.newUser("Team"))
        val task = createItem("Paint the fence")
        openItem("Paint the fence")
        chooseMenu(R.id.item_view_time_tracking_item)
        waitForActivity(ItemTimeLogActivity::class.java)
        return task
    }

    @Test
    fun timeLoggedByHandIsSetOnTheDialAndListed() {
        val device = Device()
        val task = device.openTimeLogOfNewTask()

        device.chooseMenu("Add time")
        device.click("OK")
        // The dial as soon as it opens: the hours at one o'clock of the outer ring (13), then the minutes at three.
        device.tapDial(30.0)
        device.idle(1000)
        device.tapDial(90.0)
        device.click("OK")

        device.waitForShown("13:15")
        device.waitFor {
            synchronized(Backend.server) {
                Backend.server.timeLogs.values.any { it["item_id"] == task.externalId && it["time_spent"] == 795L }
            }
        }
    }

    @Test
    fun theTimerRunsInAForegroundServiceAndItsTimeIsLoggedOnTheServer() {
        val device = Device()
        val task = device.openTimeLogOfNewTask()

        device.click(R.id.time_log_empty_start_timer)
        // The device runs the service, whose notification shows the timed item.
        device.waitFor { ItemTimerService.isTimerRunning() }
        device.waitFor { device.host.notifications().any { "Paint the fence" in it } }
        val clock = device.current.findViewById<Chronometer>(R.id.time_log_chronometer)
        device.waitFor { clock.text.toString() != "00:00" }

        // Stopped, the clock no longer shows the run's time.
        device.click(R.id.time_log_empty_start_timer)
        device.waitFor { !ItemTimerService.areTimersExists() }
        device.waitFor { clock.text.toString() == "00:00" }
        device.waitFor {
            synchronized(Backend.server) { Backend.server.timeLogs.values.any { it["item_id"] == task.externalId } }
        }
    }
}
