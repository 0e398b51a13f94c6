/*
 * Resolves an item by GUID for a chosen date and, for recurring items, attaches the occurrence
 * covering that date. query() drops non-recurring and finished recurrences and counts whole
 * recurrence periods from the item's start to the date. addItemAndUpdateInstance shifts the item's
 * dates by that count, checks the date falls inside, and sets a stored or new ItemInstance on the
 * item.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException
import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.db.generated.ItemInstanceDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.ItemRecurringPeriod
import com.welmevia.data.model.item.isRecurring
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.SingleQuery
import com.welmevia.helper.time.DateHelper
import java.util.Date

class ItemInstanceByGuidQuery(
        private val guid: String, private val date: Date) : AbstractItemQuery(), SingleQuery<Item?> {

    @Synchronized
    override fun query(): Item? {
        try {
            val item = internalDao.queryBuilder()
                    .where(ItemDao.Properties.Guid.eq(guid))
                    .limit(1)
                    .unique()
            if (item != null) {
                if (!item.isRecurring) {
                    return item
                }
                val startDate = DateHelper.getStartOfDay(date)
                val endDate = DateHelper.getEndOfDay(date)
                val itemStartDate = item.startDate
                // An item without an end date ends at its start date
                val itemEndDate = item.endDate ?: itemStartDate
                val itemRecurringEndTime = item.recurringEndTime
                // Length of one occurrence in milliseconds, used to extend the recurrence end by a
                // full occurrence.
                val duration = itemEndDate!!.time - itemStartDate.time
                // If the last occurrence, starting at the recurrence end time and lasting
                // duration, finishes before the selected day begins, no occurrence can cover the
                // date.
                if (itemRecurringEndTime != null && itemRecurringEndTime.time + duration < startDate.time) {
                    return item
                }
                val itemEndTime = DateHelper.getEndOfDay(itemRecurringEndTime)
                if (itemEndTime.compareTo(endDate) == -1) {
                    return item
                }
                val periodsAmount: Int
                when (item.recurring) {
                    ItemRecurringPeriod.Daily -> {
                        // Integer division counts only completed intervals: interval 3 with 7 days
                        // to the selected day gives 7 / 3 = 2, so the candidate starts 6 days
                        // after the item's start.
                        periodsAmount = DateHelper.getDaysBetweenWithAlign(itemStartDate, startDate) / item.recurringInterval
                        addItemAndUpdateInstance(date, itemStartDate, itemEndDate, periodsAmount, item)
                    }
                    ItemRecurringPeriod.Weekly -> {
                        periodsAmount = DateHelper.getDaysBetweenWithAlign(itemStartDate, startDate) / 7 / item.recurringInterval
                        addItemAndUpdateInstance(date, itemStartDate, itemEndDate, periodsAmount, item)
                    }
                    ItemRecurringPeriod.Monthly -> {
                        periodsAmount = DateHelper.getFullMonthesBetween(startDate, itemStartDate) / item.recurringInterval
                        addItemAndUpdateInstance(date, itemStartDate, itemEndDate, periodsAmount, item)
                    }
                    ItemRecurringPeriod.Yearly -> {
                        periodsAmount = DateHelper.getFullYearsBetween(startDate, itemStartDate) / item.recurringInterval
                        addItemAndUpdateInstance(date, itemStartDate, itemEndDate, periodsAmount, item)
                    }
                    else -> {
                    }
                }
            }
            // Returns the same entity, now carrying a recurring instance when one was resolved;
            // other period values attach none.
            return item
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Synchronized
    private fun addItemAndUpdateInstance(
            selectedDate: Date,
            itemStartDate: Date,
            itemEndDate: Date,
            recurringPeriodsAmount: Int,
            item: Item) {
        // Both ends move by the same number of period units, so the occurrence keeps its length; 2
        // periods of interval 3 days moves both 6 days.
        val startDate = DateHelper.addPeriodAmount(
                itemStartDate, recurringPeriodsAmount * item.recurringInterval, item.recurring)
        val endDate = DateHelper.addPeriodAmount(
                itemEndDate, recurringPeriodsAmount * item.recurringInterval, item.recurring)
        // The range spans whole days; a date outside it leaves the item unchanged.
        if (!DateHelper.isDateInRange(selectedDate, DateHelper.getStartOfDay(startDate),
                        DateHelper.getEndOfDay(endDate))) {
            return
        }

        try {
            val query = AllRecurringItemsOnDateQuery
            val builder = query.itemInstanceInternalDao.queryBuilder()
            // The key comes from the shifted start, so the lookup matches the stored record for
            // this exact occurrence.
            val key = ItemInstance.createKey(startDate)
            builder.where(builder.and(
                    ItemInstanceDao.Properties.ItemId.eq(item.nonNullId),
                    ItemInstanceDao.Properties.Key.eq(key),
                    ItemInstanceDao.Properties.IsDeleted.eq(false)))
            var itemInstance: ItemInstance? = builder.limit(1).unique()
            if (itemInstance == null) {
                itemInstance = ItemInstance(item, key, startDate)
            }
            item.setRecurringItemInstance(itemInstance)
            // Detaching removes the item from that DAO's identity scope, so later loads of the row
            // there yield a fresh entity rather than this one with its per-date instance.
            query.internalDao.detach(item)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
