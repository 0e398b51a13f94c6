package com.welmevia.data.sync

import com.welmevia.api.exception.ServerException
import com.welmevia.data.dao.RestCallException

/**
 * One entity type's part of a sync run: post() sends local changes, get() stores the server's
 * state. sync() runs them in that order, so fresh server data never overwrites unsent changes.
 */
interface Sync {

    fun getSyncEntityType(): SyncEntityType

    fun get()

    fun post()

    fun sync(currentSyncUuid: String) {
        post()
        get()
    }

    /**
     * The counts fill EntitySyncResult.failure's count slots in the order given (sent, received,
     * added, updated, removed); the error details come from the RestCallException's cause.
     */
    fun buildFailureSyncResult(
        currentSyncUuid: String,
        type: SyncEntityType = getSyncEntityType(),
        sentCount: Int = 0,
        receivedCount: Int = 0,
        addedCount: Int = 0,
        updatedCount: Int = 0,
        removedCount: Int = 0,
        e: RestCallException
    ): EntitySyncResult {
        val cause = e.cause
        val serverException = cause as? ServerException
        return EntitySyncResult.failure(
            currentSyncUuid, type, sentCount, receivedCount, addedCount, updatedCount, removedCount,
            serverException?.apiMethodName ?: "",
            serverException?.httpCode ?: 0,
            cause?.message ?: ""
        )
    }
}
