package com.welmevia.ui.calendar

import androidx.lifecycle.MutableLiveData
import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.isRecurring
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.data.repository.criteria.item.ItemInstanceByGuidQuery
import com.welmevia.data.repository.criteria.item.isListItem
import com.welmevia.helper.time.DateHelper
import com.welmevia.ui.item.itemlist.CalendarListViewModel
import com.welmevia.ui.item.itemlist.ItemSearchQuery
import java.util.Date

/**
 * The items taking place on one calendar day, as the month markers of AllEventsOnDateRangeQuery
 * count them: dated items whose start..end covers the day, and the occurrence of a recurring item
 * on that day (its instance attached; a deleted occurrence is left out, a completed one counts as
 * completed). Assignee 0 means everyone; the current user's filter also takes the unassigned items
 * the user created. [completedOnly] keeps only the completed ones (the completed popup).
 */
class CalendarItemsDataProvider(
        private val completedOnly: Boolean = false
) : CalendarListViewModel.DateFilteredDataProvider {

    override val items = MutableLiveData<List<Item>>()

    private var date: Date? = null
    private var assigneeId = 0L
    private var currentUserId: Long? = null

    override fun setFilter(date: Date, assigneeId: Long) {
        this.date = date
        this.assigneeId = assigneeId
    }

    fun setFilter(date: Date, assigneeId: Long, currentUserId: Long) {
        setFilter(date, assigneeId)
        this.currentUserId = currentUserId
    }

    override fun loadItems() {
        items.postValue(queryDay())
    }

    override fun searchItems(query: ItemSearchQuery) {
        items.postValue(filterItems(queryDay(), query))
    }

    private fun queryDay(): List<Item> {
        val day = date ?: return emptyList()
        val dayStart = DateHelper.getStartOfDay(day)
        val dayEnd = DateHelper.getEndOfDay(day)
        val itemDao = Injection.provideDatabaseManager().daoSession.itemDao
        val queryBuilder = itemDao.queryBuilder()
        queryBuilder.where(queryBuilder.isListItem(),
                ItemDao.Properties.StartDate.isNotNull,
                ItemDao.Properties.StartDate.le(dayEnd))
        if (assigneeId != 0L) {
            val userId = currentUserId
                    ?: Injection.provideContactsRepository().query(CurrentUserQuery())?.externalId ?: 0L
            val assigned = ItemDao.Properties.ExternalAssigneeId.eq(assigneeId)
            if (assigneeId == userId) {
                queryBuilder.whereOr(assigned, queryBuilder.and(
                        queryBuilder.or(ItemDao.Properties.ExternalAssigneeId.isNull,
                                ItemDao.Properties.ExternalAssigneeId.eq(0L)),
                        ItemDao.Properties.UserExternalId.eq(userId)))
            } else {
                queryBuilder.where(assigned)
            }
        }
        val dayItems = queryBuilder.list().mapNotNull { item ->
            if (!item.isRecurring) {
                item.takeIf { (item.endDate ?: item.startDate).after(dayStart) || !item.startDate.before(dayStart) }
            } else {
                // Detached first, so the lookup loads its own copy and the other lists' shared
                // instance keeps its state.
                itemDao.detach(item)
                occurrenceOnDay(item, day, dayStart)
            }
        }
        return if (completedOnly) dayItems.filter { it.isCompleted } else dayItems
    }

    /**
     * The item with the instance of its occurrence on the day attached, or null when no
     * occurrence covers the day or that occurrence is deleted.
     */
    private fun occurrenceOnDay(item: Item, day: Date, dayStart: Date): Item? {
        val occurrence = ItemInstanceByGuidQuery(item.guid, day).query() ?: return null
        val instance = occurrence.recurringItemInstance ?: return null
        val duration = (item.endDate ?: item.startDate).time - item.startDate.time
        val occurrenceEnd = Date(instance.dateInstance.time + duration)
        if (!occurrenceEnd.after(dayStart) && instance.dateInstance.before(dayStart) || instance.dateInstance.after(DateHelper.getEndOfDay(day))) {
            return null
        }
        if (item.recurringInstances.any { it.key == instance.key && it.isDeleted }) {
            return null
        }
        // The lookup's own copy, detached after it, shows the occurrence's state.
        occurrence.isCompleted = occurrence.isCompleted || instance.isCompleted
        return occurrence
    }
}
