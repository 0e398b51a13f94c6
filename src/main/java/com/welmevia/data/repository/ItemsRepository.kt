/*
 * Stores items and their per-key instances in greenDAO tables and removes items in two ways. An
 * item whose externalId is 0 is deleted outright, together with its instances, child items and tag
 * links; any other item stays as a row marked for deletion and pending. The put methods keep a
 * stored externalId from being lost when a row is replaced, and they reset the cached parent and
 * sub-item relations. The AndNotify variants and forceRemove post an ItemRepositoryChangedEvent on
 * the injected event bus, and SQLExceptions are rethrown as RepositoryException.
 */
package com.welmevia.data.repository

import android.database.SQLException

import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemDao
import com.welmevia.data.db.generated.ItemInstanceDao
import com.welmevia.data.db.generated.JoinItemsWithTagsDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.model.item.JoinItemsWithTags
import com.welmevia.data.repository.criteria.item.ItemChildrenQuery

import org.greenrobot.greendao.AbstractDao

class ItemsRepository(
        internalDao: AbstractDao<Item, Long>,
        tagJoinerRepository: DaoRepository<JoinItemsWithTags>)
    : ItemRepository {

    override val internalDao: AbstractDao<Item, Long>
    /**
     * Taken from the injected session rather than from the constructor, so it may come from a
     * different source than internalDao.
     */
    override val itemInstanceInternalDao: ItemInstanceDao
    private val tagJoinerRepository: DaoRepository<JoinItemsWithTags>

    init {
        this.internalDao = internalDao
        this.tagJoinerRepository = tagJoinerRepository
        itemInstanceInternalDao = Injection.provideDatabaseManager().daoSession.itemInstanceDao
    }

    /**
     * Writes the entity to its existing row without the externalId lookup and relation resets that
     * put performs.
     */
    override fun update(entity: Item) {
        try {
            internalDao.update(entity)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun put(entity: Item) {
        try {
            val internalId = entity.nonNullId
            val externalId = entity.externalId
            // A copy that has an id but an externalId of 0 takes the stored externalId, so
            // insertOrReplace does not overwrite it with 0; for example, id 7 stored with
            // externalId 42 and passed in with 0 is saved with 42.
            if (internalId != 0L && externalId == 0L) {
                val foundExternalId = getExternalIdBy(internalId)
                // A result of 0 means that no row with this id exists, so the entity keeps its own
                // value.
                if (foundExternalId > 0L) {
                    entity.externalId = foundExternalId
                }
            }
            // An id of 0 is treated as a new row and inserted; any other id replaces the row that
            // has that key.
            if (internalId == 0L) {
                internalDao.insert(entity)
            } else {
                internalDao.insertOrReplace(entity)
            }
            // Clears the greenDAO relation caches on both sides so that later reads load them
            // again and see this write.
            val parent = entity.parent
            if (parent != null) {
                parent.resetSubItems()
            }
            for (sub in entity.subItems) {
                sub.resetParent()
            }
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun putAndNotify(entity: Item) {
        try {
            val internalId = entity.nonNullId
            val externalId = entity.externalId
            if (internalId != 0L && externalId == 0L) {
                val foundExternalId = getExternalIdBy(internalId)
                if (foundExternalId > 0L) {
                    entity.externalId = foundExternalId
                }
            }
            if (internalId == 0L) {
                internalDao.insert(entity)
            } else {
                internalDao.insertOrReplace(entity)
            }
            val parent = entity.parent
            if (parent != null) {
                parent.resetSubItems()
            }
            for (sub in entity.subItems) {
                sub.resetParent()
            }
            // Posted only after every write succeeds; a SQLException skips the event.
            Injection.provideEventBus().post(ItemRepositoryChangedEvent())
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    private fun getExternalIdBy(internalId: Long): Long {
        try {
            val item = internalDao.queryBuilder()
                    .where(ItemDao.Properties.Id.eq(internalId))
                    .limit(1)
                    .unique()
            // Returns 0 when no row has this id.
            return if (item != null) item.externalId else 0L
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun put(entities: Collection<Item>) {
        // Each item is written by its own put call, with no shared transaction, so a failure
        // leaves the earlier items saved.
        for (item in entities) {
            put(item)
        }
    }

    /**
     * Upserts by the pair (itemId, key). An existing row keeps its own id and takes only the
     * fields copied below.
     */
    override fun putInstance(itemInstanceToSave: ItemInstance) {
        try {
            val queryBuilder = itemInstanceInternalDao.queryBuilder()
            val oldInstance = queryBuilder.where(queryBuilder.and(
                    ItemInstanceDao.Properties.ItemId.eq(itemInstanceToSave.itemId),
                    ItemInstanceDao.Properties.Key.eq(itemInstanceToSave.key)
                    ))
                    .limit(1)
                    .unique()
            if (oldInstance == null) {
                itemInstanceInternalDao.insert(itemInstanceToSave)
            } else {
                // Only these four fields are copied; any other field of itemInstanceToSave is
                // ignored when a row already exists.
                oldInstance.itemId = itemInstanceToSave.itemId
                oldInstance.isCompleted = itemInstanceToSave.isCompleted
                oldInstance.isDeleted = itemInstanceToSave.isDeleted
                oldInstance.isPending = itemInstanceToSave.isPending
                itemInstanceInternalDao.update(oldInstance)
            }
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }

    @Throws(RepositoryException::class)
    override fun remove(entity: Item) {
        removeInstances(entity)

        // Each child goes through remove, so each child picks its own branch from its own
        // externalId.
        val children = query(ItemChildrenQuery(entity))
        for (item in children) {
            remove(item)
        }

        val parent = entity.parent
        // With no externalId, the whole subtree is hard-deleted by forceRemove, which also posts
        // an event.
        if (entity.externalId == 0L) {
            forceRemove(entity)
            if (parent != null) {
                parent.resetSubItems()
            }
        } else {
            try {
                entity.markForDeletion(true)
                entity.isPending = true
                // The item is kept as a row marked for deletion and pending instead of being
                // deleted.
                internalDao.insertOrReplace(entity)
                if (parent != null) {
                    parent.resetSubItems()
                }
                // Takes the entity out of the DAO's identity scope, so a later load reads the row
                // again from the database.
                internalDao.detach(entity)
            } catch (e: SQLException) {
                throw RepositoryException(e)
            }
        }
    }

    @Throws(RepositoryException::class)
    override fun removeAndNotify(entity: Item) {
        removeInstances(entity)

        val children = query(ItemChildrenQuery(entity))
        for (item in children) {
            remove(item)
        }

        val parent = entity.parent
        if (entity.externalId == 0L) {
            forceRemove(entity)
            if (parent != null) {
                parent.resetSubItems()
            }
        } else {
            try {
                entity.markForDeletion(true)
                entity.isPending = true
                internalDao.insertOrReplace(entity)
                if (parent != null) {
                    parent.resetSubItems()
                }
                internalDao.detach(entity)
                Injection.provideEventBus().post(ItemRepositoryChangedEvent())
            } catch (e: SQLException) {
                throw RepositoryException(e)
            }
        }
    }

    @Throws(RepositoryException::class)
    override fun remove(entities: Collection<Item>) {
        for (item in entities) {
            remove(item)
        }
    }

    @Throws(RepositoryException::class)
    override fun removeInstances(entity: Item) {
        try {
            val instances = itemInstanceInternalDao.queryBuilder()
                    .where(ItemInstanceDao.Properties.ItemId.eq(entity.nonNullId))
                    .list()

            for (instance in instances) {
                // Instances already marked deleted are left as they are. Every instance, changed
                // or not, is written back in one transaction.
                if (!instance.isDeleted) {
                    instance.isDeleted = true
                    instance.isPending = true
                }
            }
            itemInstanceInternalDao.updateInTx(instances)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    @Throws(RepositoryException::class)
    override fun forceRemove(entity: Item) {
        // Order is instances, then each child subtree, then tag links, then the row itself; each
        // item deleted along the way posts its own event.
        try {
            forceRemoveInstances(entity)

            val children = query(ItemChildrenQuery(entity))
            for (item in children) {
                forceRemove(item)
            }
            removeTagsRelationsForItem(entity)

            internalDao.delete(entity)
            Injection.provideEventBus().post(ItemRepositoryChangedEvent())
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    /**
     * Join rows are matched by guid, not by id. They are bulk-deleted without detaching them, so
     * JoinItemsWithTags objects that are already loaded stay cached. A SQLException here is not
     * caught locally, so it is translated by the caller's try block.
     */
    @Throws(RepositoryException::class)
    private fun removeTagsRelationsForItem(entity: Item) {
        tagJoinerRepository.internalDao.queryBuilder()
                .where(JoinItemsWithTagsDao.Properties.ItemGuid.eq(entity.guid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
    }

    @Throws(RepositoryException::class)
    override fun forceRemoveInstances(parentEntity: Item) {
        try {
            val foundInstances = itemInstanceInternalDao.queryBuilder()
                    .where(ItemInstanceDao.Properties.ItemId.eq(parentEntity.nonNullId))
                    .list()

            // Hard-deletes every instance of the item in one transaction; soft-deleted instances
            // are removed too.
            itemInstanceInternalDao.deleteInTx(foundInstances)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }

    /**
     * Has no fields, so subscribers learn only that some item data changed.
     */
    class ItemRepositoryChangedEvent
}
