package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemExtensions
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.helper.time.DateHelper

import java.util.Date

/**
 * Completed list items. Subitems (children of tasks and other items) only with [includeSubitems];
 * with [onlyTodayAndPast] only items dated up to the end of today.
 */
class AllCompletedItemsQuery(
        private val includeSubitems: Boolean,
        private val onlyTodayAndPast: Boolean) : AbstractItemQuery(), ListQuery<Item> {

    override fun query(): List<Item> {
        try {
            val queryBuilder = internalDao.queryBuilder()
            queryBuilder.where(queryBuilder.isListItem(), ItemDao.Properties.IsCompleted.eq(true))
            if (onlyTodayAndPast) {
                val endOfDay = DateHelper.getEndOfDay(Date())
                // whereOr adds one OR group that is ANDed with the earlier conditions: the start
                // is strictly before the end of today, or the end is at or before it. An item with
                // neither date set never matches.
                queryBuilder.whereOr(ItemDao.Properties.StartDate.lt(endOfDay), ItemDao.Properties.EndDate.le(endOfDay))
            }
            val items = queryBuilder.list()
            // Subitems are dropped in memory after the query, using ItemExtensions, rather than in
            // SQL. The flag therefore does not change what the database returns.
            return if (includeSubitems) items else items.filterNot { ItemExtensions.isSubitem(it) }
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
