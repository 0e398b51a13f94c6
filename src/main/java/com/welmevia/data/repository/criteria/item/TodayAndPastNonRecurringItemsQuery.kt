/*
 * Lists items for today and earlier: non-recurring, not removed, not projects, clients or
 * contacts, and either starting before today's end, ending by it, or being notes.
 */
package com.welmevia.data.repository.criteria.item

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemRecurringPeriod
import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.helper.time.DateHelper
import java.util.Date

class TodayAndPastNonRecurringItemsQuery : AbstractItemQuery(), ListQuery<Item> {
    override fun query(): List<Item> {
        val queryBuilder = internalDao.queryBuilder()
        // Today's end comes from the device clock at call time, so the result shifts as days pass.
        val endOfDay = DateHelper.getEndOfDay(Date())
        val startDateCondition = ItemDao.Properties.StartDate.lt(endOfDay)
        val endDateCondition = ItemDao.Properties.EndDate.le(endOfDay)
        // Notes pass this test whatever their dates.
        val notBelongToAgenda = queryBuilder.or(startDateCondition, endDateCondition, ItemDao.Properties.Category.eq(ItemCategory.Note.code))
        val nonRecurringCondition = ItemDao.Properties.Recurring.eq(ItemRecurringPeriod.No.code)
        val recurringNullCondition = ItemDao.Properties.Recurring.isNull()
        // Rows with no recurrence value count as non-recurring alongside those marked No.
        val isNotRecurring = queryBuilder.or(nonRecurringCondition, recurringNullCondition)
        val isNotDeleted = ItemDao.Properties.IsRemoval.eq(false)
        queryBuilder.where(queryBuilder.and(notBelongToAgenda, isNotRecurring, isNotDeleted,
                ItemDao.Properties.Category.notEq(ItemCategory.Project.code),
                ItemDao.Properties.Category.notEq(ItemCategory.Client.code),
                ItemDao.Properties.Category.notEq(ItemCategory.Contact.code)))
        return queryBuilder.list()
    }
}
