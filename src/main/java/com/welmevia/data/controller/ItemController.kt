/*
 * Tracks completion and edits permission lists for one item. complete and restore go through
 * changeCompletionValue. Without a current recurring instance, that change cascades down the
 * subitem tree through CascadeChange. With one, only the instance flips, and
 * calculateAvailableRecurringDates decides whether the whole item counts as done. complete may
 * then climb the parent chain. The permission builders index a list by principal id into a mutable
 * map, adjust entries against the everyone group and the admin contact, and return a new list
 * without saving it. calculateRecurringItemInstance picks one occurrence and stores it on
 * item.recurringItemInstance.
 */
package com.welmevia.data.controller

import android.database.SQLException

import com.google.common.collect.Maps
import com.welmevia.app.Injection
import com.welmevia.data.BusinessInfoStore
import com.welmevia.data.IUserPreferencesStore
import com.welmevia.data.db.generated.ItemInstanceDao
import com.welmevia.data.model.ItemPermissionWrapper
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemAction
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.model.item.ItemRecurringPeriod
import com.welmevia.data.model.item.isCompletable
import com.welmevia.data.model.item.isRecurring
import com.welmevia.data.model.permission.IItemPermission
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.contact.AdminContactQuery
import com.welmevia.data.repository.criteria.item.AllRecurringItemsOnDateQuery
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery
import com.welmevia.data.repository.criteria.itemparticipant.AllConcreteItemParticipantsQuery
import com.welmevia.data.repository.criteria.itempermission.AllConcreteItemPermissionsQuery
import com.welmevia.helper.time.DateHelper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts on the single item passed in. The repositories save items and instances and look up the
 * admin contact, the preferences store holds the parent-completion switch, and the business info
 * store supplies the everyone group id.
 */
