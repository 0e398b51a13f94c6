package com.welmevia.ui.item.all

import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.app.SyncEventListener
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.completeFromRow
import com.welmevia.testing.postItem
import com.welmevia.testing.waitForSockets
import com.welmevia.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.atomic.AtomicInteger

@RunWith(AppTestRunner::class)
class AllItemsFragmentTest {

    @Test
    fun completingAnItemSendsItToTheServer() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Buy milk")
        val device = Device()
        device.logIn(user)

        device.completeFromRow("Buy milk")

        device.waitFor { synchronized(Backend.server) { Backend.server.item(guid).json["completed"] == true } }
    }

    @Test
    fun pullingTheListDownSyncsAndTheSpinnerStops() {
        val user = Backend.newUser("Team")
        postItem(user, "Buy milk")
        val device = Device()
        device.logIn(user)
        device.click("All items")
        device.waitForText(R.id.all_items_list, "Buy milk")
        val syncManager = Injection.provideSyncManager()
        device.waitFor { !syncManager.isSyncing }
        val syncsStarted = AtomicInteger()
        syncManager.addSyncListener(object : SyncEventListener {
            override fun onSyncStart() {
                syncsStarted.incrementAndGet()
            }
        })

        device.act { device.host.swipe("all_items_list", "down") }

        device.waitFor { syncsStarted.get() > 0 && !syncManager.isSyncing }
        val layout = device.current.findViewById<SwipeRefreshLayout>(R.id.all_items_swipe_refresh)
        val spinner = (0 until layout.childCount).map { layout.getChildAt(it) }.first { it is ImageView }
        device.waitFor { !layout.isRefreshing && !spinner.isShown }
    }

    @Test
    fun anItemAddedOnAnotherDeviceShowsAsTheServerPushesIt() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        device.click("All items")
        device.waitForSockets()

        // Pushed soon after the log-in's sync (within 15 s).
        postItem(user, "Book the venue")

        device.waitForText(R.id.all_items_list, "Book the venue")
    }
}
