/*
 * Fetches the candidate items in one query, then expands each into its days in memory. A one-off
 * item contributes its own span. A recurring item contributes each occurrence, from its first
 * start up to the range end or the day of its recurrence end, skipping stored instances that are
 * deleted or completed. addDays clips every span to the range and collects the days in a TreeSet.
 */
package com.welmevia.data.repository.criteria.item

import android.database.SQLException

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.isRecurring
import com.welmevia.data.repository.RepositoryException
import com.welmevia.helper.time.DateHelper

import java.util.Date
import java.util.TreeSet

import org.threeten.bp.LocalDate

/**
 * The days, in the month starting at [date], on which an uncompleted dated item takes place
 * (every occurrence of a recurring item that is neither completed nor deleted). [assigneeId] 0
 * means everyone; the current user's filter also takes the unassigned items the user created.
 */
class AllEventsOnDateRangeQuery(
        private val date: Date,
        private val assigneeId: Long,
        private val currentUserId: Long) : AbstractItemQuery() {

    fun query(): List<LocalDate> {
        val rangeStart = DateHelper.getStartOfDay(date)
        // The range runs from the start of the given day up to the same moment one month later,
        // with the end excluded.
        val rangeEnd = DateHelper.addMonths(rangeStart, 1)
        val items = try {
            val queryBuilder = internalDao.queryBuilder()
            // There is no lower bound on the start date: a recurring item that started earlier can
            // still occur in range. Spans ending before the range are dropped in addDays.
            queryBuilder.where(queryBuilder.isListItem(),
                    ItemDao.Properties.IsCompleted.eq(false),
                    ItemDao.Properties.StartDate.isNotNull,
                    ItemDao.Properties.StartDate.lt(rangeEnd))
            if (assigneeId != 0L) {
                val assigned = ItemDao.Properties.ExternalAssigneeId.eq(assigneeId)
                if (assigneeId == currentUserId) {
                    // For the current user, the OR group takes items assigned to them, or items
                    // that are unassigned (null or 0) and were created by them. Any other assignee
                    // gets a plain equality filter.
                    queryBuilder.whereOr(assigned, queryBuilder.and(
                            queryBuilder.or(ItemDao.Properties.ExternalAssigneeId.isNull,
                                    ItemDao.Properties.ExternalAssigneeId.eq(0L)),
                            ItemDao.Properties.UserExternalId.eq(currentUserId)))
                } else {
                    queryBuilder.where(assigned)
                }
            }
            queryBuilder.list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

        val days = TreeSet<LocalDate>()
        for (item in items) {
            val start = item.startDate
            // Without an end date the duration is zero, so the item covers only its start day.
            val duration = (item.endDate ?: start).time - start.time
            if (!item.isRecurring) {
                addDays(days, start, Date(start.time + duration), rangeStart, rangeEnd)
                continue
            }
            val skippedKeys = item.recurringInstances
                    .filter { it.isDeleted || it.isCompleted }
                    .map { it.key }
                    .toSet()
            val recurringEnd = item.recurringEndTime?.let { DateHelper.getEndOfDay(it) }
            // Clamped to at least 1. An interval of 0 would give the same occurrence on every
            // pass, and the loop would never end.
            val interval = Math.max(item.recurringInterval, 1)
            var index = 0
            while (true) {
                // Each occurrence is computed from the first start with index times interval, not
                // stepped from the previous one.
                val occurrenceStart = DateHelper.addPeriodAmount(start, index * interval, item.recurring)
                // Occurrences before the range are still walked; a daily item started three months
                // earlier passes about ninety of them, and addDays ignores each one.
                if (!occurrenceStart.before(rangeEnd) || (recurringEnd != null && occurrenceStart.after(recurringEnd))) {
                    break
                }
                if (ItemInstance.createKey(occurrenceStart) !in skippedKeys) {
                    addDays(days, occurrenceStart, Date(occurrenceStart.time + duration), rangeStart, rangeEnd)
                }
                index++
            }
        }
        return days.toList()
    }

    private fun addDays(days: MutableSet<LocalDate>, start: Date, end: Date, rangeStart: Date, rangeEnd: Date) {
        if (end.before(rangeStart)) {
            return
        }
        var day = DateHelper.asLocalDate(if (start.before(rangeStart)) rangeStart else start)
        // The end is the moment the item stops: a day that begins then is not one of its days, unless it starts then.
        val stop = if (end.after(start)) Date(end.time - 1) else end
        // For example, an item from 10:00 on the 3rd to 00:00 on the 5th stops at 23:59:59.999 on
        // the 4th, so it adds the 3rd and 4th.
        val last = DateHelper.asLocalDate(if (stop.before(rangeEnd)) stop else Date(rangeEnd.time - 1))
        while (!day.isAfter(last)) {
            days.add(day)
            day = day.plusDays(1)
        }
    }
}
