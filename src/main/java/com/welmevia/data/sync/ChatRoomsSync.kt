/*
 * Fetches every chat room and overwrites the chat cache with it; post uploads nothing.
 */
package com.welmevia.data.sync

import com.welmevia.app.Injection
import com.welmevia.data.dao.ChatRemoteDao
import com.welmevia.data.dao.RestCallException

/**
 * Replaces the cached chat rooms with the server's list.
 */
class ChatRoomsSync : Sync {

    private val syncResultsStore by lazy { Injection.provideSyncResultStore() }
    /**
     * Set by get and read by sync's success result, so the reported count is the size of the last
     * fetch.
     */
    private var received = 0

    override fun getSyncEntityType(): SyncEntityType = SyncEntityType.CHAT

    override fun post() {}

    override fun get() {
        val rooms = ChatRemoteDao().getAll()
        received = rooms.size
        val cache = Injection.provideChatRepository().dataSet
        // The fetch happens before the lock and the clear, so a failed fetch leaves the cache as
        // it was. An empty server list empties the cache.
        synchronized(cache) {
            cache.clear()
            cache.addAll(rooms)
        }
    }

    override fun sync(currentSyncUuid: String) {
        try {
            super.sync(currentSyncUuid)
            syncResultsStore.putSingleEntitySyncResult(
                EntitySyncResult.success(currentSyncUuid, getSyncEntityType(), 0, received, 0, 0, 0))
        } catch (e: RestCallException) {
            // The failure is recorded before rethrowing. Errors other than RestCallException skip
            // the result store.
            syncResultsStore.putSingleEntitySyncResult(buildFailureSyncResult(currentSyncUuid, e = e))
            throw e
        }
    }
}
