/*
 * Performs a full two-way item sync: it reads every local and every remote item, sorts them into
 * four sets (modified or removed, locally or remotely), then pushes local changes in post and
 * applies remote changes in get. The two sides are matched by external id, through two maps keyed
 * by it, and internal ids are copied onto remote items that replace local ones. The split steps
 * run in order and fill the sets that post and get read. Counters filled along the way feed two
 * stored sync results, one for items and one for item instances, on success or on failure.
 */
package com.welmevia.data.sync

import com.welmevia.app.Injection
import com.welmevia.data.dao.RestCallException
import com.welmevia.data.itempreview.ItemLocalPreviewsPersister
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemCategory
import com.welmevia.data.model.item.ItemExtensions
import com.welmevia.data.repository.criteria.item.AllItemsQuery
import com.welmevia.data.repository.criteria.itemparticipant.AllConcreteItemParticipantsQuery
import com.welmevia.data.repository.criteria.itempermission.AllConcreteItemPermissionsQuery
import com.welmevia.data.repository.criteria.itemtag.ItemTagsQuery
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import timber.log.Timber

internal class FullItemsSync : ItemsSync() {

    private val itemLocalPreviewsPersister: ItemLocalPreviewsPersister by lazy { Injection.provideItemLocalPreviewsPersister() }
    /**
     * Set by loadLocalItems and reassigned in get once remote changes are applied; as a lateinit
     * property it throws if read before loadLocalItems runs.
     */
    private lateinit var allLocalItems: List<Item>
    private lateinit var allRemoteItems: List<Item>

    /**
     * Work sets filled by the split steps: modifiedLocally is sent and removedLocally deleted on
     * the server in post, while modifiedRemotely is written and removedRemotely deleted locally in
     * get. A synced item marked for removal lands in both removal sets, so it is deleted on both
     * sides.
     */
    private val modifiedRemotely: MutableSet<Item> = HashSet()
    private val modifiedLocally: MutableSet<Item> = HashSet()
    private val removedRemotely: MutableSet<Item> = HashSet()
    private val removedLocally: MutableSet<Item> = HashSet()

    /**
     * Keyed by external id; holds synced local items, then also remote items with no local match,
     * and drops ids absent from the remote list. ConcurrentHashMap lets that last loop remove keys
     * while iterating the key set without a ConcurrentModificationException.
     */
    private val internalDataCache: ConcurrentMap<Long, Item> = ConcurrentHashMap()
    /**
     * Remote items by external id, used to tell which cached ids still exist on the server.
     */
    private val externalDataCache: ConcurrentMap<Long, Item> = ConcurrentHashMap()

    /**
     * Item counters for the ITEMS result; nothing here resets them, so reusing one instance keeps
     * adding to them. receivedFromServerCount is the size of the whole remote list, not only the
     * items applied.
     */
    private var sentToServerCount: Int = 0
    private var receivedFromServerCount: Int = 0
    private var addedCount: Int = 0
    private var updatedCount: Int = 0
    private var removedCount: Int = 0

    /**
     * Recurring instance counters for the ITEM_INSTANCES result.
     */
    private var sentInstancesCount: Int = 0
    private var receivedInstancesCount: Int = 0
    private var addedInstancesCount: Int = 0
    private var updatedInstancesCount: Int = 0
    private var removedInstancesCount: Int = 0

    override fun getSyncEntityType() = SyncEntityType.ITEMS

