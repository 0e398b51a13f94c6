/*
 * Selects Client-category rows not marked for removal. Completed clients are kept, and no
 * list-item condition is applied, unlike the list queries.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * Every client that is not removed.
 */
class ClientsQuery : AbstractItemQuery(), ListQuery<Item> {

    override fun query(): List<Item> {
        try {
            return internalDao.queryBuilder()
                    .where(ItemDao.Properties.Category.eq(ItemCategory.Client.code),
                            ItemDao.Properties.IsRemoval.eq(false))
                    .list()
        } catch (e: SQLException) {
            // Database errors are rethrown as RepositoryException.
            throw RepositoryException(e)
        }
    }
}
