/*
 * Loads all permission rows for one item, then keeps only those whose principalId equals the
 * external id of a contact from AllNonRemovalContactsQuery or the everyone group id from the
 * business info store. The item lookup runs first, then the contact query, then an in-memory
 * filter over the item's rows. An android SQLException raised anywhere in the try block is
 * rethrown wrapped in RepositoryException.
 */
package com.welmevia.data.repository.criteria.itempermission

import android.database.SQLException
import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemPermissionDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.data.repository.criteria.contact.AllNonRemovalContactsQuery

class AllConcreteItemActiveUsersPermissionsQuery(private val item: Item)
    : AbstractItemPermissionQuery(), ListQuery<ItemPermission> {

    private val businessInfoStore = Injection.provideBusinessInfoStore()

    override fun query(): List<ItemPermission> {
        try {
            val qb = internalDao.queryBuilder()
            qb.where(ItemPermissionDao.Properties.ItemId.eq(item.nonNullId))
            val allItemPermissions = qb.list()
            val allContacts = AllNonRemovalContactsQuery().query()
            val contactsExternalIds = ArrayList<String>()
            allContacts.forEach { contactsExternalIds.add("${it.externalId}") }
            // Permissions are kept only for active contacts and the "everyone" group
            val permissedGroups = contactsExternalIds + businessInfoStore.getBusinessInfo().everyoneGroupId
            val result = ArrayList<ItemPermission>()
            for (one in allItemPermissions) {
                // contains is a linear scan of the list, so the loop costs permissions times
                // principals; a principal matching neither a contact nor the everyone group is
                // dropped.
                if (permissedGroups.contains(one.principalId)) {
                    result.add(one)
                }
            }
            return result
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
