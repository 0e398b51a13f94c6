/*
 * Downloads the team info, maps it, and saves it to the business info store; nothing is uploaded,
 * since post is empty. sync records the outcome in the sync result store.
 */
package com.welmevia.data.sync

import com.welmevia.api.exception.AuthenticationException
import com.welmevia.api.exception.ServerException
import com.welmevia.app.Injection
import com.welmevia.data.dao.RestCallException
import com.welmevia.data.mapper.BusinessInfoMapper

/**
 * Stores the user's team (business) info from the server.
 */
class BusinessInfoSync : Sync {

    private val server by lazy { Injection.provideServer() }
    private val syncResultsStore by lazy { Injection.provideSyncResultStore() }

    override fun getSyncEntityType(): SyncEntityType = SyncEntityType.BUSINESS_INFO

    override fun post() {}

    override fun get() {
        val businessJson = try {
            server.businessInfo
        } catch (e: AuthenticationException) {
            // Left unwrapped, so the sync manager can log in again and retry.
            throw e
        } catch (e: ServerException) {
            // Other server errors become RestCallException, the type that sync records as a
            // failure.
            throw RestCallException(e)
        }
        // The store is fetched from Injection here, while the server and result store are lazy
        // fields.
        Injection.provideBusinessInfoStore().saveBusinessInfo(BusinessInfoMapper().unmarshal(businessJson))
    }

    override fun sync(currentSyncUuid: String) {
        try {
            super.sync(currentSyncUuid)
            // The count arguments are constants and do not depend on the response.
            syncResultsStore.putSingleEntitySyncResult(
                EntitySyncResult.success(currentSyncUuid, getSyncEntityType(), 0, 1, 0, 1, 0))
        } catch (e: RestCallException) {
            // The failure is recorded and then rethrown. An AuthenticationException passes through
            // without a result entry, because only RestCallException is caught here.
            syncResultsStore.putSingleEntitySyncResult(buildFailureSyncResult(currentSyncUuid, e = e))
            throw e
        }
    }
}
