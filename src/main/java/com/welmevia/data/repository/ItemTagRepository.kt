package com.welmevia.data.repository

import com.welmevia.data.db.generated.JoinItemsWithTagsDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.JoinItemsWithTags
import com.welmevia.data.model.item.Tag

import org.greenrobot.greendao.AbstractDao

class ItemTagRepository(override val internalDao: AbstractDao<Tag, Long>,
                        private val itemTagRelationsRepository: DaoRepository<JoinItemsWithTags>) : TagRepository 
{

    override fun remove(entity: Tag) 
    {
        // A tag with no `externalId` is local only: its row and its item relations are deleted.
        // Otherwise it is kept and flagged for removal.
        if (entity.externalId == null) 
        {
            internalDao.delete(entity)
            // Relations are matched by tag name, not by key.
            itemTagRelationsRepository.internalDao
                    .queryBuilder()
                    .where(JoinItemsWithTagsDao.Properties.TagName.eq(entity.name))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
        } 
        else 
        {
            entity.isRemoval = true
            entity.isPending = true
            put(entity)
        }
    }

    override fun removeAndNotify(entity: Tag) = remove(entity)

    override fun remove(entities: Collection<Tag>) 
    {
        // Each tag is removed separately, with no shared transaction.
        for (e in entities) 
        {
            remove(e)
        }
    }

    override fun establishItemTagRelations(item: Item, tag: Tag) 
    {
        // A relation links an item guid to a tag name, with a null key.
        itemTagRelationsRepository.put(JoinItemsWithTags(null, item.guid, tag.name))
    }

    override fun replaceItemTags(item: Item, tags: List<Tag>) 
    {
        // All of the item's relations are deleted first, so afterwards it is linked to exactly
        // `tags`.
        itemTagRelationsRepository
                .internalDao
                .queryBuilder()
                .where(JoinItemsWithTagsDao.Properties.ItemGuid.eq(item.guid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
        for (tag in tags) 
        {
            // A tag with no `localId` is stored before it is linked.
            if (tag.localId == null) 
            {
                put(tag)
            }
            establishItemTagRelations(item, tag)
        }
        // Clears cached `Tag` instances so later loads read the stored rows.
        internalDao.detachAll()
    }
}
