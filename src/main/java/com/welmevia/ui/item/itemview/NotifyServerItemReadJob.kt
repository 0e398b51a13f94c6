/*
 * Marks one item read on the server in a background task, then posts the outcome as an
 * OnItemMarkReadEvent on the event bus.
 */
package com.welmevia.ui.item.itemview

import com.welmevia.api.Server
import com.welmevia.app.Injection
import com.welmevia.data.model.item.Item
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import timber.log.Timber

class NotifyServerItemReadJob(private val item: Item) {

    private val eventBus: EventBus = Injection.provideEventBus()

    private val server: Server = Injection.provideServer()

    fun run() {
        doAsync {
            try {
                server.markItemAsRead(item.guid)
                eventBus.post(OnItemMarkReadEvent(item))
            } catch (e: Exception) {
                Timber.e(e, "Error when trying to mark item read")
                // Failures are posted too, with the exception attached, so listeners hear back
                // either way.
                eventBus.post(OnItemMarkReadEvent(item, e))
            }
        }
    }

}
