/*
 * Commands arrive as intent actions in onStartCommand. It goes foreground, applies start,
 * pause/resume or stop to the stored timer, then either refreshes the notification or ends the
 * service when no timer is left. The timer list is kept as JSON in the app preferences under one
 * key and reloaded at each step. Because of that, the companion's queries work whether or not the
 * service runs. Each change is posted on the event bus as a TimerStateChangedEvent.
 */
package com.welmevia.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.AppNotificationManager
import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemTimeLog
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.fcm.ProcessNotificationReceiver
import org.json.JSONException
import timber.log.Timber
import java.util.Date

/**
 * Foreground service of the item timer: one item at a time is timed, shown in an ongoing
 * notification with pause/resume and stop. The timer survives restarts in the app preferences;
 * stopping it stores the time as a pending time log and asks for it to be sent.
 */
class ItemTimerService : Service() {

    /**
     * Posted whenever a timer starts, pauses, resumes or stops.
     */
    class TimerStateChangedEvent(val itemId: Long, val isRunning: Boolean)

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService: the service must go foreground even to stop.
        startForeground(NOTIFICATION_ID, buildNotification(loadTimers().firstOrNull()))
        when (intent?.action) {
            // A start intent without the item id extra times item 0.
            ACTION_START -> start(intent.getLongExtra(EXTRA_ITEM_ID, 0))
            ACTION_PAUSE_OR_RESUME -> pauseOrResume()
            ACTION_STOP -> stopTimer()
        }
        // Reloaded after the action, so the notification shows the state the action left.
        val timer = loadTimers().firstOrNull()
        if (timer == null) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        } else {
            startForeground(NOTIFICATION_ID, buildNotification(timer))
        }
        // A killed process doesn't restart the service; the timer stays stored in preferences all
        // the same.
        return START_NOT_STICKY
    }

    private fun start(itemId: Long) {
        val current = loadTimers().firstOrNull()
        // The same item is toggled through pauseOrResume when isStopped, and otherwise left
        // running.
        if (current != null && current.itemId == itemId) {
            if (current.isStopped) pauseOrResume()
            return
        }
        // Starting another item ends the running timer first.
        if (current != null) stopTimer()
        val timer = ItemTimer(itemId)
        timer.start()
        saveTimers(listOf(timer))
        post(timer)
    }

    private fun pauseOrResume() {
        val timer = loadTimers().firstOrNull() ?: return
        // Toggles on isStarted: a running timer is stopped, any other is started.
        if (timer.isStarted) timer.stop() else timer.start()
        saveTimers(listOf(timer))
        post(timer)
    }

    private fun stopTimer() {
        val timer = loadTimers().firstOrNull() ?: return
        timer.stop()
        // The stored list is emptied, so onStartCommand finds no timer afterwards and ends the
        // service.
        saveTimers(emptyList())
        // Rounds up to whole minutes: 61000 ms gives (61000 + 59999) / 60000 = 2, and 1 ms gives
        // 1. Only 0 ms gives 0, and then no log is written.
        val minutes = (timer.elapsedTime + MINUTE_MILLIS - 1) / MINUTE_MILLIS
        if (minutes > 0) {
            val timeLog = ItemTimeLog()
            timeLog.itemExternalId = timer.itemExternalId
            timeLog.userExternalId = timer.userExternalId
            timeLog.date = Date(timer.stoppedAt)
            timeLog.timeSpentInMinutes = minutes
            // Stored as a pending creation, then a send of pending changes is requested.
            timeLog.setPendingCreated(true)
            Injection.provideItemTimeLogRepository().put(timeLog)
            Injection.provideSyncManager().requestSendOfPendingChanges()
        }
        post(timer)
    }

    private fun post(timer: ItemTimer) {
        Injection.provideEventBus().post(TimerStateChangedEvent(timer.itemId, timer.isStarted))
    }

    private fun buildNotification(timer: ItemTimer?): android.app.Notification {
        val builder = NotificationCompat.Builder(this, AppNotificationManager.CHANNEL_TIMER)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setOngoing(true)
        // With no timer a bare ongoing notification is built, so startForeground can still run
        // before a stop.
        if (timer == null) return builder.build()

        val views = RemoteViews(packageName, R.layout.notification_timer)
        // Looked up by internal id; an unknown item gives an empty title.
        val item = Injection.provideItemsRepository()
            .query(ItemByInternalIdQuery(timer.itemId))
        views.setTextViewText(R.id.n_t_title, item?.title ?: "")
        // The chronometer counts from a base on the elapsedRealtime clock. Subtracting the elapsed
        // time makes it start at that time: 90000 ms shows 1:30. It ticks only while the timer is
        // started.
        views.setChronometer(R.id.n_t_chronometer, SystemClock.elapsedRealtime() - timer.elapsedTime, null, timer.isStarted)
        views.setImageViewResource(R.id.n_t_button_pause_or_start,
            if (timer.isStarted) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        views.setOnClickPendingIntent(R.id.n_t_button_pause_or_start, servicePendingIntent(ACTION_PAUSE_OR_RESUME))
        views.setOnClickPendingIntent(R.id.n_t_button_stop, servicePendingIntent(ACTION_STOP))
        // A tap on the body goes as a broadcast to ProcessNotificationReceiver, carrying the item
        // id.
        val click = ProcessNotificationReceiver.getTimerNotificationClickIntent(this, timer.itemId)
        return builder.setCustomContentView(views)
            .setContentIntent(PendingIntent.getBroadcast(this, 0, click, PENDING_FLAGS))
            .build()
    }

    /**
     * Each action's hash serves as its request code. The flags mark the PendingIntent immutable
     * and update the extras of a matching one.
     */
    private fun servicePendingIntent(action: String): PendingIntent =
        PendingIntent.getForegroundService(this, action.hashCode(),
            Intent(this, ItemTimerService::class.java).setAction(action), PENDING_FLAGS)

    companion object {
        private const val ACTION_START = "com.welmevia.android.action.TimerStart"
        private const val ACTION_PAUSE_OR_RESUME = "com.welmevia.android.action.TimerPauseOrResume"
        private const val ACTION_STOP = "com.welmevia.android.action.TimerStop"
        private const val ACTION_UPDATE = "com.welmevia.android.action.TimerUpdate"
        private const val EXTRA_ITEM_ID = "com.welmevia.android.timer_item_id"
        private const val KEY_TIMERS = "itemTimers"
        private const val NOTIFICATION_ID = 0x3000001
        private const val MINUTE_MILLIS = 60_000L
        private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        // No branch in onStartCommand handles this action, so it only rebuilds the notification
        // from the stored timer, or ends the service if none is stored.
        val intentUpdateTimer: Intent
            get() = Intent(App.get(), ItemTimerService::class.java).setAction(ACTION_UPDATE)

        val intentStopTimer: Intent
            get() = Intent(App.get(), ItemTimerService::class.java).setAction(ACTION_STOP)

        fun getIntentStartTimer(context: Context, itemId: Long): Intent =
            Intent(context, ItemTimerService::class.java).setAction(ACTION_START).putExtra(EXTRA_ITEM_ID, itemId)

        // These queries read preferences directly and don't need the service to be running.
        fun areTimersExists(): Boolean = loadTimers().isNotEmpty()

        fun isTimerRunning(): Boolean = loadTimers().any { it.isStarted }

        fun isTimerEquals(itemId: Long?): Boolean = loadTimers().any { it.itemId == itemId }

        // 0 when no timer is stored.
        fun elapsedTime(): Long = loadTimers().firstOrNull()?.elapsedTime ?: 0

        private fun loadTimers(): List<ItemTimer> {
            // A missing key means no timer; malformed JSON is logged and also read as no timer.
            val json = Injection.provideAppPreferences().getString(KEY_TIMERS, null) ?: return emptyList()
            return try {
                ItemTimersToSend(json).items
            } catch (e: JSONException) {
                Timber.e(e)
                emptyList()
            }
        }

        private fun saveTimers(timers: List<ItemTimer>) {
            // Each save builds a store from "{}" plus the given timers and overwrites the value
            // under KEY_TIMERS.
            val store = ItemTimersToSend("{}")
            store.items.addAll(timers)
            Injection.provideAppPreferences().putString(KEY_TIMERS, store.toJSON().toString())
        }
    }
}
