/*
 * Keeps one OkHttp WebSocket per server socket, tracks a status for each and reports their
 * combined status to the sync manager after each change. connect, disconnect and setStatus share
 * the instance lock; setStatus runs from OkHttp's listener threads and ignores a socket that is no
 * longer current. Incoming text becomes a JSONObject dispatched by payloadType into the chat
 * repository and store, the activity feed store or a forced sync, while page requests go out over
 * the feed socket only. Requests and received messages report started, finished or failed syncs to
 * the sync manager.
 */
package com.welmevia.wsmanager

import com.bluelinelabs.logansquare.LoganSquare
import com.welmevia.api.json.ChatMessageJson
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.data.mapper.ChatMessageMapper
import com.welmevia.data.model.DesktopNotification
import com.welmevia.data.model.SocketPayloadType
import com.welmevia.data.model.WsMessageType
import com.welmevia.data.model.feed.ActivityFeed
import com.welmevia.data.model.item.sorting.ActivityFeedComparator
import com.welmevia.data.sync.SocketStatusWrapper
import com.welmevia.data.sync.SocketStatusWrapper.Status
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Client of the two server sockets: "live" (item changes, chat, desktop notifications) and "feed"
 * (activity feed history on request). Both open with the session id as query parameter
 * session_id.
 *
 * Server to client, one JSON object a message: {"type": <WsMessageType.type>, "payloadType":
 * <SocketPayloadType or "FEED">, "payload": ...}. ACTIVITY_* payloads are activity feed entries; CHAT_MESSAGE and
 * CHAT_MESSAGE_DELETED carry a chat message; ACTIVITY_DESKTOP_NOTIFICATION a {"guid"};
 * FEED (feed socket) a list of activity feed entries, newest first, with "itemId" for item_comment.
 * Client to server (feed socket): {"type": <WsMessageType.type>, "count": n,
 * "olderThan": <guid of the oldest known entry, load more only>}.
 */
class WelmeviaWsManager {

    /**
     * One client serves both sockets, so they share its connection pool and threads.
     */
    private val client = OkHttpClient()
    /**
     * Null whenever no attempt is open: set by connect, cleared by disconnect and by setStatus
     * once the socket closes or fails.
     */
    private var liveSocket: WebSocket? = null
    private var feedSocket: WebSocket? = null
    private var liveStatus = Status.DISCONNECTED
    private var feedStatus = Status.DISCONNECTED

    private val syncManager by lazy { Injection.provideSyncManager() }
    private val feedStore by lazy { Injection.provideActivityFeedStore() }

    /**
     * CONNECTED only while both sockets are open.
     */
    @Synchronized
    fun getCurrentStatus(): SocketStatusWrapper = SocketStatusWrapper(
        when {
            // A single FAILED socket makes the total FAILED, and it stays so until connect sets
            // CONNECTING again; other mixed states read as CONNECTING, e.g. live CONNECTED with
            // feed DISCONNECTED.
            liveStatus == Status.CONNECTED && feedStatus == Status.CONNECTED -> Status.CONNECTED
            liveStatus == Status.FAILED || feedStatus == Status.FAILED -> Status.FAILED
            liveStatus == Status.DISCONNECTED && feedStatus == Status.DISCONNECTED -> Status.DISCONNECTED
            else -> Status.CONNECTING
        })

    /**
     * Opens whichever socket is not open; does nothing without a session.
     */
    @Synchronized
    fun connect() {
        val sessionId = Injection.provideAppPreferences().serverSessionId
        // Without a session nothing changes and no status is sent.
        if (sessionId.isNullOrEmpty()) return
        val properties = App.getProperties()
        // With both sockets present nothing changes, so repeated calls send no notice.
        if (liveSocket != null && feedSocket != null) return
        if (liveSocket == null) {
            // OkHttp's callbacks reach setStatus, which waits for this lock until connect returns;
            // by then the field holds the new socket, so the identity check there matches and
            // CONNECTED is not overwritten by CONNECTING.
            liveStatus = Status.CONNECTING
            liveSocket = open(properties.liveSocketUrl, sessionId, live = true)
        }
        if (feedSocket == null) {
            feedStatus = Status.CONNECTING
            feedSocket = open(properties.feedSocketUrl, sessionId, live = false)
        }
        statusChanged()
    }

