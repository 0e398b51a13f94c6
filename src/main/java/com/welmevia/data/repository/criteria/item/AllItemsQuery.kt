/*
 * Returns every row of the item table, with no condition, including rows marked for removal or
 * pending sync.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * Every stored item, removed and pending ones included.
 */
class AllItemsQuery : AbstractItemQuery(), ListQuery<Item> {

    override fun query(): List<Item> {
        try {
            // There is no ordering clause, so callers get greenDAO's default row order.
            return internalDao.queryBuilder().list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
