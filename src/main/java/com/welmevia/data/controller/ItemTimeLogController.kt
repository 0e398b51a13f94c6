/*
 * Loads, adds and removes time logs for one item. Loading first replaces the item's server-synced
 * logs in the local repository with the server's copy. It then totals the minutes of all stored
 * concrete logs. Adding and deleting only store logs flagged as pending creation or removal. A
 * null item makes loading return an empty result and adding do nothing.
 */
package com.welmevia.data.controller

import com.welmevia.api.exception.ServerException
import com.welmevia.app.Injection
import com.welmevia.data.mapper.ItemTimeLogMapper
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemTimeLog
import com.welmevia.data.model.item.ItemTimeLogs
import com.welmevia.data.repository.criteria.itemtimelog.AllConcreteItemTimeLogsQuery
import com.welmevia.data.repository.criteria.itemtimelog.ItemSyncedWithServerTimeLogsQuery
import java.util.Date
import timber.log.Timber

internal class ItemTimeLogController(val item: Item?) {

    /**
     * Dependencies come from Injection on first use, not at construction.
     */
    private val timeLogRepository by lazy { Injection.provideItemTimeLogRepository() }
    private val server by lazy { Injection.provideServer() }

    private val logMapper by lazy { ItemTimeLogMapper() }

    /**
     * Loads take turns, each fetching, replacing and listing the logs whole: two at once (as the time log opens, or
     * after a timer's stop and the sync after it) both removed the stored logs before either put the server's, and
     * each log was stored twice.
     */
    fun loadTimeLogs(): ItemTimeLogs = synchronized(ItemTimeLogController::class.java) { load() }

    private fun load(): ItemTimeLogs {
        if (item == null) return ItemTimeLogs(ArrayList<ItemTimeLog>(), 0L)

        try {
            val timeLogsFromServer = server.getTimeLogs(item)
            val timeLogs = timeLogsFromServer.TimeLogs.map { logMapper.unmarshal(it) }
            // Removal happens only after the server call and mapping succeed, so a ServerException
            // leaves the stored logs untouched.
            timeLogRepository.remove(ItemSyncedWithServerTimeLogsQuery(item))
            timeLogRepository.put(timeLogs)
        } catch (e: ServerException) {
            Timber.e(e, "Loading time logs from server failed, persisted data will be used")
        }

        // Reads the stored logs whether or not the refresh succeeded. For example, logs of 30 and
        // 45 minutes give a total of 75.
        val allLogs = timeLogRepository.query(AllConcreteItemTimeLogsQuery(item))
        val itemTotalTimeSpent = allLogs.map { it.timeSpentInMinutes }.sum()
        return ItemTimeLogs(allLogs, itemTotalTimeSpent)
    }

    fun addTimeLog(timeSpentInMinutes: Long, whenLogged: Date, whoLoggedExternalId: Long) {
        if (item == null) return

        val newTimeLog = ItemTimeLog()
        newTimeLog.itemExternalId = item.externalId
        newTimeLog.timeSpentInMinutes = timeSpentInMinutes
        newTimeLog.userExternalId = whoLoggedExternalId
        newTimeLog.date = whenLogged
        // The log is only stored with the pending-created flag; nothing is sent to the server
        // here.
        newTimeLog.setPendingCreated(true)

        timeLogRepository.put(newTimeLog)
    }

    fun deleteTimeLog(timeLog: ItemTimeLog) {
        // Nothing is deleted here: the log is flagged for pending removal and stored again.
        timeLog.setPendingRemoval(true)
        timeLogRepository.put(timeLog)
    }

}
