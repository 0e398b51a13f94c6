/*
 * Returns an item's time logs, matched on its externalId, that are flagged neither pending
 * creation nor pending removal.
 */
package com.welmevia.data.repository.criteria.itemtimelog

import android.database.SQLException
import com.welmevia.data.db.generated.ItemTimeLogDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemTimeLog
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

class ItemSyncedWithServerTimeLogsQuery(private val item: Item) : AbstractItemTimeLogQuery(), ListQuery<ItemTimeLog> {

    override fun query(): List<ItemTimeLog> {
        try {
            val qb = internalDao.queryBuilder()
            // All three conditions must hold; for example a log with PendingCreated true and
            // PendingRemoval false is left out here but returned by AllConcreteItemTimeLogsQuery.
            qb.where(qb.and(ItemTimeLogDao.Properties.ItemExternalId.eq(item.externalId),
                    ItemTimeLogDao.Properties.PendingCreated.eq(false),
                    ItemTimeLogDao.Properties.PendingRemoval.eq(false)))
            return qb.list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
