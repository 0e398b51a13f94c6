/*
 * Mirrors the server's contact list into the local store; post() sends nothing. get() first writes
 * each remote contact locally, reusing the id of a local contact with the same external id, then
 * deletes local contacts the server no longer lists. Contacts with unsent local changes are
 * skipped in both passes. The four counters are filled during get() and read by sync(), which
 * stores a success result for the run's uuid, or on a RestCallException stores the partial counts
 * and rethrows.
 */
package com.welmevia.data.sync

import com.welmevia.data.dao.RestCallException
import com.welmevia.data.model.contact.ContactSubscription
import com.welmevia.data.repository.criteria.contact.AllContactsQuery
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery

/**
 * Replaces the local contacts with the server's list; local contacts with unsent changes stay.
 */
class FullContactsSync : ContactSync() {

    /**
     * Set to the full size of the server list, including contacts later skipped because their
     * local copy is pending.
     */
    private var received = 0
    private var added = 0
    private var updated = 0
    private var removed = 0

    override fun post() {}

    override fun get() {
        val remoteContacts = remoteContactsDao.getAll()
        received = remoteContacts.size
        // Collected before the loop so the removal pass can check each local contact against the
        // whole server list.
        val remoteIds = remoteContacts.map { it.externalId }.toSet()
        for (contact in remoteContacts) {
            val local = localContactsRepository.query(ContactByExternalIdQuery(contact.externalId))
            if (local != null) {
                // A pending local contact is left untouched: the remote copy is neither stored nor
                // counted as updated, so unsent changes survive.
                if (local.isPending) continue
                // The remote contact takes over the local id, so put() stores it under the
                // existing local record's id.
                contact.id = local.id
                // The list doesn't mark the user's own contact; keep it found as the current user.
                if (local.subscription == ContactSubscription.SELF) contact.subscription = ContactSubscription.SELF
                updated++
            } else {
                added++
            }
            // needUpdateContactPicture decides whether to download; otherwise the local picture is
            // kept, which is null for a new contact.
            contact.picture = if (needUpdateContactPicture(local, contact))
                remoteContactsDao.getPicture(contact)
            else
                local?.picture
            localContactsRepository.put(contact)
        }
        // A local contact is deleted only if it has a non-zero server id, no unsent changes, is
        // not the user's own contact, and its id is missing from the server list. With remote ids
        // {5, 7}, local 9 is deleted, while local 5 and a never-sent local 0 stay.
        for (local in localContactsRepository.query(AllContactsQuery())) {
            if (local.externalId != 0L && !local.isPending && local.subscription != ContactSubscription.SELF
                && local.externalId !in remoteIds) {
                localContactsRepository.internalDao.delete(local)
                removed++
            }
        }
    }

    override fun sync(currentSyncUuid: String) {
        try {
            super.sync(currentSyncUuid)
            // Runs only after super.sync returns, so the counts cover the whole get(); sent is 0
            // because nothing is posted.
            syncResultsStore.putSingleEntitySyncResult(
                EntitySyncResult.success(currentSyncUuid, getSyncEntityType(), 0, received, added, updated, removed))
        } catch (e: RestCallException) {
            // Counts gathered before the error are kept in the failure result, then the exception
            // goes on to the caller.
            syncResultsStore.putSingleEntitySyncResult(
                buildFailureSyncResult(currentSyncUuid, receivedCount = received, addedCount = added,
                    updatedCount = updated, removedCount = removed, e = e))
            throw e
        }
    }
}
