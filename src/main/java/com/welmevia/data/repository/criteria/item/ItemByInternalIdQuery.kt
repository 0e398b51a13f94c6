/*
 * Loads a single item by its database row id, returning null when no row matches, and wraps SQL
 * failures from the DAO in RepositoryException.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException
import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.SingleQuery

class ItemByInternalIdQuery(private val id: Long) : AbstractItemQuery(), SingleQuery<Item?> {
    override fun query(): Item? {
        try {
            // limit(1) keeps unique() from ever seeing more than one row.
            return internalDao.queryBuilder()
                    .where(ItemDao.Properties.Id.eq(id))
                    .limit(1)
                    .unique()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
