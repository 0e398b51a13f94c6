/*
 * Uploads locally pending recurring item instances and records the outcome. post walks the
 * pending-instance query, deletes or saves each pending instance on the server, then clears its
 * pending flag locally. A RestCallException or AuthenticationException is tracked as a failure
 * event and rethrown. sync wraps the base run and stores a success result, or a failure result
 * built from the counters, before rethrowing.
 */
package com.welmevia.data.sync

import com.welmevia.api.exception.AuthenticationException
import com.welmevia.app.analytics.event.TrackSyncRecurringItemInstanceFailedEventCommand
import com.welmevia.data.dao.RestCallException
import com.welmevia.data.model.item.ItemInstance
import com.welmevia.data.repository.criteria.item.PendingItemInstancesQuery

class PendingItemInstancesSync : ItemsSync() {

    override fun getSyncEntityType(): SyncEntityType = SyncEntityType.ITEM_INSTANCES

    private var addedInstancesDuringSync: Int = 0
    private var removedInstancesDuringSync: Int = 0
    private var sentInstancesDuringSync: Int = 0

    override fun get() {
        // no implementation
    }

    override fun post() {
        // Holds the instance being processed, so the failure event names the one whose call threw,
        // or null if nothing was iterated yet.
        var itemInstance: ItemInstance? = null

        try {
            for (pendingInstance in PendingItemInstancesQuery().query()) {
                itemInstance = pendingInstance

                // Only pending instances are sent. For example, 2 deleted and 3 other pending
                // instances give removed 2, added 3 and sent 5.
                if (pendingInstance.isPending) {
                    if (pendingInstance.isDeleted) {
                        remoteItemsDao.removeItemInstance(pendingInstance)
                        removedInstancesDuringSync++
                    } else {
                        remoteItemsDao.saveItemInstance(pendingInstance)
                        addedInstancesDuringSync++
                    }

                    sentInstancesDuringSync++
                    pendingInstance.isPending = false
                    localItemsRepository.putInstance(pendingInstance)
                }
            }
        } catch (e: RestCallException) {
            trackAndRethrowException(itemInstance, e)
        } catch (e: AuthenticationException) {
            trackAndRethrowException(itemInstance, e)
        }
    }

    /**
     * Never returns normally; it always ends by throwing the given exception after tracking it.
     */
    private fun trackAndRethrowException(itemInstance: ItemInstance?, e: Exception) {
        TrackSyncRecurringItemInstanceFailedEventCommand(itemInstance, e).track()
        throw e
    }

    override fun sync(currentSyncUuid: String) {
        try {
            super.sync(currentSyncUuid)

            EntitySyncResult.success(currentSyncUuid, getSyncEntityType(), sentInstancesDuringSync, 0,
                    addedInstancesDuringSync, 0, removedInstancesDuringSync).let {
                syncResultsStore.putSingleEntitySyncResult(it)
            }
        } catch (e: RestCallException) {
            // The counters hold only the instances sent before the failure, so partial progress is
            // reported.
            buildFailureSyncResult(currentSyncUuid, sentCount = sentInstancesDuringSync,
                    addedCount = addedInstancesDuringSync, removedCount = removedInstancesDuringSync, e = e).let {
                syncResultsStore.putSingleEntitySyncResult(it)
            }

            throw e
        }
    }

}
