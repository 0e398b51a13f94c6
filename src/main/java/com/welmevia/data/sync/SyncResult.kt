package com.welmevia.data.sync

import org.threeten.bp.Instant

/**
 * Everything one sync run recorded: a result per entity type and when it finished.
 */
class SyncResult(
    val syncResultsByEntity: List<EntitySyncResult>,
    val timeSyncFinished: Instant
) {
    val finishedWithErrors: Boolean
        get() = syncResultsByEntity.any { it.isFinishedWithErrors }
}
