/*
 * Reusable base for item sync jobs: it lazily resolves its repositories, remote DAO, result store
 * and analytics from Injection, and it turns server errors into local clean-up. When a call fails,
 * subclasses pass the RestCallException to handleOrRethrowSyncException. Depending on the
 * ApiException's status code, it removes the local item with its permissions and participants, or
 * swaps in the server copy, or leaves the data alone. The returned status tells the caller which
 * of these happened. The replace helpers rewrite an item's permission and participant rows so that
 * they carry the item's current id.
 */
package com.welmevia.data.sync

import com.welmevia.api.Server
import com.welmevia.api.exception.ApiException
import com.welmevia.app.Injection
import com.welmevia.app.analytics.Analytics
import com.welmevia.data.dao.ItemsRemoteDao
import com.welmevia.data.dao.RestCallException
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.model.item.sorting.ItemSyncComparator
import com.welmevia.data.model.permission.ItemPermission
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.ItemRepository
import com.welmevia.data.repository.TagRepository
import com.welmevia.data.repository.criteria.itemparticipant.AllConcreteItemParticipantsQuery
import com.welmevia.data.repository.criteria.itempermission.AllConcreteItemPermissionsQuery

abstract class ItemsSync : Sync {

    /**
     * Used to sort local/server items before syncing.
     */
    internal val COMPARATOR_ITEM_SYNC: Comparator<Item> = ItemSyncComparator()

    /**
     * Each collaborator is fetched from Injection on first access and then reused for the life of
     * the instance, so creating a subclass does not touch the injector.
     */
    internal val server: Server by lazy { Injection.provideServer() }
    internal val localItemsRepository: ItemRepository by lazy { Injection.provideItemsRepository() }
    internal val remoteItemsDao: ItemsRemoteDao by lazy { ItemsRemoteDao() }
    internal val syncResultsStore: SyncResultStore by lazy { Injection.provideSyncResultStore() }
    internal val localItemPermissionsRepository: DaoRepository<ItemPermission> by lazy { Injection.provideItemPermissionsRepository() }
    internal val itemParticipantsRepository: DaoRepository<ItemParticipant> by lazy { Injection.provideItemParticipantRepository() }
    internal val tagsRepository: TagRepository by lazy { Injection.provideItemsTagsRepository() }
    internal val analytics: Analytics by lazy { Injection.provideAnalytics() }

    override fun sync(currentSyncUuid: String) {
        super.sync(currentSyncUuid)
    }

    override fun buildFailureSyncResult(currentSyncUuid: String, type: SyncEntityType, sentCount: Int, receivedCount: Int, addedCount: Int, updatedCount: Int, removedCount: Int, e: RestCallException): EntitySyncResult {
        return super.buildFailureSyncResult(currentSyncUuid, type, sentCount, receivedCount, addedCount, updatedCount, removedCount, e)
    }

    /**
     * Depending on type of thrown exception, action is taken towards clean-up of local corrupted
     * data.
     *
     * @param syncException        [RestCallException] to handle
     * @param internalItemVersion  [Item] used to revert/fix local data
     * @param externalItemVersion  external [Item] version stored locally in place of the internal one, if present
     *
     * @return [SyncExceptionHandlingStatus] that indicates if / how exception was handled
     */
    internal fun handleOrRethrowSyncException(syncException: RestCallException, internalItemVersion: Item, externalItemVersion: Item? = null): SyncExceptionHandlingStatus {
        // Only an ApiException cause is inspected; a null cause or any other exception type falls
        // through to NOT_HANDLED and local data stays untouched.
        val apiException = syncException.cause as? ApiException

        if (apiException == null) {
            return SyncExceptionHandlingStatus.NOT_HANDLED
        } else if (isLimitExceededException(apiException)) {
            localItemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(internalItemVersion))
            itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(internalItemVersion))
            localItemsRepository.removeAndNotify(internalItemVersion)
            return SyncExceptionHandlingStatus.HANDLED_RETHROW
        } else if (isPermissionsDeniedException(apiException)) {
            analytics.trackException(syncException)

            // With a server copy available, the local item is overwritten rather than deleted. Its
            // old child rows are cleared first, and then the external version is stored under the
            // internal item's id.
            if (externalItemVersion != null) {
                localItemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(internalItemVersion))
                itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(internalItemVersion))

                // Copying the id keeps the stored record at its existing local id. For example, if
                // the internal item has id 42, the external version is put as 42, and the replace
                // calls below re-point its permissions and participants to 42.
                externalItemVersion.setId(internalItemVersion.getId())
                localItemsRepository.putAndNotify(externalItemVersion)

                replaceItemPermissionsLocally(externalItemVersion)
                replaceItemParticipantsLocally(externalItemVersion)
            } else {
                localItemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(internalItemVersion))
                itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(internalItemVersion))
                localItemsRepository.removeAndNotify(internalItemVersion)
            }
            return SyncExceptionHandlingStatus.HANDLED_CONSUME
        } else if (isItemAlreadyExistsException(apiException)) {
            analytics.trackException(syncException)
            localItemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(internalItemVersion))
            itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(internalItemVersion))
            localItemsRepository.removeAndNotify(internalItemVersion)
            return SyncExceptionHandlingStatus.HANDLED_CONSUME
        } else {
            return SyncExceptionHandlingStatus.NOT_HANDLED
        }
    }

    private fun isPermissionsDeniedException(exception: ApiException): Boolean {
        return exception.getApiStatusCode() == 3L && exception.getHttpCode() == 403
    }

    private fun isLimitExceededException(exception: ApiException): Boolean {
        return exception.getApiStatusCode() == 20L
    }

    private fun isItemAlreadyExistsException(exception: ApiException): Boolean {
        return exception.getApiStatusCode() == 115L
    }

    /**
     * The permissions are copied into a new list before the remove query runs. Each one is then
     * given item.getId(), so the rows put afterwards belong to this item whatever item id they
     * carried before.
     */
    protected fun replaceItemPermissionsLocally(item: Item) {
        val itemPermissions = ArrayList(item.getPermissions())
        localItemPermissionsRepository.remove(AllConcreteItemPermissionsQuery(item))

        for (permission in itemPermissions) {
            permission.setItemId(item.getId())
        }

        localItemPermissionsRepository.put(itemPermissions)
    }

    /**
     * Same steps as replaceItemPermissionsLocally, applied to participants: copy, remove existing
     * rows for the item, re-point to item.getId(), then put.
     */
    protected fun replaceItemParticipantsLocally(item: Item) {
        val itemParticipants = ArrayList(item.getParticipants())
        itemParticipantsRepository.remove(AllConcreteItemParticipantsQuery(item))

        for (participant in itemParticipants) {
            participant.setItemId(item.getId())
        }

        itemParticipantsRepository.put(itemParticipants)
    }

    enum class SyncExceptionHandlingStatus {
        HANDLED_CONSUME,
        HANDLED_RETHROW,
        NOT_HANDLED
    }

}