class ItemController(
        override val item: Item,
        private val itemsRepository: ItemRepository,
        private val contactRepository: DaoRepository<Contact>,
        private val userPreferencesStore: IUserPreferencesStore,
        private val businessInfoStore: BusinessInfoStore
) : IItemController {

    override fun complete() {
        // The item's own change is made first, so its new state is in place before
        // completeParentIfNeeded checks the subitems of its parent.
        changeCompletionValue(item, true)

        // The preference is read on every call, so changing it takes effect on the next completion
        // without rebuilding the controller.
        if (userPreferencesStore.loadUserPreferences().completeParentWithSubitems) {
            completeParentIfNeeded(item)
        }
    }

    // we check if all tasks in same level have completed => should go to upper level
    private fun completeParentIfNeeded(item: Item) {
        val parent = item.parent
        // A missing or non-completable parent ends the upward walk at once.
        if (parent != null && parent.isCompletable) {
            // all on an empty collection returns true, so a completable parent with no task
            // subitems is completed as soon as a child reports completion.
            if (parent.taskSubitems
                    .all { it.isCompleted }) {
                // Before a recurring parent itself is marked, each of its remaining open
                // occurrences gets a completed instance saved.
                if (parent.isRecurring) {
                    completeParentRecurringInstancesIfNeeded(parent)
                }
                // The parent is marked pending and its version is bumped before it is saved, the
                // same sequence changeCompletionValue and CascadeChange use when they save an
                // item.
                parent.isCompleted = true
                parent.isPending = true
                parent.updateVersion()
                itemsRepository.putAndNotify(parent)

                // Recursion stops at the first ancestor that is missing, not completable or still
                // has an unfinished task subitem.
                completeParentIfNeeded(parent)
            }
        }
    }

    /**
     * Only the item or its instance is reopened. Ancestors that were completed earlier stay
     * completed, because there is no upward walk here.
     */
    override fun restore() {
        changeCompletionValue(item, false)
    }

    /**
     * Gathers the open occurrence dates from the item's start up to the end of the day of
     * recurringEndTime, leaving out dates the helpers report as deleted or completed. For each
     * date it loads the stored instance by item id and date key, or builds a new one, then marks
     * it completed and pending and saves it.
     */
    private fun completeParentRecurringInstancesIfNeeded(specifiedItem: Item) {
        val itemStartDate = specifiedItem.startDate
        val itemEndDate = DateHelper.getEndOfDay(specifiedItem.recurringEndTime)

        // The offset of the default time zone at the start date is passed on, so
        // isItemInstanceValid can shift projected times from that offset into the current one.
        val timezoneOffset = TimeZone.getDefault()
                .getOffset(itemStartDate.time)
        val itemValidDates = calculateAvailableRecurringDates(specifiedItem, itemStartDate, specifiedItem.endDate, itemEndDate, timezoneOffset, true, true)

        // With no open dates there is nothing to save, and the database is not touched.
        if (itemValidDates.isEmpty()) {
            return
        }

        // An SQLException thrown while querying or saving is rethrown wrapped in
        // RepositoryException.
        try {
            for ((_, date) in itemValidDates.withIndex()) {
                // The query builder comes from the static dao on AllRecurringItemsOnDateQuery. The
                // key built from the date is what pairs a stored instance with an occurrence.
                val builder = AllRecurringItemsOnDateQuery.itemInstanceInternalDao.queryBuilder()
                val key = ItemInstance.createKey(date)
                builder.where(
                        builder.and(ItemInstanceDao.Properties.ItemId.eq(specifiedItem.nonNullId), ItemInstanceDao.Properties.Key.eq(key))
                )
                // limit(1).unique() yields null when no instance is stored for this key. In that
                // case a new instance is created in memory for that key and date.
                var itemInstance = builder.limit(1).unique()
                if (itemInstance == null) {
                    itemInstance = ItemInstance(specifiedItem, key, date)
                }
                // Instances that are already completed are not written again.
                if (!itemInstance.isCompleted) {
                    itemInstance.isCompleted = true
                    itemInstance.isPending = true
                    itemsRepository.putInstance(itemInstance)
                }
            }
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }

    /**
     * Without a recurring instance, the item and all its subitems are changed and saved through
     * CascadeChange. Otherwise only the instance flips, and the item's own flag is set as follows.
     * On restore it is always set. On completion it is set only when no open occurrence remains,
     * or when the single open one is the period that contains this instance's date.
     */
    private fun changeCompletionValue(item: Item, completed: Boolean) {
        val itemInstance = item.recurringItemInstance
        // Both repositories are fetched from Injection on each call, not taken from the
        // constructor.
        val itemPermissionsRepository = Injection.provideItemPermissionsRepository()
        val itemParticipantRepository = Injection.provideItemParticipantRepository()

        if (itemInstance == null) {
            CascadeChange(itemsRepository, itemPermissionsRepository, itemParticipantRepository).updateCompleted(item, completed)
        } else {
            itemInstance.isCompleted = completed
            itemInstance.isPending = true
            // check if completing was issued on last Task instance
            if (completed) {
                val itemStartDate = item.startDate
                val itemEndDate = DateHelper.getEndOfDay(item.recurringEndTime)
                val timezoneOffset = TimeZone.getDefault().getOffset(itemStartDate.time)

                val itemValidDates = calculateAvailableRecurringDates(item, itemStartDate, item.endDate, itemEndDate, timezoneOffset, true, true)
                // An empty list means every occurrence is already completed or deleted, so the
                // whole item is completed too.
                if (itemValidDates.isEmpty()) {
                    item.isCompleted = completed
                } else if (itemValidDates.size == 1) {
                    val nextDate = DateHelper.addPeriodAmount(itemValidDates[0], item.recurringInterval, item.recurring)
                    val recurringStart = DateHelper.getStartOfDay(itemValidDates[0])
                    val recurringOverflow = DateHelper.getEndOfDay(nextDate)

                    // When the instance's date falls in that range, the instance being completed
                    // is the last open one, so the item completes. With two or more open dates,
                    // item.isCompleted is left unchanged.
                    if (DateHelper.isDateInRange(itemInstance.dateInstance, recurringStart, recurringOverflow)) {
                        item.isCompleted = completed
                    }
                }
            } else {
                item.isCompleted = completed
            }
            // The item is marked pending and its version is bumped in every instance branch, even
            // when isCompleted did not change, because the item is saved along with the instance.
            item.isPending = true
            item.updateVersion()

            // The instance is saved before the item, and the notification goes out with the item
            // save.
            itemsRepository.putInstance(itemInstance)
            itemsRepository.putAndNotify(item)
        }
    }

    /**
     * Returns a permission list for the caller to apply. The assignee's entry is dropped only when
     * an assignee other than the owner existed, and then only under the rules in
     * buildAdjustedPermissionsAfterRemovingAssignee. item.permissions itself is not modified here.
     */
    override fun removeAssigneeIfExists(): List<ItemPermission> {
        if (item.hasAssignee() && !item.isAssignedToOwner()) {
            val externalId = item.externalAssigneeId
            // The external id is read first, so the value passed on is the one in place before
            // clearAssignee runs.
            item.clearAssignee()

            return buildAdjustedPermissionsAfterRemovingAssignee(externalId, item.permissions)
        } else {
            // clearAssignee is also called when there is no assignee or the assignee is the owner.
            // The permissions are then returned as they are.
            item.clearAssignee()
            return item.permissions
        }
    }

    override fun buildAdjustedPermissionsAfterModifyingParticipants(oldParticipants: List<ItemParticipant>, newParticipants: List<ItemParticipant>, existingPermissions: List<ItemPermission>): List<ItemPermission> {
        // subtract uses ItemParticipant equality. Old {A, B} and new {B, C} give A to remove and C
        // to add, while B is left alone.
        val participantsToRemove = oldParticipants.subtract(newParticipants)
        val contactsToAdd = newParticipants.subtract(oldParticipants)
        // Every step below mutates this one map, and its values become the result.
        var permissionsMap = buildPermissionsMap(existingPermissions)

        // Only removed participants that hold a permission entry, keyed by their external id as a
        // string, are candidates for having access dropped.
        val contactParticipantExceptions = mutableListOf<ItemParticipant>()
        participantsToRemove.forEach { oldParticipant ->
            if (contactPermissionPresented(oldParticipant
                            .contactParticipantExternalId.toString(), permissionsMap)) {
                contactParticipantExceptions.add(oldParticipant)
            }
        }

        contactParticipantExceptions.forEach {
            // The assignee's and the item user's entries are kept even when they stop being
            // participants.
            if (!(item.externalAssigneeId != null && item.externalAssigneeId == it.contactParticipantExternalId ||
                            item.userExternalId != null && item.userExternalId == it.contactParticipantExternalId)) {
                // The helper removes the entry in place only when an everyone-group entry exists,
                // and returns the same map, so the reassignment makes no copy.
                permissionsMap = buildPermissionsMapWithoutExternalContactPermission(it.contactParticipantExternalId, permissionsMap)
            }
        }

        contactsToAdd.forEach { newParticipant: ItemParticipant ->
            if (contactPermissionPresented(newParticipant.contactParticipantExternalId.toString(), permissionsMap)) {
                // An added participant who already has an entry gets it raised by
                // adjustExternalContactPermissionLevel. That method never returns null, so the
                // safe calls only satisfy its nullable return type. The key stays the same because
                // every result keeps the principal id.
                val assigneePermission = permissionsMap[newParticipant.contactParticipantExternalId.toString()]
                val adjustedPermission = assigneePermission?.let { adjustExternalContactPermissionLevel(it, permissionsMap) }
                adjustedPermission?.run {
                    permissionsMap[principalId] = this
                }
            } else {
                // An added participant with no entry gets a new one at the admin level, the
                // everyone level or the minimum, chosen by createExternalContactPermission.
                val newAssigneeExternalContactPermission = createExternalContactPermission(newParticipant.contactParticipantExternalId, permissionsMap)
                permissionsMap[newParticipant.contactParticipantExternalId.toString()] = newAssigneeExternalContactPermission
            }
        }

        // The order follows HashMap iteration, not the order of the input list.
        return ArrayList(permissionsMap.values)
    }

    private fun buildAdjustedPermissionsAfterRemovingAssignee(externalAssigneeId: Long,
                                                              existingPermissions: List<ItemPermission>): List<ItemPermission> {
        val externalAssigneeIdToString = externalAssigneeId.toString()
        val permissionMap = buildPermissionsMap(existingPermissions)

        // The former assignee loses the entry only when it exists and the contact is not also a
        // participant. The removal itself still needs an everyone-group entry.
        if (contactPermissionPresented(externalAssigneeIdToString, permissionMap) && !contactIsParticipant(externalAssigneeId)) {
            val adjustedPermissionsMap = buildPermissionsMapWithoutExternalContactPermission(externalAssigneeId, permissionMap)
            return ArrayList(adjustedPermissionsMap.values)
        } else {
            return ArrayList(permissionMap.values)
        }
    }

    // The new assignee gets a permission of at least the minimum assignee level, or the everyone group's level
    // when that one is higher; there is only 1 permission for each principal_id
    override fun buildAdjustedPermissionsWithNewAssignee(externalAssigneeId: Long, existingPermissions: List<ItemPermission>): List<ItemPermission> {
        // The map is keyed by principal id, so writing under the assignee's id replaces any
        // earlier entry rather than adding a second one.
        val externalAssigneeIdToString = externalAssigneeId.toString()
        val permissionMap = buildPermissionsMap(existingPermissions)

        // An existing entry is passed through adjustExternalContactPermissionLevel. A missing one
        // is created, with the admin contact receiving level 100 in both paths.
        if (contactPermissionPresented(externalAssigneeIdToString, permissionMap)) {
            val assigneePermission = permissionMap[externalAssigneeIdToString]
            val assigneePermissionWithAdjustedLevel = if (assigneePermission != null) adjustExternalContactPermissionLevel(assigneePermission, permissionMap) else null
            if (assigneePermissionWithAdjustedLevel != null) {
                permissionMap[externalAssigneeIdToString] = assigneePermissionWithAdjustedLevel
            }
        } else {
            val externalContactPermissionWithMinimumAllowedLevel = createExternalContactPermission(externalAssigneeId, permissionMap)
            permissionMap[externalAssigneeIdToString] = externalContactPermissionWithMinimumAllowedLevel
        }

        return ArrayList(permissionMap.values)
    }

    /**
     * Compares against the external ids of item.participants, not against the permission list.
     */
    private fun contactIsParticipant(externalContactId: Long): Boolean {
        return item.participants.map { it.contactParticipantExternalId }.contains(externalContactId)
    }

    /**
     * When the map has no everyone-group entry, the contact's entry is kept and the map is
     * returned unchanged.
     */
    private fun buildPermissionsMapWithoutExternalContactPermission(externalContactId: Long,
                                                                    permissions: MutableMap<String, ItemPermission>): MutableMap<String, ItemPermission> {
        return if (everyonePermissionPresented(permissions)) {
            permissions.remove(externalContactId.toString())
            permissions
        } else {
            permissions
        }
    }

    private fun buildPermissionsMap(permissions: List<ItemPermission>): MutableMap<String, ItemPermission> {
        // Guava's Maps.uniqueIndex throws IllegalArgumentException when two permissions share a
        // principal id. Its result is immutable, so it is copied into a HashMap the callers can
        // modify.
        val immutableMap = Maps.uniqueIndex(permissions) { it?.principalId ?: "" }
        return HashMap(immutableMap)
    }

    /**
     * Chooses the level for a new entry. The admin contact gets 100. Otherwise the everyone-group
     * level is used when it is at least 50, and 50 is used in every other case. For example, an
     * everyone level of 70 gives 70, and an everyone level of 30 gives 50.
     */
    private fun createExternalContactPermission(externalContactId: Long,
                                                permissions: Map<String, ItemPermission>): ItemPermission {
        // The admin contact is queried from the repository on every call.
        val adminContact = contactRepository.query(AdminContactQuery())
        when {
            adminContact?.externalId == externalContactId -> return ItemPermission(item, 100, externalContactId.toString())
            everyonePermissionPresented(permissions) -> {
                // The everyone-group id is looked up again from businessInfoStore here, matching
                // the key tested by everyonePermissionPresented.
                val everyoneAssigneePermission = permissions[businessInfoStore.getBusinessInfo().everyoneGroupId]
                if (everyoneAssigneePermission != null && isPermissionLevelEnoughForAssignee(everyoneAssigneePermission.permissionLevel)) {
                    return ItemPermission(item, everyoneAssigneePermission.permissionLevel, externalContactId.toString())
                }
            }
        }

        // Reached when the contact is not the admin and there is either no everyone entry or one
        // below the minimum.
        return ItemPermission(item, MINIMUM_ASSIGNEE_PERMISSION_LEVEL, externalContactId.toString())
    }

    /**
     * Keeps the principal id and only raises a level, never lowers it. Admin gets 100, and a level
     * of 50 or more is kept. Without an everyone entry, a lower level becomes 50. With one, a
     * lower level becomes the everyone level when that is at least 50, otherwise 50. For example,
     * assignee 20 with everyone 80 gives 80, and assignee 20 with everyone 10 gives 50.
     */
    private fun adjustExternalContactPermissionLevel(assigneePermission: ItemPermission,
                                                     permissions: Map<String, ItemPermission>): ItemPermission? {
        val adminContact = contactRepository.query(AdminContactQuery())

        // The admin check compares the admin's external id, as a string, with the principal id.
        return if (adminContact != null && adminContact.externalId.toString() == assigneePermission.principalId) {
            ItemPermission(item, 100, assigneePermission.principalId)
        } else if (isPermissionLevelEnoughForAssignee(assigneePermission.permissionLevel)) {
            assigneePermission
        } else if (!everyonePermissionPresented(permissions)) {
            // Without an everyone entry, a level below the minimum is raised to the minimum.
            ItemPermission(assigneePermission.item, MINIMUM_ASSIGNEE_PERMISSION_LEVEL, assigneePermission.principalId)
        } else {
            val everyoneAssigneePermission = permissions[businessInfoStore.getBusinessInfo().everyoneGroupId]
            // A null value under a present everyone key leads to assignablePermission being null,
            // and the original permission is returned unchanged.
            val assignablePermission = if (everyoneAssigneePermission != null)
                if (isPermissionLevelEnoughForAssignee(everyoneAssigneePermission.permissionLevel))
                    ItemPermission(assigneePermission.item, everyoneAssigneePermission.permissionLevel,
                            assigneePermission.principalId)
                else
                    ItemPermission(assigneePermission.item, MINIMUM_ASSIGNEE_PERMISSION_LEVEL,
                            assigneePermission.principalId)
            else
                null

            assignablePermission ?: assigneePermission
        }
    }

    /**
     * The bound is inclusive, so a level of exactly 50 is enough.
     */
    private fun isPermissionLevelEnoughForAssignee(currentPermissionLevel: Int): Boolean {
        return currentPermissionLevel >= MINIMUM_ASSIGNEE_PERMISSION_LEVEL
    }

    /**
     * Fetches business info on each call, so repeated checks within one build each query the store
     * again.
     */
    private fun everyonePermissionPresented(permissionMap: Map<String, ItemPermission>): Boolean {
        return permissionMap.containsKey(businessInfoStore.getBusinessInfo().everyoneGroupId)
    }

    /**
     * Only presence is tested, not the level of the entry.
     */
    private fun contactPermissionPresented(principalId: String, permissionMap: Map<String, ItemPermission>): Boolean {
        return permissionMap.containsKey(principalId)
    }

    /**
     * Returns a permission of this item whose principal has no permission on [parentItem],
     * or null if no such permission is found.
     */
    fun findMissingParentPermission(parentItem: Item): ItemPermissionWrapper? {
        // associateBy keeps the last permission for a repeated principal id.
        val permissionMap = item.permissions.associateBy { it.principalId }

        val childPrincipalIds = item.permissions.map { it.principalId }.toMutableList()
        val parentPrincipalIds = parentItem.permissions.map { it.principalId }

        // removeAll drops every occurrence of a parent id, so what remains is only the child's
        // principals the parent lacks, still in the child's order.
        childPrincipalIds.removeAll(parentPrincipalIds)
        if (!childPrincipalIds.isEmpty()) {
            // The first missing id is chosen. It came from item.permissions, so the lookup in
            // permissionMap finds an entry.
            return ItemPermissionWrapper(permissionMap[childPrincipalIds.first()]!! as IItemPermission)
        }
        return null
    }

    /**
     * Picks one occurrence of a recurring item, stores it in item.recurringItemInstance and
     * returns it. Completed occurrences are kept here, and deleted ones are skipped. With
     * dateToDelete set, the first occurrence whose span contains that day is chosen. Without it,
     * the occurrence around today is chosen. Returns null for non-recurring items, for fewer than
     * two occurrences and for an unparsable date. If no span matches, the value held before is
     * returned.
     */
    fun calculateRecurringItemInstance(dateToDelete: String?): ItemInstance? {
        val currentDate = Date()
        if (item.isRecurring) {
            val itemStartDate = item.startDate
            val itemEndDate = DateHelper.getEndOfDay(item.recurringEndTime)

            val timezoneOffset = TimeZone.getDefault()
                    .getOffset(itemStartDate.time)
            val itemValidDates = calculateAvailableRecurringDates(item, itemStartDate, item.endDate, itemEndDate, timezoneOffset, false, true)

            // Zero or one remaining occurrence returns null and leaves recurringItemInstance
            // untouched.
            if (itemValidDates.isEmpty()) {
                return null
            } else if (itemValidDates.size == 1) {
                return null
            }

            if (dateToDelete != null) {
                val deleteDate: Date
                try {
                    // The date is parsed in the default locale and time zone, giving midnight of
                    // that day.
                    deleteDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateToDelete)
                } catch (e: ParseException) {
                    return null
                }

                // An item with no endDate has a duration of zero.
                val actDate = item.endDate ?: item.startDate
                // For example, an item from 09:00 to 09:00 the next day gives timeDiff =
                // 86,400,000 ms. Its occurrence on the 5th then spans from the 5th at 00:00 to the
                // end of the 6th.
                val timeDiff = actDate.time - itemStartDate.time
                for ((_, date) in itemValidDates.withIndex()) {
                    val recurringStart = DateHelper.getStartOfDay(date)
                    val recurringOverflow = DateHelper.getEndOfDay(Date(recurringStart.time + timeDiff))

                    // The first matching occurrence wins, and later spans are not checked.
                    if (DateHelper.isDateInRange(deleteDate, recurringStart, recurringOverflow)) {
                        val instanceKey = ItemInstance.createKey(recurringStart)
                        item.recurringItemInstance = ItemInstance(item, instanceKey, recurringStart)
                        break
                    }
                }
            } else {
                // leftIndex is the first occurrence whose day ended before now. rightIndex stops
                // at the first occurrence not yet ended, or at the last index when all have ended.
                var leftIndex: Int? = null
                var rightIndex = 0

                // For dates of 1, 2 and 3 March at noon on 2 March, index 0 has ended, so
                // leftIndex = 0. Index 1 has not, so rightIndex = 1 and the loop breaks.
                for ((index, date) in itemValidDates.withIndex()) {
                    rightIndex = index
                    if (currentDate.after(DateHelper.getEndOfDay(date))) {
                        if (leftIndex == null) {
                            leftIndex = rightIndex
                        }
                    } else {
                        break
                    }
                }

                // In that example, 2 March 00:00 is not before 2 March 00:00, so 2 March is
                // chosen. If now were 5 March, rightIndex would be 2. 3 March is before 5 March,
                // so itemValidDates[0], 1 March, would be chosen. If nothing has ended, leftIndex
                // is null and the first date is chosen.
                val validDate = when {
                    leftIndex == null -> itemValidDates[rightIndex]
                    itemValidDates[rightIndex].before(DateHelper.getStartOfDay(currentDate)) -> itemValidDates[leftIndex]
                    else -> itemValidDates[rightIndex]
                }

                val instanceKey = ItemInstance.createKey(validDate)
                item.recurringItemInstance = ItemInstance(item, instanceKey, validDate)
            }

            // Returns the field, not a local, so a stale value can come back when nothing matched
            // above.
            return item.recurringItemInstance
        }

        return null
    }

    /**
     * Steps through candidate occurrences from startDate while they begin before recurringEndDate.
     * Each candidate is projected and checked against its own day span with isItemInstanceValid.
     * Dates that pass, and are not excluded as deleted or completed under the two flags, are added
     * as start-of-day dates in ascending order.
     */
    private fun calculateAvailableRecurringDates(specifiedItem: Item, startDate: Date, endDate: Date?,
                                                 recurringEndDate: Date, startDateTimezoneOffset: Int, checkCompleted: Boolean,
                                                 checkDeleted: Boolean): List<Date> {
        var calculatedStartDate = startDate
        // A missing endDate makes each occurrence zero-length at its start time.
        var calculatedEndDate = endDate ?: startDate

        val itemValidDates = ArrayList<Date>()

        // Callers pass the end of the day of recurringEndTime here, so a candidate starting on
        // that last day is still included.
        while (calculatedStartDate.before(recurringEndDate)) {
            val clearStartDate: Date = DateHelper.getStartOfDay(calculatedStartDate)
            val clearEndDate: Date = DateHelper.getEndOfDay(calculatedEndDate)

            var isDateValidDate = false
            // Each handled period moves the start and end together by the same amount, which keeps
            // the occurrence's duration.
            when (specifiedItem.recurring) {
                ItemRecurringPeriod.Daily -> {
                    // The two day counts shift the projected start and end before the overlap
                    // test.
                    val daysFromStartDate = DateHelper.getDaysBetweenWithAlign(calculatedStartDate, clearStartDate)
                    val daysFromEndDate = DateHelper.getDaysBetweenWithAlign(calculatedEndDate, clearEndDate)

                    if (specifiedItem.recurringInterval == 1) {
                        if (daysFromStartDate % specifiedItem.recurringInterval != 0
                                && daysFromEndDate % specifiedItem.recurringInterval != 0) {
                            calculatedStartDate = DateHelper.addDays(calculatedStartDate, specifiedItem.recurringInterval)
                            continue
                        }
                    } else {
                        val datesDiff = DateHelper.getDaysBetweenWithAlign(calculatedStartDate, calculatedEndDate)
                        if (daysFromStartDate % specifiedItem.recurringInterval > datesDiff) {
                            continue
                        }
                    }

                    // 24 * 60 * 60 * 1000L is 86,400,000 ms per day. The Long literal keeps the
                    // product in Long, so 2 days adds 172,800,000 ms.
                    isDateValidDate = isItemInstanceValid(clearStartDate, clearEndDate, startDateTimezoneOffset,
                            calculatedStartDate.time + daysFromStartDate * (24 * 60 * 60 * 1000L),
                            calculatedEndDate.time + daysFromEndDate * (24 * 60 * 60 * 1000L))
                    // The start and end both advance by recurringInterval days.
                    calculatedStartDate = DateHelper.addDays(calculatedStartDate, specifiedItem.recurringInterval)
                    calculatedEndDate = DateHelper.addDays(calculatedEndDate, specifiedItem.recurringInterval)
                }
                ItemRecurringPeriod.Weekly -> {
                    // Integer division truncates, so 13 days counts as 1 week.
                    val weeksFromStart = DateHelper.getDaysBetweenWithAlign(clearStartDate, calculatedStartDate) / 7
                    if (weeksFromStart % specifiedItem.recurringInterval != 0) {
                        calculatedStartDate = DateHelper.addDays(calculatedStartDate, specifiedItem.recurringInterval * 7)
                        continue
                    }
                    // 7 * 24 * 60 * 60 * 1000L is 604,800,000 ms per week.
                    isDateValidDate = isItemInstanceValid(clearStartDate, clearEndDate, startDateTimezoneOffset,
                            calculatedStartDate.time + weeksFromStart * (7 * 24 * 60 * 60 * 1000L),
                            calculatedEndDate.time + weeksFromStart * (7 * 24 * 60 * 60 * 1000L))
                    calculatedStartDate = DateHelper.addDays(calculatedStartDate, specifiedItem.recurringInterval * 7)
                    calculatedEndDate = DateHelper.addDays(calculatedEndDate, specifiedItem.recurringInterval * 7)
                }
                ItemRecurringPeriod.Monthly -> {
                    // Candidates whose month count is not a multiple of recurringInterval are
                    // skipped by advancing the start only.
                    val monthesCount = DateHelper.getFullMonthesBetween(clearStartDate, calculatedStartDate)
                    if (monthesCount % specifiedItem.recurringInterval != 0) {
                        calculatedStartDate = DateHelper.addMonths(calculatedStartDate, specifiedItem.recurringInterval)
                        continue
                    }
                    // The projection is shifted by monthesCount months with addMonths, not by a
                    // fixed number of milliseconds.
                    val newCalculatedStartDate = DateHelper.addMonths(calculatedStartDate, monthesCount)
                    val newCalculatedEndDate = DateHelper.addMonths(calculatedEndDate, monthesCount)
                    isDateValidDate = isItemInstanceValid(clearStartDate, clearEndDate, startDateTimezoneOffset,
                            newCalculatedStartDate.time, newCalculatedEndDate.time)
                    calculatedStartDate = DateHelper.addMonths(calculatedStartDate, specifiedItem.recurringInterval)
                    calculatedEndDate = DateHelper.addMonths(calculatedEndDate, specifiedItem.recurringInterval)
                }
                ItemRecurringPeriod.Yearly -> {
                    // The same skip and projection as the monthly branch, counted in full years.
                    val yearsCount = DateHelper.getFullYearsBetween(clearStartDate, calculatedStartDate)
                    if (yearsCount % specifiedItem.recurringInterval != 0) {
                        calculatedStartDate = DateHelper.addYears(calculatedStartDate, specifiedItem.recurringInterval)
                        continue
                    }
                    val newCalculatedStartDate = DateHelper.addYears(calculatedStartDate, yearsCount)
                    val newCalculatedEndDate = DateHelper.addYears(calculatedEndDate, yearsCount)
                    isDateValidDate = isItemInstanceValid(clearStartDate, clearEndDate, startDateTimezoneOffset,
                            newCalculatedStartDate.time, newCalculatedEndDate.time)
                    calculatedStartDate = DateHelper.addYears(calculatedStartDate, specifiedItem.recurringInterval)
                    calculatedEndDate = DateHelper.addYears(calculatedEndDate, specifiedItem.recurringInterval)
                }
                else -> {
                }
            }

            // The stored value is the start of day, and keys from ItemInstance.createKey on that
            // same value are what the deleted and completed checks match against.
            if (isDateValidDate) {
                val isInstanceDeleted = checkDeleted && isItemInstanceDeleted(clearStartDate)
                val isInstanceCompleted = checkCompleted && isItemInstanceCompleted(clearStartDate)
                if (!isInstanceDeleted && !isInstanceCompleted) {
                    itemValidDates.add(clearStartDate)
                }
            }
        }

        // The list is in candidate order, earliest first, which the index logic in
        // calculateRecurringItemInstance relies on.
        return itemValidDates
    }

    // Moves the projected bounds from the start date's offset to the current time zone and checks that they overlap the day range
    private fun isItemInstanceValid(startDate: Date, endDate: Date, startDateOffset: Int, projectionStart: Long,
                                    projectionEnd: Long): Boolean {
        // For example, with an offset of +1 h at the start date and +2 h at the projected time,
        // 3,600,000 − 7,200,000 moves the projection 1 h earlier.
        val currTimezoneStart = projectionStart + startDateOffset.toLong() - TimeZone.getDefault().getOffset(projectionStart + startDateOffset.toLong())
        val currTimezoneEnd = projectionEnd + startDateOffset.toLong() - TimeZone.getDefault().getOffset(projectionEnd + startDateOffset.toLong())

        // The spans overlap unless the day starts after the projected end, or the day ends at or
        // before the projected start. A projection from 23:00 to 01:00 the next day therefore
        // overlaps the first day.
        return !(startDate.time > currTimezoneEnd || endDate.time <= currTimezoneStart)
    }

    /**
     * Scans the controller's item.recurringInstances linearly, not the instances of the item
     * passed to calculateAvailableRecurringDates.
     */
    private fun isItemInstanceDeleted(startDate: Date): Boolean {
        val instanceKey = ItemInstance.createKey(startDate)
        // A stored instance counts only when both its key matches and it is flagged deleted.
        for (instance in item.recurringInstances) {
            if (instance.key == instanceKey && instance.isDeleted) {
                return true
            }
        }
        return false
    }

    /**
     * Same linear scan over item.recurringInstances, matching the key and requiring the completed
     * flag.
     */
    private fun isItemInstanceCompleted(startDate: Date): Boolean {
        val instanceKey = ItemInstance.createKey(startDate)
        for (instance in item.recurringInstances) {
            if (instance.key == instanceKey && instance.isCompleted) {
                return true
            }
        }
        return false
    }


    /**
     * Pushes a change from an item down through its subitems, saving each touched item through the
     * repositories it was built with.
     */
    internal class CascadeChange(private val itemsRepository: DaoRepository<Item>,
                                 private val itemPermissionsRepository: DaoRepository<ItemPermission>,
                                 private val itemParticipantsRepository: DaoRepository<ItemParticipant>) {

        /**
         * A null item is ignored, which also ends recursion at missing subitems.
         */
        fun updateCompleted(item: Item?, completed: Boolean) {
            if (item == null) {
                return
            }

            item.isCompleted = completed
            item.isPending = true
            item.updateVersion()

            // resetSubItems runs before subItems is read, so the loop goes over the list as it
            // stands after the reset.
            item.resetSubItems()
            for (subItem in item.subItems) {
                updateCompleted(subItem, completed)
            }

            // Each item is saved after its whole subtree has been processed.
            itemsRepository.putAndNotify(item)
        }

        /**
         * The starting item (isParentItem true) is left as is, and only subitems get the entry. A
         * null or new item stops the walk, including its subtree.
         */
        fun addContactPermission(item: Item?, principalId: String, permissionLevel: Int, isParentItem: Boolean = true) {
            if (item == null) {
                return
            }
            if (item.isNew) {
                return
            }

            // One permission object is built per item, carrying that item.
            val permission = ItemPermission(item, permissionLevel, principalId)

            // For a subitem, an entry for the same principal at an equal or higher level is kept,
            // and the walk still continues below it. A lower one is replaced, and a missing one is
            // added. For example, existing 50 with new 40 keeps 50, while new 70 replaces it.
            if (!isParentItem) {
                var oldPermission: ItemPermission? = null
                var shouldUpdate = true
                for (innerPermission in item.permissions) {
                    if (innerPermission.principalId != permission.principalId) {
                        continue
                    }
                    if (permission.permissionLevel <= innerPermission.permissionLevel) {
                        shouldUpdate = false
                        break
                    }
                    oldPermission = innerPermission
                    break
                }
                if (shouldUpdate) {
                    // Without the ChangePermissions right the method returns, so that item's
                    // subitems are skipped too.
                    if (!item.currentUserPermission.isActionPermitted(ItemAction.ChangePermissions)) {
                        return
                    }

                    val permissions = ArrayList(item.permissions)
                    if (oldPermission != null) {
                        permissions.remove(oldPermission)
                    }
                    permissions.add(permission)
                    item.setPermissions(permissions)

                    // All stored rows for the item are deleted, then the in-memory list is written
                    // back with itemId set, so storage ends up matching the list exactly.
                    itemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(item))
                    for (permission1 in permissions) {
                        permission1.itemId = item.id
                    }
                    itemPermissionsRepository.put(permissions)

                    item.isPending = true
                    item.updateVersion()
                    itemsRepository.putAndNotify(item)
                }
            }

            // Recursion passes false, so every level below the start is treated as a subitem.
            item.resetSubItems()
            for (subItem in item.subItems) {
                addContactPermission(subItem, principalId, permissionLevel, false)
            }

        }

        /**
         * The starting item is left as is. Each subitem loses the principal's entry, its
         * participant row and, if that principal is the assignee, the assignment. A null or new
         * item, or one without the ChangePermissions right, stops the walk below it.
         */
        fun removeContactPermission(item: Item?, principalId: String, isBasicItem: Boolean = true) {
            if (item == null) {
                return
            }
            if (item.isNew) {
                return
            }

            if (!isBasicItem) {
                val oldPermission = item.permissions.firstOrNull { it.principalId == principalId }
                // The rights check runs before checking for an entry, so an item lacking the right
                // ends the descent even when it holds no entry for the principal.
                if (!item.currentUserPermission.isActionPermitted(ItemAction.ChangePermissions)) {
                    return
                }
                if (oldPermission != null) {
                    // The assignment is cleared before the lists are rewritten, and the item is
                    // saved afterwards.
                    if (item.hasAssignee() && isAssigneePermission(item, principalId)) {
                        item.clearAssignee()
                    }
                    // The participant is matched by comparing its external id, as a string, with
                    // the principal id.
                    var oldParticipant: ItemParticipant? = null
                    for (participant in item.participants) {
                        if (principalId == participant.contactParticipantExternalId.toString()) {
                            oldParticipant = participant
                            break
                        }
                    }
                    if (oldParticipant != null) {
                        val participants = ArrayList(item.participants)
                        participants.remove(oldParticipant)
                        item.participants = participants

                        // Participant rows are deleted and rewritten with itemId set from
                        // nonNullId.
                        itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(item))
                        for (participant in participants) {
                            participant.itemId = item.nonNullId
                        }
                        itemParticipantsRepository.put(participants)
                    }

                    // Permission rows are replaced in the same delete-then-put way as in
                    // addContactPermission.
                    val permissions = ArrayList(item.permissions)
                    permissions.remove(oldPermission)
                    item.setPermissions(permissions)
                    itemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(item))
                    for (permission1 in permissions) {
                        permission1.itemId = item.id
                    }
                    itemPermissionsRepository.put(permissions)

                    item.isPending = true
                    item.updateVersion()
                    itemsRepository.putAndNotify(item)
                }
            }
            // Subitems are visited whether or not this item held an entry.
            item.resetSubItems()
            for (subItem in item.subItems) {
                removeContactPermission(subItem, principalId, false)
            }
        }

        /**
         * Compares the string form of externalAssigneeId with the principal id.
         */
        private fun isAssigneePermission(item: Item, principalId: String): Boolean {
            return item.externalAssigneeId.toString() == principalId
        }
    }

    /**
     * Walks upward from an item through its ancestors, giving each the contact's permission.
     */
    internal class RecursiveChange(private val itemsRepository: ItemRepository,
                                   private val itemPermissionsRepository: DaoRepository<ItemPermission>) {

        /**
         * Adds contact permission and checks parent recursively to set new permission too.
         *
         * @param item          Current task.
         * @param contact       Contact to be added to permissions of all tasks all the way to top-level task.
         * @param permissionLevel   Added permission level.
         */
        fun addContactPermissionForTree(item: Item?, contact: Contact, permissionLevel: Int) {
            // Each item in the chain gets its own new ItemPermission. The loop continues up even
            // when an item already had the entry or lacked the right.
            var currentItem = item
            while (currentItem != null) {
                addPermissionToItem(currentItem,
                        ItemPermission(currentItem, permissionLevel, contact.externalId.toString()))

                val parentId = currentItem.parentId
                // A parentId of 0 or null ends the walk at the top-level item.
                if (parentId == 0L || parentId == null) {
                    currentItem = null
                } else {
                    // A parent that the query cannot find ends the walk as well, since the loop
                    // stops on null.
                    currentItem = itemsRepository.query(ItemByInternalIdQuery(parentId))
                }
            }
        }

        /**
         * An existing entry for the principal is kept at whatever level it has, with no raising,
         * unlike CascadeChange.
         */
        private fun addPermissionToItem(item: Item, permission: ItemPermission) {
            for (innerPermission in item.permissions) {
                if (innerPermission.principalId == permission.principalId) {
                    return
                }
            }

            // Without the ChangePermissions right, this item is skipped, but the caller's loop
            // still goes on to the parent.
            if (!item.currentUserPermission.isActionPermitted(ItemAction.ChangePermissions)) {
                return
            }

            val permissions = ArrayList(item.permissions)
            permissions.add(permission)
            item.setPermissions(permissions)

            // Permission rows are rewritten even for new items. Only the item save further down
            // depends on isNew.
            itemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(item))
            for (permission1 in permissions) {
                permission1.itemId = item.id
            }
            itemPermissionsRepository.put(permissions)

            // A new item is not marked pending or saved here, only its permission rows.
            if (!item.isNew) {
                item.isPending = true
                item.updateVersion()
                itemsRepository.putAndNotify(item)
            }
        }
    }

    companion object {
        /**
         * Levels at or above this value are treated as enough for an assignee, and lower ones are
         * raised to it.
         */
        private const val MINIMUM_ASSIGNEE_PERMISSION_LEVEL = 50
    }
}
