/*
 * Filters with the shared list-item condition plus "not completed", with no assignee, date or
 * ordering clause. The rows come back as greenDAO lists them.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * Every uncompleted list item (the all-items list).
 */
class AllActiveItemsQuery : AbstractItemQuery(), ListQuery<Item> {

    override fun query(): List<Item> {
        try {
            val queryBuilder = internalDao.queryBuilder()
            queryBuilder.where(queryBuilder.isListItem(), ItemDao.Properties.IsCompleted.eq(false))
            return queryBuilder.list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
