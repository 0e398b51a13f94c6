package com.welmevia.data.repository

import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.Tag

interface TagRepository : DaoRepository<Tag> {

    fun establishItemTagRelations(item: Item, tag: Tag)

    /** Replaces every tag relation of the item with the given tags. */
    fun replaceItemTags(item: Item, tags: List<Tag>)
}