    @Throws(RestCallException::class)
    override fun sync(currentSyncUuid: String) {
        try {
            loadLocalItems()
            splitLocalItemsBasingOnLocalState()
            loadRemoteItems()
            splitAllItemsBasingOnReceivedRemoteItems()
            super.sync(currentSyncUuid)
            // Reached only if every step above finished without a RestCallException.
            val daoSession = Injection.provideDatabaseManager().daoSession
            val itemDao = daoSession.itemDao
            itemDao.detachAll()
            run {
                // Items and their recurring instances are reported as two separate results with
                // separate counters.
                val result = EntitySyncResult.success(
                    currentSyncUuid,
                    getSyncEntityType(),
                    sentToServerCount,
                    receivedFromServerCount,
                    addedCount,
                    updatedCount,
                    removedCount)
                syncResultsStore.putSingleEntitySyncResult(result)
            }
            run {
                val result =
                    EntitySyncResult.success(currentSyncUuid,
                                             SyncEntityType.ITEM_INSTANCES,
                                             sentInstancesCount,
                                             receivedInstancesCount,
                                             addedInstancesCount,
                                             updatedInstancesCount,
                                             removedInstancesCount)
                syncResultsStore.putSingleEntitySyncResult(result)
            }
        } catch (e: RestCallException) {
            // On a RestCallException from any step, failure results are stored for both entity
            // types with the counts reached so far, then the exception is rethrown.
            run {
                val result = buildFailureSyncResult(currentSyncUuid,
                                                    getSyncEntityType(),
                                                    sentToServerCount,
                                                    receivedFromServerCount,
                                                    addedCount,
                                                    updatedCount,
                                                    removedCount,
                                                    e)
                syncResultsStore.putSingleEntitySyncResult(result)
            }
            run {
                val result = buildFailureSyncResult(currentSyncUuid,
                                                    SyncEntityType.ITEM_INSTANCES,
                                                    sentInstancesCount,
                                                    receivedInstancesCount,
                                                    addedInstancesCount,
                                                    updatedInstancesCount,
                                                    removedInstancesCount,
                                                    e)
                syncResultsStore.putSingleEntitySyncResult(result)
            }
            throw e
        }

    }

    private fun loadLocalItems() {
        allLocalItems = localItemsRepository.query(AllItemsQuery())
    }

    private fun splitLocalItemsBasingOnLocalState() {
        // Maps internal id to item so each child's parentId can be resolved to its parent.
        val itemsByInternalIdMap =
            allLocalItems.associate { it.nonNullId to it }
        for (localItem in allLocalItems) {
            adjustParentExternalRelations(localItem, itemsByInternalIdMap)
            // Unsynced items are only queued for upload and kept out of internalDataCache, so a
            // remote item with the same external id is handled as having no local match.
            if (!ItemExtensions.isSyncedWithServer(localItem)) {
                modifiedLocally.add(localItem)
                continue
            }
            internalDataCache[localItem.externalId] = localItem
            if (localItem.isRemoval) {
                removedLocally.add(localItem)
                removedRemotely.add(localItem)
            }
        }
    }

    private fun adjustParentExternalRelations(localItem: Item,
                                              itemsByInternalIdMap: Map<Long, Item>) {
        if (!localItem.hasParent()) {
            return
        }
        val parentItem = itemsByInternalIdMap[localItem.parentId]
        // When the local parent's external id differs from the one stored on the child, the child
        // takes the parent's, is saved and is queued for upload; a parent missing from the local
        // list leaves the child unchanged.
        if (parentItem != null && parentItem.externalId != localItem.externalParentId) {
            localItem.externalParentId = parentItem.externalId
            localItemsRepository.update(localItem)
            modifiedLocally.add(localItem)
        }
    }

    private fun loadRemoteItems() {
        allRemoteItems = remoteItemsDao.getAll()
        receivedFromServerCount = allRemoteItems.size
    }

    private fun splitAllItemsBasingOnReceivedRemoteItems() {
        for (remoteItem in allRemoteItems) {
            val externalId = remoteItem.externalId
            externalDataCache[externalId] = remoteItem
            val localItem: Item? = internalDataCache[externalId]
            // A remote item with no cached local counterpart is new: it is cached and queued for
            // local storage.
            if (localItem == null) {
                internalDataCache[externalId] = remoteItem
                modifiedRemotely.add(remoteItem)
                continue
            }
            // A pending local copy wins over the server's: it is queued for upload and the remote
            // item is ignored.
            if (localItem.isPending) {
                modifiedLocally.add(localItem)
                continue
            }
            // The remote copy is skipped when the local version is at least as new, unless only
            // the remote one has an issueId. Example: local version 3 with issueId null against
            // remote version 3 with issueId 7 fails the second test, so the remote copy is
            // applied.
            if (localItem.externalVersion >= remoteItem.externalVersion
                && (localItem.issueId != null || remoteItem.issueId == null)) {
                continue
            }

            // The remote copy takes the local row's internal id before being stored in get.
            remoteItem.setId(localItem.nonNullId)

            modifiedRemotely.add(remoteItem)
        }

        // A cached external id missing from the remote list means the server no longer has that
        // item, so its local copy is queued for local deletion.
        for (cachedItemId in internalDataCache.keys) {
            if (externalDataCache.containsKey(
                    cachedItemId
                )
            ) {
                continue
            }
            val localItem: Item? = internalDataCache[cachedItemId]
            if (localItem != null) {
                removedRemotely.add(localItem)
            }
            internalDataCache.remove(cachedItemId)
        }
    }

