/*
 * Handles the broadcasts sent when the user taps, answers or dismisses a notification, dispatching
 * on the intent action. Most actions carry a serialized NotificationPayload; without one the
 * handler returns silently, and unknown actions are ignored. Clicks clear the notification and
 * open the item or chat screen in a fresh task. Replies go to the server on a background thread,
 * and a timer click also stops the timer service when its item is gone.
 */
package com.welmevia.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.RemoteInput
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.welmevia.api.Server
import com.welmevia.app.Injection
import com.welmevia.app.NotificationPayload
import com.welmevia.app.NotificationType
import com.welmevia.data.model.chat.ChatMessage
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.service.ItemTimerService
import com.welmevia.ui.item.itemview.ItemViewActivity
import com.welmevia.ui.root.MainActivity
import com.welmevia.ui.team.members.TeamMemberActivity
import org.jetbrains.anko.doAsync
import timber.log.Timber

class ProcessNotificationReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_TIMER_NOTIFICATION_CLICK = "com.welmevia.android.action.TimerNotificationClick"
        const val ACTION_NOTIFICATION_CLICK = "com.welmevia.android.action.NotificationClick"
        const val ACTION_NOTIFICATION_REPLY = "com.welmevia.android.action.NotificationReply"
        const val ACTION_NOTIFICATION_DELETE = "com.welmevia.android.action.NotificationDelete"
        const val KEY_NOTIFICATION_PAYLOAD = "keyNotificationPayload"
        const val KEY_CURRENT_USER = "keyCurrentUser"

        /**
         * Private, so timer click intents can be built only through
         * getTimerNotificationClickIntent.
         */
        private const val EXTRA_ITEM_ID = "com.welmevia.android.item_id"

        fun getTimerNotificationClickIntent(context: Context, itemId: Long): Intent {
            val intent = Intent(context, ProcessNotificationReceiver::class.java)
            intent.action = ACTION_TIMER_NOTIFICATION_CLICK
            intent.putExtra(EXTRA_ITEM_ID, itemId)
            return intent
        }
    }

    /**
     * These are lazy, so each is fetched from Injection only when a handler first needs it.
     */
    private val notificationManager by lazy { Injection.provideNotificationManager() }
    private val itemsRepository: DaoRepository<Item> by lazy { Injection.provideItemsRepository() }
    val server: Server by lazy { Injection.provideServer() }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        when (action) {
            ACTION_TIMER_NOTIFICATION_CLICK -> processTimerNotificationClick(context, intent)
            ACTION_NOTIFICATION_CLICK -> processNotificationClick(context, intent)
            ACTION_NOTIFICATION_REPLY -> processNotificationReply(intent)
            ACTION_NOTIFICATION_DELETE -> processNotificationDelete(intent)
        }
    }

    private fun processTimerNotificationClick(context: Context, intent: Intent) {
        // A missing extra gives 0, which is then looked up like any other id.
        val itemId = intent.getLongExtra(EXTRA_ITEM_ID, 0)
        val item = itemsRepository.query(ItemByInternalIdQuery(itemId))

        // An item that is gone or marked for removal can't back a running timer, so the foreground
        // timer service is told to stop.
        if (item == null || item.isRemoval) {
            val stopIntent = ItemTimerService.intentStopTimer
            ContextCompat.startForegroundService(context, stopIntent)
        }
        // Builds a back stack of the main screen on Today, with the item view on top when the item
        // still exists, so pressing Back from the item returns to Today.
        val builder = TaskStackBuilder.create(context)
        builder.addParentStack(MainActivity::class.java)
        builder.addNextIntent(MainActivity.getTodayIntent(context))

        if (item != null && !item.isRemoval) {
            val itemIntent = ItemViewActivity.getStartIntent(context, itemId, false, false)
            builder.addNextIntent(itemIntent)
        }

        builder.startActivities()
    }

    private fun processNotificationClick(context: Context, intent: Intent) {
        val payload = intent.getSerializableExtra(KEY_NOTIFICATION_PAYLOAD) as? NotificationPayload ?: return
        // The notification is removed before any navigation, so it is gone whichever branch
        // follows, even one that opens nothing.
        notificationManager.removeNotification(payload)

        val type = NotificationType.toKnown(payload.type)
        Timber.d("Received notification ${intent.getSerializableExtra(KEY_NOTIFICATION_PAYLOAD)} with type $type")

        // UNDEFINED opens nothing. Comment notifications open the item with its history shown,
        // chat notifications open the sender's member screen, and any other type opens the item
        // plainly.
        when (type) {
            NotificationType.UNDEFINED.type -> {}
            NotificationType.COMMENT_ADDED.type -> {
                val itemGuid = payload.itemGuid ?: return
                openItemView(context, itemGuid, true)
            }
            NotificationType.CHAT_MESSAGE_ADDED.type, NotificationType.CHAT_MESSAGE_REMOVED.type -> {
                // A chat notification without a room id opens nothing, even though the screen is
                // chosen by user id.
                payload.roomId ?: return
                openChatView(context, payload.userId, intent.getBooleanExtra(KEY_CURRENT_USER, false))
            }
            else -> {
                val itemGuid = payload.itemGuid ?: return
                openItemView(context, itemGuid, false)
            }
        }
    }

    private fun processNotificationReply(intent: Intent) {
        val payload = intent.getSerializableExtra(KEY_NOTIFICATION_PAYLOAD) as? NotificationPayload ?: return

        // Reads the typed text from the inline reply results under its fixed key; if there are no
        // results or no text, nothing is sent.
        val remoteInput = RemoteInput.getResultsFromIntent(intent) ?: return
        val message = remoteInput.getCharSequence("com.welmevia.notifications.reply") ?: return
        // The server calls run off the main thread, and the reply notification is removed at once
        // without waiting for them.
        doAsync {
            // Only a chat-message notification sends to the room; every other type posts the text
            // as a comment on the item.
            if (NotificationType.toKnown(payload.type) == NotificationType.CHAT_MESSAGE_ADDED.type) {
                val chatMessage = ChatMessage.instantiateWithDefaults(message.toString())
                server.sendChatMessage(payload.roomId, chatMessage)
            } else {
                server.addItemComment(payload.itemGuid, message.toString())
            }
        }
        notificationManager.removeReplyNotification(payload)
    }

    private fun openItemView(context: Context, itemGuid: String, openHistory: Boolean) {
        val intent = ItemViewActivity.getStartIntent(context, itemGuid, openHistory)
        // NEW_TASK is required to start an activity from a receiver's context; combined with
        // CLEAR_TASK, it replaces the task's existing activities with this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ContextCompat.startActivity(context, intent, null)
    }

    private fun openChatView(context: Context, contactExternalId: Long, currentUser: Boolean) {
        val intent = TeamMemberActivity.getStartIntent(context, contactExternalId, currentUser)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ContextCompat.startActivity(context, intent, null)
    }

    private fun processNotificationDelete(intent: Intent) {
        // A dismissal only hands the payload to the notification manager's removal and opens
        // nothing.
        val payload = intent.getSerializableExtra(KEY_NOTIFICATION_PAYLOAD) as? NotificationPayload ?: return
        notificationManager.removeNotification(payload)
    }
}
