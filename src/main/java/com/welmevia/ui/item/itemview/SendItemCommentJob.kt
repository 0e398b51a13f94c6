/*
 * Sends a comment for one item to the server in a background task, then posts an
 * OnItemCommentSentEvent with sent true, or false plus the exception.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.api.Server
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import timber.log.Timber

class SendItemCommentJob(private val item: Item,
                         private val comment: String) {

    private val eventBus: EventBus = Injection.provideEventBus()

    private val server: Server = Injection.provideServer()

    fun run() {
        doAsync {
            try {
                server.addItemComment(item.guid, comment)
                eventBus.post(OnItemCommentSentEvent(true))
            } catch (e: Exception) {
                // Only Exception is caught, and the failure is logged before listeners are told.
                Timber.e(e, "Error when trying to send Item's comment")
                eventBus.post(OnItemCommentSentEvent(false, e))
            }
        }
    }

}