    override fun post() {
        // Iterates a sorted copy, so uploads follow COMPARATOR_ITEM_SYNC order rather than set
        // order.
        for (item in ArrayList(modifiedLocally).sortedWith(COMPARATOR_ITEM_SYNC)) {
            try {
                // Read before the save because it decides whether the upload counts as an add or
                // an update.
                val wasNewBeforeSave = item.isNew
                val savedItem = remoteItemsDao.saveEntity(item)
                if (wasNewBeforeSave) {
                    addedCount++
                } else {
                    updatedCount++
                }
                sentToServerCount++
                replaceItemPermissionsLocally(savedItem)
                replaceItemParticipantsLocally(savedItem)
                // Only pending instances are sent: deleted ones are removed on the server, others
                // saved, and each is then cleared, linked to the saved item's id and stored
                // locally.
                for (instance in savedItem.recurringInstances) {
                    if (!instance.isPending) {
                        continue
                    }
                    if (instance.isDeleted) {
                        remoteItemsDao.removeItemInstance(instance)
                        removedInstancesCount++
                    } else {
                        remoteItemsDao.saveItemInstance(instance)
                        addedInstancesCount++
                    }
                    sentInstancesCount++
                    instance.isPending = false
                    instance.itemId = savedItem.id
                    localItemsRepository.putInstance(instance)
                }
                savedItem.isPending = false
            } catch (e: RestCallException) {
                // A consumed error skips this item, including the local put below, and the loop
                // goes on; any other outcome rethrows to sync's failure handling.
                if (handleOrRethrowSyncException(e, item) == SyncExceptionHandlingStatus.HANDLED_CONSUME) {
                    Timber.e(e, "Got and consume error during save changes at remote service.")
                    continue
                }
                throw e
            }

            localItemsRepository.put(item)
        }
        // Errors here are not caught, so one failed removal stops the loop and propagates.
        for (item in removedLocally) {
            remoteItemsDao.removeEntity(item)
            removedCount++
            sentToServerCount++
        }
    }

    override fun get() {
        for (item in modifiedRemotely) {
            // Existing local instances are dropped first so the incoming recurringInstances
            // replace them instead of adding to them.
            localItemsRepository.forceRemoveInstances(item)
            localItemsRepository.put(item)

            val itemTags = item.tagsWithThisItem
            tagsRepository.replaceItemTags(item, itemTags)

            val category = item.category
            // File items that carry previews have their locally stored previews removed by
            // external id.
            if (category === ItemCategory.File) {
                val existentPreviews = item.previews.isNotEmpty()
                if (existentPreviews) {
                    itemLocalPreviewsPersister.removeLocalPreviews(item.externalId)
                }
            }
            replaceItemPermissionsLocally(item)
            replaceItemParticipantsLocally(item)

            // Each instance is linked to the item's id as it stands after the put above.
            for (instance in item.recurringInstances) {
                instance.itemId = item.id
                receivedInstancesCount++
                localItemsRepository.putInstance(instance)
            }
        }
        for (item in removedRemotely) {
            // Permissions, participants and tags are removed before the item itself.
            localItemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(item))
            itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(item))
            tagsRepository.remove(ItemTagsQuery(item))
            localItemsRepository.forceRemove(item)
        }
        // Reloaded after all puts and removals so every parent, including one just received, can
        // be found by external id to set the child's internal parentId.
        allLocalItems = localItemsRepository.query(AllItemsQuery())
        val itemsByExternalIdMap =
            allLocalItems.associate { it.externalId to it }
        for (localItem in allLocalItems) {
            adjustParentInternalRelations(localItem, itemsByExternalIdMap)
        }

    }

    private fun adjustParentInternalRelations(localItem: Item,
                                              itemsByExternalIdMap: Map<Long, Item>) {
        val externalParentId = localItem.externalParentId
        // 0 means the item has no external parent
        if (externalParentId == 0L) {
            return
        }
        val parentItem = itemsByExternalIdMap[externalParentId]
        // Only a parent present locally with a different internal id triggers an update.
        if (parentItem != null && localItem.parentId != parentItem.id) {
            localItem.parentId = parentItem.id
            localItemsRepository.update(localItem)
        }
    }

}
