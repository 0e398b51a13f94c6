package com.welmevia.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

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

    fun removeReplyNotification(payload: NotificationPayload) {
        NotificationManagerCompat.from(context).cancel(notificationId(payload) + REPLY_ID_OFFSET)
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
        (payload.roomId ?: payload.itemGuid ?: payload.type.toString()).hashCode() and 0xFFFFFF

    companion object {
        const val CHANNEL_TIMER = "timers"
        const val CHANNEL_UPDATES = "updates"
        private const val WARNING_ID = 0x1000001
        private const val REPLY_ID_OFFSET = 0x2000000
    }
}
