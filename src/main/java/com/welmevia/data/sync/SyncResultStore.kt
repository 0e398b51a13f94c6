package com.welmevia.data.sync

import org.threeten.bp.Instant

/**
 * Keeps the results of sync runs, keyed by the run's uuid.
 */
interface SyncResultStore {

    fun saveSyncTime(syncUuid: String, moment: Instant)

    fun putSingleEntitySyncResult(result: EntitySyncResult)

    /**
     * Null when no run with this uuid finished.
     */
    fun loadSyncResultByUuid(syncUuid: String): SyncResult?

    /**
     * The latest [count] finished runs, newest first, keyed by their uuid.
     */
    fun loadLatestSyncResults(count: Int): Map<String, SyncResult>
}
