package com.welmevia.data.repository

import android.database.SQLException

import com.welmevia.app.Injection
import com.welmevia.data.model.permission.ItemPermission

import org.greenrobot.greendao.AbstractDao

class ItemPermissionsRepository : DaoRepository<ItemPermission> 
{

    override val internalDao: AbstractDao<ItemPermission, Long>
        get() = Injection.provideDatabaseManager().daoSession.itemPermissionDao

    override fun remove(entity: ItemPermission) 
    {
        try {
            // Deleted outright, with no pending flag; `SQLException` is rethrown as
            // `RepositoryException`.
            internalDao.delete(entity)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }

    override fun removeAndNotify(entity: ItemPermission) = remove(entity)

    override fun remove(entities: Collection<ItemPermission>) 
    {
        try {
            // The whole collection is deleted in a single transaction.
            internalDao.deleteInTx(entities)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }
}
