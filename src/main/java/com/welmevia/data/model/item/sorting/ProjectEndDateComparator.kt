/*
 * Sorts project items for the end-date view with the same rules as the item end-date comparator.
 * Recurring items come first, by recurring value and then recurring end time. Non-recurring items
 * follow by end date or start date, and dateless items go last. Timed items precede all-day ones
 * when TimeIgnoringComparator reports their dates equal. All remaining ties go to
 * ProjectSortingProvider.COMPARATOR_TITLE, which puts empty titles first and ignores case.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemExtensions
import com.welmevia.helper.time.TimeIgnoringComparator

class ProjectEndDateComparator : ItemComparator<Item>() {

    override fun compareImpl(leftItem: Item, rightItem: Item): Int {
        return if (!ItemExtensions.isRecurring(leftItem) && !ItemExtensions.isRecurring(rightItem)) {
            // Without an end date the start date stands in; with both dates null, the title
            // decides.
            val leftDate = if (leftItem.endDate != null) leftItem.endDate else leftItem.startDate
            val rightDate =
                if (rightItem.endDate != null) rightItem.endDate else rightItem.startDate
            if (leftDate == null && rightDate == null) {
                ProjectSortingProvider.COMPARATOR_TITLE.compare(leftItem, rightItem)
            } else if (leftDate == null) {
                // A dated item always precedes a dateless one, whichever side each is on.
                1
            } else if (rightDate == null) {
                -1
            } else if (TimeIgnoringComparator().compare(leftDate, rightDate) == 0) {
                // On an equal TimeIgnoringComparator result, an all-day left item goes after a
                // timed right one.
                if (leftItem.isAllDay && !rightItem.isAllDay) {
                    1
                } else if (!leftItem.isAllDay && rightItem.isAllDay) {
                    -1
                } else {
                    // A full comparison runs only after the all-day check, and the title breaks an
                    // exact tie.
                    val result = leftDate.compareTo(rightDate)
                    if (result == 0) {
                        ProjectSortingProvider.COMPARATOR_TITLE.compare(leftItem, rightItem)
                    } else {
                        result
                    }
                }
            } else {
                val result = leftDate.compareTo(rightDate)
                if (result == 0) {
                    ProjectSortingProvider.COMPARATOR_TITLE.compare(leftItem, rightItem)
                } else {
                    result
                }
            }
        } else if (!ItemExtensions.isRecurring(leftItem) && ItemExtensions.isRecurring(rightItem)) {
            // Recurring items are grouped ahead of non-recurring ones.
            1
        } else if (ItemExtensions.isRecurring(leftItem) && !ItemExtensions.isRecurring(rightItem)) {
            -1
        } else {
            var result = leftItem.recurring.compareTo(rightItem.recurring)
            // Evaluated eagerly, yet it only matters when the recurring values tie.
            val result2 = leftItem.recurringEndTime.compareTo(rightItem.recurringEndTime)
            if (result == 0) {
                if (result2 != 0) {
                    result = result2
                } else {
                    result = ProjectSortingProvider.COMPARATOR_TITLE.compare(leftItem, rightItem)
                }
            }
            result

        }
    }
}
