package com.welmevia.fcm

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import androidx.core.app.RemoteInput
import com.welmevia.app.Injection
import com.welmevia.app.NotificationPayload
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.createServerItem
import com.welmevia.testing.postItem
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import com.welmevia.data.repository.criteria.item.ItemByGuidQuery
import com.welmevia.service.ItemTimerService
import com.welmevia.ui.item.itemview.ItemViewActivity
import com.welmevia.ui.root.MainActivity
import com.welmevia.ui.root.NavigationTabs
import com.welmevia.ui.team.members.TeamMemberActivity
import com.welmevia.ui.team.members.TeamMemberPagerFragment
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ProcessNotificationReceiverTest {

    @Test
    fun aReplyToACommentNotificationPostsTheComment() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        val guid = createServerItem(user, "Quarterly plan")
        val payload = NotificationPayload(JSONObject().put("payload", JSONObject()
                .put("item_guid", guid).put("item_title", "Quarterly plan").put("type", "4")).toString())

        Injection.provideNotificationManager().showNotification(payload)
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val replyable = { n: android.app.Notification -> n.actions?.any { it.remoteInputs != null } == true }
        val reply = notifications.allNotifications.single(replyable).actions.single { it.remoteInputs != null }
        val typed = Intent()
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(reply.remoteInputs.single().resultKey).build()),
                typed, Bundle().apply { putCharSequence(reply.remoteInputs.single().resultKey, "On it") })
        reply.actionIntent.send(app, 0, typed)

        device.waitFor {
            synchronized(Backend.server) { Backend.server.item(guid).history.any { it["new_value"] == "On it" || it.containsValue("On it") } }
        }
        device.waitFor { notifications.allNotifications.none(replyable) }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The shown notifications titled [title]. */
    private fun shown(title: String) = notifications.filter { it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString() == title }

    private fun payload(vararg fields: Pair<String, Any>) = NotificationPayload(JSONObject()
            .put("payload", JSONObject().apply { fields.forEach { (k, v) -> put(k, v) } }).toString())

    /** Logs [user] in and waits until the item [guid], made on the server before, is in the database. */
    private fun Device.logInWithItem(user: stubserver.StubServer.User, guid: String) {
        logIn(user)
        waitFor { Injection.provideItemsRepository().query(ItemByGuidQuery(guid)) != null }
    }

    @Test
    fun clickingAnItemNotificationOpensTheItem() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Budget review")
        val device = Device()
        device.logInWithItem(user, guid)

        Injection.provideNotificationManager().showNotification(payload("item_guid" to guid, "item_title" to "Budget review", "type" to "2"))
        shown("Budget review").single().contentIntent.send()

        val view = device.waitForActivity(ItemViewActivity::class.java)
        device.waitFor { textsIn(view.window.decorView).any { "Budget review" in it } }
        assertTrue(shown("Budget review").isEmpty())
    }

    @Test
    fun clickingAChatNotificationOpensTheTeammatesChat() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)

        Injection.provideNotificationManager().showNotification(payload("room_id" to "room1", "userId" to mate.id.toString(),
                "message_sender" to "Mia Lind", "message" to "Hi", "type" to "16"))
        shown("Mia Lind").single().contentIntent.send()

        val member = device.waitForActivity(TeamMemberActivity::class.java)
        device.waitFor { member.findViewById<ViewPager>(com.welmevia.R.id.fr_team_member_pager)?.currentItem == TeamMemberPagerFragment.INITIAL_TAB_CHAT }
        assertTrue(member.findViewById<android.view.View>(com.welmevia.R.id.team_member_chat_message).isShown)
        device.waitFor { textsIn(member.window.decorView).any { "Mia" in it } }
        assertTrue(shown("Mia Lind").isEmpty())
    }

    @Test
    fun swipingANotificationAwayOnlyRemovesIt() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        Injection.provideNotificationManager().showNotification(payload("item_guid" to "g1", "item_title" to "Memo", "type" to "2"))

        shown("Memo").single().deleteIntent.send()
        device.waitFor { shown("Memo").isEmpty() }
        assertEquals(main, device.current)
    }

    @Test
    fun clickingTheTimerNotificationOpensTodayAndTheTimedItem() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Write report")
        val device = Device()
        device.logInWithItem(user, guid)
        val item = Injection.provideItemsRepository().query(ItemByGuidQuery(guid))!!
        val start = ItemTimerService.getIntentStartTimer(app, item.id!!)
        val service = Robolectric.buildService(ItemTimerService::class.java, start).create().get()
        service.onStartCommand(start, 0, 1)

        shadowOf(service).lastForegroundNotification.contentIntent.send()

        val view = device.waitForActivity(ItemViewActivity::class.java)
        device.waitFor { textsIn(view.window.decorView).any { "Write report" in it } }
        // The main screen's Today tab is started with it, as the item's back stack.
        device.waitFor { device.host.activities().any { it is MainActivity &&
                it.intent.getIntExtra("com.welmevia.main.tab", -1) == NavigationTabs.TODAY_TAB_INDEX } }
    }
}
