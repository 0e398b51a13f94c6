/*
 * Looks up the single tag with the given name, returning null if none matches.
 */
package com.welmevia.data.repository.criteria.itemtag

import com.welmevia.data.db.generated.TagDao
import com.welmevia.data.model.item.Tag
import com.welmevia.data.repository.criteria.SingleQuery

class TagByNameQuery(private val name: String) : AbstractTagQuery(), SingleQuery<Tag> {

    override fun query(): Tag? {
        val qb = internalDao.queryBuilder()
        qb.where(TagDao.Properties.Name.eq(name))
        // greenDAO's unique throws if more than one row matches.
        return qb.unique()
    }
}
