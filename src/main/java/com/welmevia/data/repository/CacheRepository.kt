package com.welmevia.data.repository

/**
 * Repository kept in memory only.
 */
interface CacheRepository<T> {

    val dataSet: MutableCollection<T>

    /** Stores the entity, replacing an equal one. */
    fun put(entity: T) {
        dataSet.remove(entity)
        dataSet.add(entity)
    }

    fun clear() = dataSet.clear()
}
