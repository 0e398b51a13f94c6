package com.welmevia.ui.item.timelog

import android.widget.Chronometer
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.controller.ItemTimeLogController
import com.welmevia.data.model.item.Item
import com.welmevia.service.ItemTimerService
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.createItem
import com.welmevia.testing.openItem
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForShown
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.identityscope.IdentityScope
import org.greenrobot.greendao.identityscope.IdentityScopeLong
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs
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

    /** The seconds a clock shows, e.g. 65 for "01:05 ...". */
    private fun seconds(clock: String) = clock.substringBefore(" ").split(":").let { it[0].toInt() * 60 + it[1].toInt() }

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
        val notified = { seconds(device.host.notifications().first { "Paint the fence" in it }.substringAfter(". ")) }
        device.waitFor { notified() >= 5 }

        // Left and opened again, the time log's clock shows the run's time, as the notification does.
        device.back()
        device.chooseMenu(R.id.item_view_time_tracking_item)
        device.waitForActivity(ItemTimeLogActivity::class.java)
        val clock = device.current.findViewById<Chronometer>(R.id.time_log_chronometer)
        device.waitFor { abs(seconds(clock.text.toString()) - notified()) <= 2 }

        // Stopped, the clock no longer shows the run's time.
        device.click(R.id.time_log_empty_start_timer)
        device.waitFor { !ItemTimerService.areTimersExists() }
        device.waitFor { clock.text.toString() == "00:00" }
        device.waitFor {
            synchronized(Backend.server) { Backend.server.timeLogs.values.any { it["item_id"] == task.externalId } }
        }
    }

    /**
     * The time log's loads on worker threads (ItemTimeLogController.loadTimeLogs), each true when it is held: waiting at
     * the store's cache, or blocked in the load itself (for another load), not running.
     */
    private fun loads(): List<Boolean> = Thread.getAllStackTraces().mapNotNull { (thread, stack) ->
        val at = stack.indexOfFirst { it.className == ItemTimeLogController::class.java.name && it.methodName == "loadTimeLogs" }
        if (at < 0) null
        else thread.state != Thread.State.RUNNABLE && (at == 0 || stack.any { it.className == IdentityScopeLong::class.java.name })
    }

    @Test
    fun twoLoadsAtOnceListEachLogOnce() {
        val device = Device()
        val task = device.openTimeLogOfNewTask()
        device.click(R.id.time_log_empty_start_timer)
        device.waitFor { ItemTimerService.isTimerRunning() }
        device.click(R.id.time_log_empty_start_timer)
        device.waitForShown("0:01")
        // The log is sent, and the loads its stop asked for are done.
        device.waitFor {
            synchronized(Backend.server) { Backend.server.timeLogs.values.any { it["item_id"] == task.externalId } } &&
                !Injection.provideSyncManager().isSyncing() && loads().isEmpty()
        }
        device.idle(300)
        device.waitFor { loads().isEmpty() }

        // Started again while the server is slow, the timer's event and the sync it asks for load the time log at once,
        // as Stop does. As the server answers, the store's cache is held until both loads wait: each has read the stored
        // logs, or waits for the other (the device's main thread waits too, so none of its work comes between).
        val dao = Injection.provideDatabaseManager().daoSession.itemTimeLogDao
        val cache = AbstractDao::class.java.getDeclaredField("identityScope").apply { isAccessible = true }.get(dao) as IdentityScope<*, *>
        synchronized(Backend.server) {
            device.click(R.id.time_log_empty_start_timer)
            device.waitFor { loads().size == 2 }
            cache.lock()
        }
        try {
            val deadline = System.currentTimeMillis() + 30_000
            while (!loads().let { it.size == 2 && it.all { held -> held } }) {
                check(System.currentTimeMillis() < deadline) { "the loads never both waited" }
                Thread.sleep(20)
            }
        } finally {
            cache.unlock()
        }
        device.waitFor { loads().isEmpty() }
        device.waitForShown("0:01")
        assertEquals(listOf("0:01"), textsIn(device.current.findViewById(R.id.time_log_list)).filter { ":" in it })
    }
}
