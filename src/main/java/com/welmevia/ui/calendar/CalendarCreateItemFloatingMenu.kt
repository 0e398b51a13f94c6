package com.welmevia.ui.calendar

import android.content.Context
import android.view.View
import com.welmevia.data.controller.ItemControllerFactory
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.helper.time.DateHelper
import com.welmevia.ui.item.fab.CreateItemFloatingMenu
import com.welmevia.widget.fab.FloatingActionButton
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The calendar's create menu: a new event or task starts on the calendar's selected day, at the
 * next full hour (23:00 at the latest; an event lasts one hour), and is assigned to the contact
 * the calendar is filtered by.
 */
class CalendarCreateItemFloatingMenu(context: Context) : CreateItemFloatingMenu(context) {

    val newEventButton: FloatingActionButton
        get() = newEventView

    val newTaskButton: FloatingActionButton
        get() = newTaskView

    private var date: LocalDate? = null
    private var assignee: Contact? = null

    fun onClickButtonNewItem(sender: View, date: LocalDate, assignee: Contact?) {
        this.date = date
        this.assignee = assignee
        onClickButtonNewItem(sender)
    }

    override fun buildNewItem(category: ItemCategory): Item {
        val item = super.buildNewItem(category)
        date?.let {
            val hour = minOf(LocalTime.now().hour + 1, 23).toLong()
            val start = Date(DateHelper.asDate(it).time + TimeUnit.HOURS.toMillis(hour))
            item.startDate = start
            if (category == ItemCategory.Event) {
                item.endDate = Date(start.time + TimeUnit.HOURS.toMillis(1))
            }
        }
        assignee?.externalId?.takeIf { it != 0L }?.let { assigneeId ->
            item.setPermissions(ItemControllerFactory().buildForItem(item)
                    .buildAdjustedPermissionsWithNewAssignee(assigneeId, item.permissions))
            item.externalAssigneeId = assigneeId
        }
        return item
    }
}
