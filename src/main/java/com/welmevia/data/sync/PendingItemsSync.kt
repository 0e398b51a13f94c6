/*
 * Pushes local item changes to the server and deletes removed items on both sides; get() is empty,
 * so nothing is fetched. post() first saves each item that is not marked for removal and is either
 * pending or not yet synced, in COMPARATOR_ITEM_SYNC order, filling in the parent's server id
 * before each save. It then deletes removal-marked items the server knows, remotely first and then
 * locally together with their permissions, participants and tags. The counters set in post() feed
 * the success or failure result that sync() stores.
 */
package com.welmevia.data.sync

import com.welmevia.data.dao.RestCallException
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemExtensions
import com.welmevia.data.repository.criteria.item.AllItemsQuery
import com.welmevia.data.repository.criteria.itemparticipant.AllConcreteItemParticipantsQuery
import com.welmevia.data.repository.criteria.itempermission.AllConcreteItemPermissionsQuery
import com.welmevia.data.repository.criteria.itemtag.ItemTagsQuery

/**
 * Sends only local item changes: new and pending items are saved on the server, synced items
 * marked for removal are deleted there and then locally. Nothing is fetched.
 */
class PendingItemsSync : ItemsSync() {

    private var sent = 0
    private var added = 0
    private var updated = 0
    private var removed = 0

    override fun getSyncEntityType(): SyncEntityType = SyncEntityType.ITEMS

    override fun get() {}

    override fun post() {
        val localItems = localItemsRepository.query(AllItemsQuery())
        // Keyed by local id and built from the same list the save loop walks, so a parent lookup
        // sees the same object the loop handled.
        val itemsByInternalId = localItems.associateBy { it.nonNullId }
        // Removal-marked items are left to the second loop even when pending; a never-synced item
        // marked for removal matches neither loop.
        val changed = localItems.filter { !it.isRemoval && (it.isPending || !ItemExtensions.isSyncedWithServer(it)) }
        // The parent lookup below only finds a server id for parents saved before their children,
        // so this order matters.
        for (item in changed.sortedWith(COMPARATOR_ITEM_SYNC)) {
            // A parent saved earlier in this loop has its server id only now.
            if (item.hasParent()) {
                itemsByInternalId[item.parentId]?.let { item.externalParentId = it.externalId }
            }
            try {
                // Read before the save so the added or updated count reflects the item's state
                // before the server call.
                val wasNew = item.isNew
                val savedItem = remoteItemsDao.saveEntity(item)
                if (wasNew) added++ else updated++
                sent++
                replaceItemPermissionsLocally(savedItem)
                replaceItemParticipantsLocally(savedItem)
                savedItem.isPending = false
            } catch (e: RestCallException) {
                // HANDLED_CONSUME skips this item without storing it and moves on; any other
                // status rethrows, ending post().
                if (handleOrRethrowSyncException(e, item) == SyncExceptionHandlingStatus.HANDLED_CONSUME) {
                    continue
                }
                throw e
            }
            // Reached only after a save that succeeded.
            localItemsRepository.put(item)
        }
        // Only items the server knows are deleted here; the remote call comes first, so if it
        // throws, nothing local has been removed yet.
        for (item in localItems.filter { it.isRemoval && ItemExtensions.isSyncedWithServer(it) }) {
            remoteItemsDao.removeEntity(item)
            removeLocally(item)
            removed++
            sent++
        }
    }

    /**
     * Clears the item's permissions, participants and tags before forceRemove drops the item
     * itself.
     */
    private fun removeLocally(item: Item) {
        localItemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(item))
        itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(item))
        tagsRepository.remove(ItemTagsQuery(item))
        localItemsRepository.forceRemove(item)
    }

    override fun sync(currentSyncUuid: String) {
        try {
            super.sync(currentSyncUuid)
            syncResultsStore.putSingleEntitySyncResult(
                EntitySyncResult.success(currentSyncUuid, getSyncEntityType(), sent, 0, added, updated, removed))
        } catch (e: RestCallException) {
            syncResultsStore.putSingleEntitySyncResult(
                buildFailureSyncResult(currentSyncUuid, sentCount = sent, addedCount = added,
                    updatedCount = updated, removedCount = removed, e = e))
            throw e
        }
    }
}
