/*
 * Checks what the app does with push notifications on a Robolectric device. Each test logs a
 * backend user in on a Device, hands the device host a JSON push payload, then taps the
 * notification, one of its actions or the item timer's notification, and checks the screen the app
 * opens. The shade is read in two ways: as the host's text listing, and through Robolectric's
 * shadow NotificationManager, which `shown` filters by title. Tests that open an item first wait
 * until the item is in the local database, and only then push.
 */
package com.welmevia.fcm

import android.app.NotificationManager
import com.welmevia.app.Injection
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
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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

        // The push makes a notification titled with the item; tapping its Reply action with the
        // text answers it from the shade.
        device.push("item_guid" to guid, "item_title" to "Quarterly plan", "type" to "4")
        device.tapNotification("Quarterly plan", "Reply", "On it")

        // Polls the stub server until some history entry of the item holds the reply text. The
        // server's monitor is held while its history is read.
        device.waitFor {
            synchronized(Backend.server) { Backend.server.item(guid).history.any { it["new_value"] == "On it" || it.containsValue("On it") } }
        }
        // Once the reply is sent, the notification is taken out of the shade; this is polled
        // because it happens on the app's own time.
        device.waitFor { shown("Quarterly plan").isEmpty() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the NotificationManager again and sees the shade as it is now.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The shown notifications titled [title]. */
    private fun shown(title: String) = notifications.filter { it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString() == title }

    /** A push message whose payload has [fields], delivered by the device (Play services' stand-in). */
    private fun Device.push(vararg fields: Pair<String, Any>) {
        // The host returns null when the push is delivered and a reason when it refuses one; a
        // reason fails the test.
        host.push(JSONObject().apply { fields.forEach { (k, v) -> put(k, v) } }.toString())?.let { fail(it) }
    }

    /** Taps the listed notification showing [text] in the device's shade, or its [action] (answering [reply]). */
    private fun Device.tapNotification(text: String, action: String? = null, reply: String? = null) {
        // Waits until some listed notification contains the text. The host numbers notifications
        // from 1, so the tap passes the list index plus one.
        waitFor { host.notifications().any { text in it } }
        // As a user taps again while the shade still updates: a notification that can't take the tap yet is tried again.
        act { host.tapNotification(host.notifications().indexOfFirst { text in it } + 1, action, reply) }
    }

    /** Logs [user] in and waits until the item [guid], made on the server before, is in the database. */
    private fun Device.logInWithItem(user: stubserver.StubServer.User, guid: String) {
        logIn(user)
        // The query returns null until the item has been synced in after the log-in.
        waitFor { Injection.provideItemsRepository().query(ItemByGuidQuery(guid)) != null }
    }

    @Test
    fun clickingAnItemNotificationOpensTheItem() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Budget review")
        val device = Device()
        device.logInWithItem(user, guid)

        device.push("item_guid" to guid, "item_title" to "Budget review", "type" to "2")
        device.tapNotification("Budget review")

        val view = device.waitForActivity(ItemViewActivity::class.java)
        device.waitFor { textsIn(view.window.decorView).any { "Budget review" in it } }
        // Opening the item through its notification also removes the notification.
        assertTrue(shown("Budget review").isEmpty())
    }

    @Test
    fun clickingAChatNotificationOpensTheTeammatesChat() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.logIn(admin)

        // A chat push carries the room, the sender's id as a string, the sender's display name and
        // the message text.
        device.push("room_id" to "room1", "userId" to mate.id.toString(), "message_sender" to "Mia Lind", "message" to "Hi", "type" to "16")
        device.tapNotification("Mia Lind")

        val member = device.waitForActivity(TeamMemberActivity::class.java)
        // The teammate's screen opens on its pager, and the wait holds until the pager rests on
        // the chat tab.
        device.waitFor { member.findViewById<ViewPager>(com.welmevia.R.id.fr_team_member_pager)?.currentItem == TeamMemberPagerFragment.INITIAL_TAB_CHAT }
        assertTrue(member.findViewById<android.view.View>(com.welmevia.R.id.team_member_chat_message).isShown)
        device.waitFor { textsIn(member.window.decorView).any { "Mia" in it } }
        assertTrue(shown("Mia Lind").isEmpty())
    }

    @Test
    fun swipingANotificationAwayOnlyRemovesIt() {
        val device = Device()
        val main = device.logIn(Backend.newUser("Team"))
        device.push("item_guid" to "g1", "item_title" to "Memo", "type" to "2")

        // The dismiss action swipes the notification away, so no activity is started.
        device.tapNotification("Memo", "dismiss")
        device.waitFor { shown("Memo").isEmpty() }
        // The activity that was in front after the log-in is still in front.
        assertEquals(main, device.current)
    }

    @Test
    fun eachItemsPushHasANotificationOfItsOwnThatItsNextPushReplaces() {
        val device = Device()
        device.logIn(Backend.newUser("Team"))
        device.push("item_guid" to "g1", "item_title" to "Paint the fence", "type" to "2")
        device.push("item_guid" to "g2", "item_title" to "Fix the gate", "type" to "2")
        device.waitFor { device.host.notifications().let { shade -> shade.any { "Paint the fence" in it } && shade.any { "Fix the gate" in it } } }

        // This push reuses the first item's guid with a new title.
        device.push("item_guid" to "g1", "item_title" to "Paint the shed", "type" to "2")
        device.waitFor { device.host.notifications().any { "Paint the shed" in it } }
        val shade = device.host.notifications()
        // "Paint the" matches both the old and the new title of the first item. A count of 2
        // therefore means that each item has exactly one notification, and the next check shows
        // that the new title replaced the old one.
        val items = shade.filter { "Paint the" in it || "Fix the gate" in it }
        assertEquals(shade.toString(), 2, items.size)
        assertTrue(items.none { "Paint the fence" in it })
    }

    @Test
    fun clickingTheTimerNotificationOpensTodayAndTheTimedItem() {
        val user = Backend.newUser("Team")
        val guid = postItem(user, "Write report")
        val device = Device()
        device.logInWithItem(user, guid)
        val item = Injection.provideItemsRepository().query(ItemByGuidQuery(guid))!!
        // Starts the timer for the item's local id as a foreground service; the service's
        // notification shows the item's title.
        ContextCompat.startForegroundService(app, ItemTimerService.getIntentStartTimer(app, item.id!!))

        device.tapNotification("Write report")

        val view = device.waitForActivity(ItemViewActivity::class.java)
        device.waitFor { textsIn(view.window.decorView).any { "Write report" in it } }
        // The main screen's Today tab is started with it, as the item's back stack.
        device.waitFor { device.host.activities().any { it is MainActivity &&
                it.intent.getIntExtra("com.welmevia.main.tab", -1) == NavigationTabs.TODAY_TAB_INDEX } }
    }
}
