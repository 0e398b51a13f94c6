/*
 * Inserts go to a worker executor, while loads query the database directly on the calling thread.
 */
package com.welmevia.data.sync

import com.welmevia.app.ExecutorsProvider
import com.welmevia.data.db.DatabaseManager
import com.welmevia.data.db.generated.EntitySyncResultDao
import com.welmevia.data.db.generated.SyncTimeDao
import org.threeten.bp.Instant

/**
 * Stores sync results and times in the database; writes run on a worker thread, so a sync never
 * waits for them.
 */
class DefaultSyncResultStore(
    private val databaseManager: DatabaseManager,
    executorsProvider: ExecutorsProvider
) : SyncResultStore {

    private val executor = executorsProvider.provideWorkerExecutorService()

    override fun saveSyncTime(syncUuid: String, moment: Instant) {
        // The insert is asynchronous, so a load made right after saving may not see the new row
        // yet.
        executor.execute {
            databaseManager.daoSession.syncTimeDao.insert(SyncTime(null, syncUuid, moment))
        }
    }

    override fun putSingleEntitySyncResult(result: EntitySyncResult) {
        executor.execute { databaseManager.daoSession.entitySyncResultDao.insert(result) }
    }

    override fun loadSyncResultByUuid(syncUuid: String): SyncResult? {
        val session = databaseManager.daoSession
        val syncTime = session.syncTimeDao.queryBuilder()
            .where(SyncTimeDao.Properties.SyncUuid.eq(syncUuid))
            .limit(1)
            .unique() ?: return null
        val results = session.entitySyncResultDao.queryBuilder()
            .where(EntitySyncResultDao.Properties.SyncUuid.eq(syncUuid))
            .list()
        // A sync time without a moment falls back to the epoch, so SyncResult always gets a time.
        return SyncResult(results, syncTime.syncTime ?: Instant.ofEpochMilli(0L))
    }

    override fun loadLatestSyncResults(count: Int): Map<String, SyncResult> {
        val session = databaseManager.daoSession
        // Takes the count most recent syncs by time, newest first.
        val syncTimes = session.syncTimeDao.queryBuilder()
            .orderDesc(SyncTimeDao.Properties.SyncTime)
            .limit(count)
            .list()
        // One IN query loads all their entity results, which are then grouped by uuid in memory.
        val resultsByUuid = session.entitySyncResultDao.queryBuilder()
            .where(EntitySyncResultDao.Properties.SyncUuid.`in`(syncTimes.map { it.syncUuid }))
            .list()
            .groupBy { it.syncUuid }
        // associate keeps the newest-first order, and a uuid without results maps to an empty
        // list. If the same uuid appears twice, the later, older row replaces the earlier one.
        return syncTimes.associate {
            it.syncUuid to SyncResult(resultsByUuid[it.syncUuid].orEmpty(), it.syncTime ?: Instant.ofEpochMilli(0L))
        }
    }
}
