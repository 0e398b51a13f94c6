/*
 * Finds one time log by its LogId, reporting a database error to analytics and returning null
 * instead of throwing.
 */
package com.welmevia.data.repository.criteria.itemtimelog

import android.database.SQLException
import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemTimeLogDao
import com.welmevia.data.model.item.ItemTimeLog
import com.welmevia.data.repository.criteria.SingleQuery

class TimeLogByLogIdQuery(private val logId: Long) : AbstractItemTimeLogQuery(), SingleQuery<ItemTimeLog> {

    override fun query(): ItemTimeLog? {
        try {
            val qb = internalDao.queryBuilder()
            qb.where(ItemTimeLogDao.Properties.LogId.eq(logId))
            // With limit 1, unique sees at most one row, so duplicate LogIds yield one of them
            // instead of an exception.
            qb.limit(1)
            return qb.unique()
        } catch (e: SQLException) {
            Injection.provideAnalytics().trackException(e)
            return null
        }
    }
}
