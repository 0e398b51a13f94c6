/*
 * Sends time logs that were created or deleted locally to the server, calling the server client
 * and the database directly. post() loads every log flagged pendingCreated or pendingRemoval and
 * handles them one at a time. Removals are deleted on the server when they have a server id, then
 * from the database. Creations are sent, and the returned id is stored with the flag cleared. An
 * AuthenticationException leaves unchanged; a ServerException is wrapped in RestCallException,
 * which sync() catches to store partial counts before rethrowing.
 */
package com.welmevia.data.sync

import com.welmevia.api.exception.AuthenticationException
import com.welmevia.api.exception.ServerException
import com.welmevia.app.Injection
import com.welmevia.data.dao.RestCallException
import com.welmevia.data.db.generated.ItemTimeLogDao

/**
 * Sends time logs added or deleted locally (manual logs and stopped timers) to the server.
 */
class PendingTimeLogsSync : Sync {

    /**
     * Both dependencies are resolved on first use in post() or sync().
     */
    private val server by lazy { Injection.provideServer() }
    private val syncResultsStore by lazy { Injection.provideSyncResultStore() }
    private var sent = 0
    private var added = 0
    private var removed = 0

    override fun getSyncEntityType(): SyncEntityType = SyncEntityType.TIME_LOGS

    override fun get() {}

    override fun post() {
        val timeLogDao = Injection.provideDatabaseManager().daoSession.itemTimeLogDao
        val pendingLogs = timeLogDao.queryBuilder()
            .whereOr(ItemTimeLogDao.Properties.PendingCreated.eq(true), ItemTimeLogDao.Properties.PendingRemoval.eq(true))
            .list()
        for (timeLog in pendingLogs) {
            try {
                // A log carrying both flags is treated as a removal, because this flag is checked
                // first.
                if (timeLog.pendingRemoval) {
                    // A log never sent has no server id: it only goes locally.
                    timeLog.logId?.let { server.deleteTimeLog(it) }
                    // The row is deleted only after the server call returns, so a failed call
                    // leaves the log pending for the next run.
                    timeLogDao.delete(timeLog)
                    removed++
                } else {
                    // Server.addTimeLog's slots are, in order, the API's id (the item), date,
                    // user_id and time_spent.
                    timeLog.logId = server.addTimeLog(timeLog.itemExternalId, timeLog.date,
                        timeLog.userExternalId, timeLog.timeSpentInMinutes)
                    // Clearing the flag and saving the row keeps the log from being sent again on
                    // the next run.
                    timeLog.pendingCreated = false
                    timeLogDao.update(timeLog)
                    added++
                }
                sent++
            } catch (e: AuthenticationException) {
                // Caught ahead of ServerException and rethrown unwrapped, so sync() records no
                // failure result for it.
                throw e
            } catch (e: ServerException) {
                // Wrapping lets sync() catch it; the loop stops at the first failing log, and
                // later logs stay pending.
                throw RestCallException(e)
            }
        }
    }

    override fun sync(currentSyncUuid: String) {
        try {
            super.sync(currentSyncUuid)
            syncResultsStore.putSingleEntitySyncResult(
                EntitySyncResult.success(currentSyncUuid, getSyncEntityType(), sent, 0, added, 0, removed))
        } catch (e: RestCallException) {
            // updated stays 0 because time logs are only added or removed.
            syncResultsStore.putSingleEntitySyncResult(
                buildFailureSyncResult(currentSyncUuid, sentCount = sent, addedCount = added, removedCount = removed, e = e))
            throw e
        }
    }
}
