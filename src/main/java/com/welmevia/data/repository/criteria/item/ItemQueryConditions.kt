package com.welmevia.data.repository.criteria.item

import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory

import org.greenrobot.greendao.query.QueryBuilder
import org.greenrobot.greendao.query.WhereCondition

/**
 * Not removed, and neither a project, a client nor a contact entry: the items that lists show.
 */
internal fun QueryBuilder<Item>.isListItem(): WhereCondition = and(
        ItemDao.Properties.IsRemoval.eq(false),
        ItemDao.Properties.Category.notEq(ItemCategory.Project.code),
        ItemDao.Properties.Category.notEq(ItemCategory.Client.code),
        ItemDao.Properties.Category.notEq(ItemCategory.Contact.code))
