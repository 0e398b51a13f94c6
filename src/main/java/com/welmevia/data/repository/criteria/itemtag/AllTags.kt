/*
 * Returns all stored tags with no filter and no ordering set on the query.
 */
package com.welmevia.data.repository.criteria.itemtag

import com.welmevia.data.model.item.Tag
import com.welmevia.data.repository.criteria.ListQuery

class AllTags: AbstractTagQuery(), ListQuery<Tag> {

    override fun query(): List<Tag> {
        val qb = internalDao.queryBuilder()
        return qb.list()
    }
}
