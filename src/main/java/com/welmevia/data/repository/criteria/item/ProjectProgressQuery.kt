/*
 * Computes a project's completion percentage from two counts over its non-removed child tasks: all
 * of them and the uncompleted ones.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException
import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.SingleQuery

class ProjectProgressQuery(private val projectId: Long) : AbstractItemQuery(), SingleQuery<Int> {

    override fun query(): Int {
        try {
            val queryBuilder = internalDao.queryBuilder()
            val tasksCount = queryBuilder
                    .where(queryBuilder.and(
                            ItemDao.Properties.Category.eq(ItemCategory.Task.code),
                            ItemDao.Properties.IsRemoval.eq(false), ItemDao.Properties.ParentId.eq(projectId)))
                    .count()
            // -1 marks a project with no tasks and keeps the division below from dividing by zero.
            if (0L == tasksCount) return -1
            // where() on the reused builder adds to the earlier conditions, which these already
            // contain.
            val uncompletedTasksCount = queryBuilder
                    .where(queryBuilder.and(
                            ItemDao.Properties.Category.eq(ItemCategory.Task.code),
                            ItemDao.Properties.IsRemoval.eq(false),
                            ItemDao.Properties.IsCompleted.eq(false),
                            ItemDao.Properties.ParentId.eq(projectId)))
                    .count()
            // Truncates toward zero: 8 tasks with 3 uncompleted gives 5 / 8 * 100 = 62.5, returned
            // as 62.
            return ((tasksCount - uncompletedTasksCount).toDouble() / tasksCount * 100.0).toInt()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }
}
