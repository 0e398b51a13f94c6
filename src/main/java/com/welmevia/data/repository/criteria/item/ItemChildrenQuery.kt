/*
 * Matches rows whose ParentId equals the parent's id, so only the direct children are returned and
 * grandchildren are not.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * The direct children of the item, removed ones included.
 */
class ItemChildrenQuery(private val parent: Item) : AbstractItemQuery(), ListQuery<Item> {

    override fun query(): List<Item> {
        try {
            // No removal filter is applied, so callers must skip rows marked for removal
            // themselves.
            return internalDao.queryBuilder()
                    .where(ItemDao.Properties.ParentId.eq(parent.nonNullId))
                    .list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
