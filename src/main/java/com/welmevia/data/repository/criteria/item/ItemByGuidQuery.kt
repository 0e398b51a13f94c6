/*
 * Finds one item row by exact guid and returns null when no row matches.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.SingleQuery

/**
 * Looks up one item by its guid; null when none matches.
 */
class ItemByGuidQuery(private val guid: String) : AbstractItemQuery(), SingleQuery<Item?> {

    override fun query(): Item? {
        try {
            // limit(1) keeps unique() from throwing if several rows carry the same guid; the first
            // row found is returned.
            return internalDao.queryBuilder()
                    .where(ItemDao.Properties.Guid.eq(guid))
                    .limit(1)
                    .unique()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
