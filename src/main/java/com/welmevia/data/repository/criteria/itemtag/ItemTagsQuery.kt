/*
 * Returns an item's tags by joining Tag to the item-tag join table on tag name and keeping rows
 * whose ItemGuid matches the item's guid.
 */
package com.welmevia.data.repository.criteria.itemtag

import com.welmevia.data.db.generated.JoinItemsWithTagsDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.JoinItemsWithTags
import com.welmevia.data.model.item.Tag
import com.welmevia.data.repository.criteria.ListQuery
import org.greenrobot.greendao.query.QueryBuilder

class ItemTagsQuery(private val item: Item) : AbstractTagQuery(), ListQuery<Tag> {

    override fun query(): List<Tag> {
        // LOG_SQL is a static greenDAO flag, so logging stays on for all later queries.
        QueryBuilder.LOG_SQL = true
        val qb = internalDao.queryBuilder()
        qb.join(JoinItemsWithTags::class.java, JoinItemsWithTagsDao.Properties.TagName)
                .where(JoinItemsWithTagsDao.Properties.ItemGuid.eq(item.guid))
        return qb.build().list()
    }
}
