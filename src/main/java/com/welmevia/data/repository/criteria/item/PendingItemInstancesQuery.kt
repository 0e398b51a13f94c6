/*
 * Reads the instance table through the DAO getter of AllRecurringItemsOnDateQuery, which resolves
 * the session at each use. This class needs no AbstractItemQuery base.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemInstanceDao
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * Recurring instances changed locally and not yet sent to the server.
 */
class PendingItemInstancesQuery : ListQuery<ItemInstance> {

    override fun query(): List<ItemInstance> {
        try {
            // Only IsPending is tested, so pending rows of any item, deleted ones included, are
            // returned.
            return AllRecurringItemsOnDateQuery.itemInstanceInternalDao.queryBuilder()
                    .where(ItemInstanceDao.Properties.IsPending.eq(true))
                    .list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
