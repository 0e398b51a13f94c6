package com.welmevia.ui.activityfeed

import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.postItem
import com.welmevia.testing.teammateOf
import com.welmevia.testing.waitForText
import com.welmevia.testing.waitForSockets
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class ActivityFeedFragmentTest {

    @Test
    fun showsWhatATeammateDidAsTheServerPushesIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)
        openFeed(device)
        device.waitForSockets()

        comesOnline(mate)

        device.waitForText(R.id.activity_feed_list, "Mia")
    }

    @Test
    fun aPushBeforeTheFeedOpensKeepsTheHistory() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        postItem(admin, "Plan the launch")
        val device = Device()
        device.logIn(admin)
        device.waitForSockets()
        comesOnline(mate)
        device.waitFor { Injection.provideActivityFeedStore().items.isNotEmpty() }

        openFeed(device)

        device.waitForText(R.id.activity_feed_list, "Plan the launch")
    }

    /** Opens the activity feed: taps the Team tab, then its Activity page. */
    private fun openFeed(device: Device) {
        device.click(device.current.getString(R.string.ac_mn_tab_team))
        device.click(device.current.getString(R.string.ac_mn_tab_activity_feed))
    }

    /** [user] comes online on another device: the server pushes the log-in to the team's live sockets. */
    private fun comesOnline(user: StubServer.User) {
        val session = Backend.server.login(user.email)
        OkHttpClient().newWebSocket(Request.Builder().url("${Backend.server.baseUrl().replace("http", "ws")}/socket/live?session_id=$session").build(),
            object : WebSocketListener() {})
    }
}
