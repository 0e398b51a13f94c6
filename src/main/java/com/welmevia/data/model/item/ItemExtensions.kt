package com.welmevia.data.model.item

import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.helper.time.DateHelper

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/** True when the item repeats (its period is set and not No). */
val Item.isRecurring: Boolean
    get() = recurring != null && recurring != ItemRecurringPeriod.No

/** Tasks, events and projects can be completed and restored; notes, files, contacts and clients not. */
val Item.isCompletable: Boolean
    get() = category == ItemCategory.Task || category == ItemCategory.Event || isProject

fun Item.hasSomeDate(): Boolean = startDate != null || endDate != null

/**
 * Item helpers callable as ItemExtensions.x(item) from Java and Kotlin.
 */
object ItemExtensions {

    @JvmStatic
    fun isRecurring(item: Item): Boolean = item.isRecurring

    /** A child of another item, not just an item inside a project or client. */
    @JvmStatic
    fun isSubitem(item: Item): Boolean {
        val parent = item.parent ?: return false
        return !parent.isProject && parent.category != ItemCategory.Client
    }

    /** The server knows the item once it has an external id. */
    @JvmStatic
    fun isSyncedWithServer(item: Item): Boolean = item.externalId != 0L

    /** The nearest project or client among the item and its ancestors, or null. */
    @JvmStatic
    fun findProjectOrClient(item: Item): Item? {
        var current: Item? = item
        while (current != null) {
            if (current.isProject || current.category == ItemCategory.Client) {
                return current
            }
            current = current.parent
        }
        return null
    }

    /**
     * Date text of a non-recurring item starting at [start]: an all-day item shows its date, others
     * date and time; the end is added when it is set and differs. In the today list a start on
     * today shows its time only (and nothing for an all-day item).
     */
    @JvmStatic
    fun getNonRecurringDateRange(item: Item, start: Calendar, isTodayList: Boolean): String {
        val startDate = start.time
        val today = isTodayList && DateHelper.areDatesAtSameDay(startDate, Date())
        val startText = when {
            today && item.isAllDay -> ""
            today -> time(startDate)
            else -> dateAndTime(startDate, item.isAllDay)
        }
        val endDate = item.endDate
        if (endDate == null || !endDate.after(startDate)) {
            return startText
        }
        val endText = if (DateHelper.areDatesAtSameDay(startDate, endDate)) {
            if (item.isAllDay) return startText else time(endDate)
        } else {
            dateAndTime(endDate, item.isAllDay)
        }
        return if (startText.isEmpty()) endText
        else App.getString_(R.string.item_date_range_template, startText, endText)
    }

    /** Date text of a recurring item: its period and the first occurrence. */
    @JvmStatic
    fun getDetailRecurringDateRange(item: Item): String {
        val period = (item.recurring ?: ItemRecurringPeriod.No).toAdverbString()
        val start = item.startDate ?: return period
        return period + ", " + App.getString_(R.string.item_start_date_only_template, dateAndTime(start, item.isAllDay))
    }

    private fun time(date: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)

    private fun dateAndTime(date: Date, isAllDay: Boolean): String {
        val day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        return if (isAllDay) day else day + " " + time(date)
    }
}
