package com.welmevia.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.welmevia.fcm.ProcessNotificationReceiver

/**
 * Owns the app's notification channels and the notifications shown outside the timer service.
 * A push notification's id comes from its payload, so the notification for one item or chat room
 * replaces the previous one and can be removed by ProcessNotificationReceiver.
 */
class AppNotificationManager {

    private val context: Context
        get() = App.get()

    fun registerChannels(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_TIMER, "Timers", NotificationManager.IMPORTANCE_LOW))
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_UPDATES, "Updates", NotificationManager.IMPORTANCE_DEFAULT))
    }

    fun cancelAll() {
        NotificationManagerCompat.from(context).cancelAll()
    }

    fun removeNotification(payload: NotificationPayload) {
        NotificationManagerCompat.from(context).cancel(notificationId(payload))
    }

    /**
     * The answered notification itself goes: it would otherwise keep showing the reply as sending.
     */
    fun removeReplyNotification(payload: NotificationPayload) {
        removeNotification(payload)
    }

    /**
     * Shows a push notification; tapping, dismissing and answering it go to
     * ProcessNotificationReceiver.
     */
    fun showNotification(payload: NotificationPayload) {
        val isChat = NotificationType.toKnown(payload.type) == NotificationType.CHAT_MESSAGE_ADDED.type
        val builder = NotificationCompat.Builder(context, CHANNEL_UPDATES)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(if (isChat) payload.messageSender else payload.title)
            .setContentText(if (isChat) payload.message else payload.text)
            .setContentIntent(receiverIntent(ProcessNotificationReceiver.ACTION_NOTIFICATION_CLICK, payload, PendingIntent.FLAG_IMMUTABLE))
            .setDeleteIntent(receiverIntent(ProcessNotificationReceiver.ACTION_NOTIFICATION_DELETE, payload, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
        if (isChat || !payload.itemGuid.isNullOrEmpty()) {
            val remoteInput = RemoteInput.Builder(KEY_REPLY).setLabel("Reply").build()
            // Mutable, so the system can add the typed reply to the intent.
            val replyIntent = receiverIntent(ProcessNotificationReceiver.ACTION_NOTIFICATION_REPLY, payload, PendingIntent.FLAG_MUTABLE)
            builder.addAction(NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send, "Reply", replyIntent)
                .addRemoteInput(remoteInput)
                .build())
        }
        NotificationManagerCompat.from(context).notify(notificationId(payload), builder.build())
    }

    private fun receiverIntent(action: String, payload: NotificationPayload, mutability: Int): PendingIntent {
        val intent = Intent(context, ProcessNotificationReceiver::class.java)
            .setAction(action)
            .putExtra(ProcessNotificationReceiver.KEY_NOTIFICATION_PAYLOAD, payload)
        return PendingIntent.getBroadcast(context, notificationId(payload), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or mutability)
    }

    /**
     * Shows a problem the user can fix, such as outdated Play services; tapping runs the fix.
     */
    fun warnUser(message: String, resolution: PendingIntent?) {
        val notification = NotificationCompat.Builder(context, CHANNEL_UPDATES)
            .setSmallIcon(android.R.drawable.stat_sys_warning)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(resolution)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(WARNING_ID, notification)
    }

    private fun notificationId(payload: NotificationPayload): Int =
        (payload.roomId?.ifEmpty { null } ?: payload.itemGuid ?: payload.type.toString()).hashCode() and 0xFFFFFF

    companion object {
        const val CHANNEL_TIMER = "timers"
        const val CHANNEL_UPDATES = "updates"
        private const val WARNING_ID = 0x1000001
        // The key ProcessNotificationReceiver reads the typed reply under.
        private const val KEY_REPLY = "com.welmevia.notifications.reply"
    }
}
