/*
 * Lists the open items directly under one project: children whose parent id matches, that are
 * neither removed nor completed, and that are not themselves projects, clients or contacts.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException
import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

class ProjectActiveItemsQuery(private val projectId: Long) : AbstractItemQuery(), ListQuery<Item> {
    override fun query(): List<Item> {
        try {
            val queryBuilder = internalDao.queryBuilder()
            // and() joins all six conditions, so an item must pass every one; no match gives an
            // empty list.
            queryBuilder.where(queryBuilder.and(
                    ItemDao.Properties.ParentId.eq(projectId), ItemDao.Properties.IsRemoval.eq(false),
                    ItemDao.Properties.IsCompleted.eq(false),
                    ItemDao.Properties.Category.notEq(ItemCategory.Project.code),
                    ItemDao.Properties.Category.notEq(ItemCategory.Client.code),
                    ItemDao.Properties.Category.notEq(ItemCategory.Contact.code)))
            return queryBuilder.list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
