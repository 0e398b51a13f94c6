package com.welmevia.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welmevia.app.Injection
import com.welmevia.app.NotificationPayload
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Receives the push token and push messages. A message's data carries the notification under
 * "payload" (JSON text), which NotificationPayload reads.
 */
class WelmeviaMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        FcmRegistrator(applicationContext).saveFcmRegistrationInPrefs(token)
        // Network call: off the main thread.
        Thread { Injection.provideDataManager().registerDevice() }.start()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val payloadJson = message.data["payload"] ?: return
        try {
            val payload = NotificationPayload(JSONObject().put("payload", JSONObject(payloadJson)).toString())
            Injection.provideNotificationManager().showNotification(payload)
        } catch (e: JSONException) {
            Timber.e(e, "Unreadable push payload")
        } catch (e: NumberFormatException) {
            Timber.e(e, "Push payload without type")
        }
    }
}
