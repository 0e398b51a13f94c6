/*
 * Builds one greenDAO query that combines the shared list-item condition with "not completed" and
 * "assignee equals the given external id". Database errors surface as RepositoryException.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * Uncompleted list items assigned to the contact with the given external id.
 */
class ActiveAssignedToUserItemsQuery(private val contactExternalId: Long) : AbstractItemQuery(), ListQuery<Item> {

    override fun query(): List<Item> {
        try {
            val queryBuilder = internalDao.queryBuilder()
            // The conditions passed to where are joined with AND. Rows with a null assignee never
            // match, because SQL comparison with NULL is never true.
            queryBuilder.where(queryBuilder.isListItem(),
                    ItemDao.Properties.IsCompleted.eq(false),
                    ItemDao.Properties.ExternalAssigneeId.eq(contactExternalId))
            return queryBuilder.list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
