/*
 * Pushes only contact removals: get does nothing, and post force-removes every pending contact
 * flagged for removal, counting each one. sync wraps the base run and stores a success or failure
 * result carrying that count, then rethrows any RestCallException.
 */
package com.welmevia.data.sync

import com.welmevia.data.dao.RestCallException
import com.welmevia.data.repository.criteria.contact.PendingContactsQuery

class PendingContactsSync : ContactSync() {

    private var removedContacts: Int = 0

    override fun get() {
        // no implementation
    }

    override fun post() {
        val contactsForRemoval = localContactsRepository.query(PendingContactsQuery()).filter { it.isRemoval }

        for (contact in contactsForRemoval) {
            forceRemoveContact(contact)

            removedContacts++
        }
    }

    override fun sync(currentSyncUuid: String) {
        try {
            super.sync(currentSyncUuid)

            EntitySyncResult.success(currentSyncUuid, getSyncEntityType(), 0, 0, 0, 0, removedContacts).let {
                syncResultsStore.putSingleEntitySyncResult(it)
            }
        } catch (e: RestCallException) {
            // Contacts removed before the failure are still reported in the failure result.
            buildFailureSyncResult(currentSyncUuid, removedCount = removedContacts, e = e).let {
                syncResultsStore.putSingleEntitySyncResult(it)
            }

            throw e
        }
    }

}
