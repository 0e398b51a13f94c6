/*
 * Matches rows whose parent id is the client and whose category is Project, excluding removed
 * rows; completed projects are kept.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.repository.RepositoryException

/**
 * The projects of one client that are not removed. The list is modifiable.
 */
class ClientProjectsQuery : AbstractItemQuery() {

    /**
     * The client id is given per call, not at construction, so one instance can serve several
     * clients. greenDAO's list() result is returned as it is.
     */
    fun query(clientId: Long): MutableList<Item> {
        try {
            return internalDao.queryBuilder()
                    .where(ItemDao.Properties.ParentId.eq(clientId),
                            ItemDao.Properties.Category.eq(ItemCategory.Project.code),
                            ItemDao.Properties.IsRemoval.eq(false))
                    .list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
