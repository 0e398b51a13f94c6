package com.welmevia.ui.item.all

import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.completeFromRow
import com.welmevia.testing.postItem
import com.welmevia.testing.waitForSockets
import com.welmevia.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith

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
