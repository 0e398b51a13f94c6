/*
 * Deletes rows that join items to tags through a DAO passed in by the caller, rethrowing Android
 * SQLExceptions as RepositoryException.
 */
package com.welmevia.data.repository

import android.database.SQLException

import com.welmevia.data.db.generated.JoinItemsWithTagsDao
import com.welmevia.data.model.item.JoinItemsWithTags

class ItemWithTagJoinerRepository(
        internalDao: JoinItemsWithTagsDao)
    : DaoRepository<JoinItemsWithTags> {

    override val internalDao: JoinItemsWithTagsDao

    /**
     * Assigns the constructor argument to the overriding property, which is declared without an
     * initializer.
     */
    init {
        this.internalDao = internalDao
    }

    @Throws(RepositoryException::class)
    override fun remove(entity: JoinItemsWithTags) {
        try {
            internalDao.delete(entity)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun removeAndNotify(entity: JoinItemsWithTags) {
        // Delegates to remove without posting any event.
        remove(entity)
    }

    @Throws(RepositoryException::class)
    override fun remove(entities: Collection<JoinItemsWithTags>) {
        try {
            // All rows in the collection are deleted in a single transaction, so one failing
            // delete leaves none of them removed.
            internalDao.deleteInTx(entities)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
