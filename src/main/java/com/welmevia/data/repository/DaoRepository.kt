package com.welmevia.data.repository

import android.database.SQLException

import com.welmevia.data.repository.criteria.ListQuery

import org.greenrobot.greendao.AbstractDao

/**
 * Repository stored in a greenDAO table. Storing is common to all; each repository decides how
 * its entities are removed (removed outright or marked for removal until the next sync).
 */
interface DaoRepository<T : Any> : Repository<T> {

    val internalDao: AbstractDao<T, Long>

    @Throws(RepositoryException::class)
    fun put(entity: T) {
        try {
            internalDao.insertOrReplace(entity)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    fun put(entities: Collection<T>) {
        try {
            internalDao.insertOrReplaceInTx(entities)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    /**
     * Stores the entity and tells observers; repositories without observers only store it.
     */
    @Throws(RepositoryException::class)
    fun putAndNotify(entity: T) = put(entity)

    @Throws(RepositoryException::class)
    fun update(entity: T) {
        try {
            internalDao.update(entity)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    fun remove(entity: T)

    fun remove(entities: Collection<T>)

    fun removeAndNotify(entity: T)

    /** Removes every entity the query returns. */
    fun remove(query: ListQuery<out T>) = remove(query.query())
}
