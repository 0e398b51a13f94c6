package com.welmevia.data.repository

import com.welmevia.data.repository.criteria.ListQuery
import com.welmevia.data.repository.criteria.SingleQuery

/**
 * Read access through query objects: each query knows how to fetch its result.
 */
interface Repository<T> {

    fun query(query: SingleQuery<out T?>): T? = query.query()

    fun query(query: ListQuery<out T>): List<T> = query.query()
}
