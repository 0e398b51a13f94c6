/*
 * Selects Project-category rows that are neither removed nor completed.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * Every project that is neither removed nor completed. The list is modifiable.
 */
class ProjectsQuery : AbstractItemQuery(), ListQuery<Item> {

    /**
     * The return type is narrowed to MutableList, which a Kotlin override may do, so callers that
     * hold a ProjectsQuery can edit the list while the ListQuery interface still offers a
     * read-only List.
     */
    override fun query(): MutableList<Item> {
        try {
            return internalDao.queryBuilder()
                    .where(ItemDao.Properties.Category.eq(ItemCategory.Project.code),
                            ItemDao.Properties.IsRemoval.eq(false),
                            ItemDao.Properties.IsCompleted.eq(false))
                    .list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
