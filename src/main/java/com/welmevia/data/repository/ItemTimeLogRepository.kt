/*
 * Deletes ItemTimeLog rows through the greenDAO session held by the injected database manager, and
 * rethrows Android SQLExceptions as RepositoryException.
 */
package com.welmevia.data.repository

import android.database.SQLException

import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemTimeLog

import org.greenrobot.greendao.AbstractDao

class ItemTimeLogRepository : DaoRepository<ItemTimeLog> {

    /**
     * The getter fetches the DAO from the database manager on every access, so no DAO reference is
     * kept between calls.
     */
    override val internalDao: AbstractDao<ItemTimeLog, Long>
        get() = Injection.provideDatabaseManager().daoSession.itemTimeLogDao

    @Throws(RepositoryException::class)
    override fun remove(entity: ItemTimeLog) {
        try {
            internalDao.delete(entity)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun removeAndNotify(entity: ItemTimeLog) {
        // Only delegates to remove; this method posts no event of its own.
        remove(entity)
    }

    @Throws(RepositoryException::class)
    override fun remove(entities: Collection<ItemTimeLog>) {
        try {
            // deleteInTx deletes inside one transaction, so a failure rolls back the rows already
            // deleted in this batch.
            internalDao.deleteInTx(entities)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