    @Synchronized
    fun disconnect() {
        // Clearing the fields right after closing makes setStatus ignore the later onClosed of
        // these sockets, so the status reads DISCONNECTED at once.
        liveSocket?.close(NORMAL_CLOSURE, null)
        feedSocket?.close(NORMAL_CLOSURE, null)
        liveSocket = null
        feedSocket = null
        liveStatus = Status.DISCONNECTED
        feedStatus = Status.DISCONNECTED
        statusChanged()
    }

    fun logout() {
        disconnect()
        Injection.provideChatStore().clear()
    }

    /**
     * After a sync the session may be new: reconnect what is closed.
     */
    fun notifySyncFinished() {
        // connect reads the session id from preferences again, so a session changed by the sync is
        // used.
        connect()
    }

    fun onLoadMoreRequested(type: WsMessageType, olderThanLast: Boolean) {
        val request = JSONObject().put("type", type.type).put("count", PAGE_SIZE)
        if (olderThanLast) {
            // olderThan is the guid of the entry ActivityFeedComparator orders first; with an
            // empty store no olderThan is sent and the request equals a refresh.
            feedStore.items.minWithOrNull(ActivityFeedComparator())?.let { request.put("olderThan", it.guid) }
        }
        send(type, request)
    }

    fun onRefreshRequested(type: WsMessageType) {
        send(type, JSONObject().put("type", type.type).put("count", PAGE_SIZE))
    }

    private fun send(type: WsMessageType, request: JSONObject) {
        // The socket is read under the lock, but sent on outside it.
        val socket = synchronized(this) { feedSocket }
        syncManager.notifySocketSyncStarted(type)
        // Started is reported first; failure follows when there is no feed socket or OkHttp's send
        // returns false, as it does for a closing or closed socket. Success is reported later by
        // onFeed, when the answer arrives.
        if (socket == null || !socket.send(request.toString())) {
            syncManager.notifySocketSyncFailure(type)
            return
        }
    }

