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
}
