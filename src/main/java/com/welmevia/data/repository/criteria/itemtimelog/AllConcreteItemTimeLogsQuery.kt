/*
 * Returns an item's time logs, matched on its externalId, except rows flagged for pending removal;
 * rows still pending creation are kept, unlike in ItemSyncedWithServerTimeLogsQuery.
 */
package com.welmevia.data.repository.criteria.itemtimelog

import android.database.SQLException
import com.welmevia.data.db.generated.ItemTimeLogDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemTimeLog
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

class AllConcreteItemTimeLogsQuery(private val item: Item) : AbstractItemTimeLogQuery(), ListQuery<ItemTimeLog> {

    override fun query(): List<ItemTimeLog> {
        try {
            val qb = internalDao.queryBuilder()
            qb.where(qb.and(ItemTimeLogDao.Properties.ItemExternalId.eq(item.externalId),
                    ItemTimeLogDao.Properties.PendingRemoval.eq(false)))
            return qb.list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
