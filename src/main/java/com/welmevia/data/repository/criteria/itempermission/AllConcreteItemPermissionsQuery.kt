/*
 * Returns every permission row stored for one item, matched on the item's nonNullId, with no
 * filtering by principal; AllConcreteItemActiveUsersPermissionsQuery runs the same lookup and then
 * filters it.
 */
package com.welmevia.data.repository.criteria.itempermission

import android.database.SQLException
import com.welmevia.data.db.generated.ItemPermissionDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

class AllConcreteItemPermissionsQuery(private val item: Item) : AbstractItemPermissionQuery(), ListQuery<ItemPermission> {

    override fun query(): List<ItemPermission> {
        try {
            val qb = internalDao.queryBuilder()
            qb.where(ItemPermissionDao.Properties.ItemId.eq(item.nonNullId))
            return qb.list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