    private fun open(url: String, sessionId: String, live: Boolean): WebSocket {
        val request = Request.Builder().url("$url?session_id=$sessionId").build()
        return client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = setStatus(webSocket, live, Status.CONNECTED)

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Any exception while parsing or dispatching is logged and the message dropped;
                // the socket stays open and no finished notice is sent.
                try {
                    onSocketMessage(JSONObject(text))
                } catch (e: Exception) {
                    Timber.e(e, "Unreadable socket message")
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answers the server's close with its own, so the close handshake completes and
                // onClosed follows.
                webSocket.close(NORMAL_CLOSURE, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
                setStatus(webSocket, live, Status.DISCONNECTED)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.e(t, "Socket failure")
                setStatus(webSocket, live, Status.FAILED)
            }
        })
    }

    /**
     * A closed or failed socket is dropped, so the next connect() opens it again.
     */
    @Synchronized
    private fun setStatus(webSocket: WebSocket, live: Boolean, status: Status) {
        // Callbacks from a socket already replaced, or dropped by disconnect, change nothing and
        // send no notice.
        if (live && webSocket === liveSocket) {
            liveStatus = status
            if (status != Status.CONNECTED) liveSocket = null
        } else if (!live && webSocket === feedSocket) {
            feedStatus = status
            if (status != Status.CONNECTED) feedSocket = null
        } else {
            return
        }
        statusChanged()
    }

    private fun statusChanged() {
        // Called with the lock held from connect, disconnect and setStatus; getCurrentStatus takes
        // the same monitor again, which the JVM allows.
        syncManager.notifySocketStatusChanged(getCurrentStatus())
    }

    private fun onSocketMessage(message: JSONObject) {
        // The payload is turned back into text for LoganSquare; a missing payload becomes an empty
        // JSON object.
        val payload = message.opt("payload")?.toString() ?: "{}"
        // A message without payloadType throws here and is logged by onMessage.
        when (val type = message.getString("payloadType")) {
            FEED -> onFeed(message)
            SocketPayloadType.CHAT_MESSAGE, SocketPayloadType.CHAT_MESSAGE_DELETED -> {
                val chatMessage = ChatMessageMapper().unmarshal(LoganSquare.parse(payload, ChatMessageJson::class.java))
                val chatRepository = Injection.provideChatRepository()
                if (type == SocketPayloadType.CHAT_MESSAGE) {
                    chatRepository.putSocketMessages(setOf(chatMessage))
                    // A new message goes to both repository and store; a deletion is removed from
                    // the repository alone.
                    Injection.provideChatStore().put(listOf(chatMessage))
                } else {
                    chatRepository.removeSocketMessages(setOf(chatMessage))
                }
                syncManager.notifySocketSyncFinished(WsMessageType.CHAT, true)
            }
            SocketPayloadType.CHAT_ROOM_CREATED -> {
                // The payload is not read; a forced sync is requested instead.
                syncManager.requestForceSync()
                syncManager.notifySocketSyncFinished(WsMessageType.CHAT, true)
            }
            SocketPayloadType.DESKTOP_NOTIFICATION -> {
                // The parsed result is discarded, but a payload that fails to parse still prevents
                // the finished notice below.
                LoganSquare.parse(payload, DesktopNotification::class.java)
                syncManager.notifySocketSyncFinished(WsMessageType.DESKTOP_NOTIFICATION, true)
            }
            else -> {
                // Every other payloadType, unknown ones included, is read as one activity feed
                // entry and stored.
                val event = LoganSquare.parse(payload, ActivityFeed::class.java)
                feedStore.put(listOf(event))
                if (type == SocketPayloadType.ITEM_COMMENT) {
                    syncManager.notifySocketItemCommentsReceived(WsMessageType.ITEM_COMMENT, listOf(event))
                } else if (type != SocketPayloadType.USER_LOGIN && type != SocketPayloadType.USER_LOGOUT) {
                    // Another user changed an item: fetch the change so open lists refresh.
                    syncManager.requestForceSync()
                }
                syncManager.notifySocketSyncFinished(WsMessageType.ACTIVITY, true)
            }
        }
    }

    private fun onFeed(feed: JSONObject) {
        // The reply's type is matched to WsMessageType; a missing or unknown type counts as
        // ACTIVITY.
        val messageType = WsMessageType.values().firstOrNull { it.type == feed.optString("type") }
            ?: WsMessageType.ACTIVITY
        // A missing or non-array payload counts as empty.
        val events = feed.optJSONArray("payload") ?: JSONArray()
        if (events.length() == 0) {
            // itemId is passed only when present and not null; the finished notice carries false
            // for an empty reply and true otherwise.
            syncManager.notifySocketEmpty(messageType, if (feed.isNull("itemId")) null else feed.getInt("itemId"))
            syncManager.notifySocketSyncFinished(messageType, false)
            return
        }
        val entries = LoganSquare.parseList(events.toString(), ActivityFeed::class.java)
        // Item comments go to the sync manager and are not put in the activity feed store.
        if (messageType == WsMessageType.ITEM_COMMENT) {
            syncManager.notifySocketItemCommentsReceived(messageType, entries)
        } else {
            feedStore.put(entries)
        }
        syncManager.notifySocketSyncFinished(messageType, true)
    }

    private companion object {
        /**
         * The WebSocket close code for a normal closure.
         */
        const val NORMAL_CLOSURE = 1000
        const val FEED = "FEED"
        /**
         * Entries asked for per request.
         */
        const val PAGE_SIZE = 20
    }
}
