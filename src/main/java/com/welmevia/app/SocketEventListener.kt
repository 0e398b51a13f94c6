package com.welmevia.app

import com.welmevia.data.model.WsMessageType
import com.welmevia.data.model.feed.ActivityFeed
import com.welmevia.data.sync.SocketStatusWrapper

/**
 * Receives socket events of one message type, socketEventType. Defaults are empty, so a listener
 * overrides only what it needs.
 */
interface SocketEventListener {

    val socketEventType: WsMessageType

    fun onSocketSyncStarted() {}

    fun onSocketSyncFinished(requiresUpdate: Boolean) {}

    fun onSocketSyncFailure() {}

    fun onSocketEmpty(lastMeasure: Int?) {}

    fun onSocketItemCommentsReceived(comments: List<ActivityFeed>) {}

    fun onSocketStatusChanged(status: SocketStatusWrapper) {}
}
