package com.welmevia.data.sync

import com.welmevia.api.Server
import com.welmevia.app.AppDataManager
import com.welmevia.app.AppPreferences
import com.welmevia.app.Injection
import com.welmevia.data.dao.ContactServiceRemoteDao
import com.welmevia.data.mapper.ContactMapper
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.DaoRepository

/**
 * Base of the contact syncs. Dependencies are resolved on first use.
 */
abstract class ContactSync : Sync {

    internal val server: Server by lazy { Injection.provideServer() }
    internal val localContactsRepository: DaoRepository<Contact> by lazy { Injection.provideContactsRepository() }
    internal val remoteContactsDao: ContactServiceRemoteDao by lazy { ContactServiceRemoteDao() }
    internal val syncResultsStore: SyncResultStore by lazy { Injection.provideSyncResultStore() }
    internal val contactMapper: ContactMapper by lazy { ContactMapper() }
    internal val preferences: AppPreferences by lazy { Injection.provideAppPreferences() }
    internal val syncManager: AppDataManager by lazy { Injection.provideDataManager() }

    override fun getSyncEntityType(): SyncEntityType = SyncEntityType.CONTACTS

    /**
     * Deletes the contact on the server, then its local row for good (the repository's remove
     * would only flag it).
     */
    internal fun forceRemoveContact(contact: Contact) {
        remoteContactsDao.removeEntity(contact)
        localContactsRepository.internalDao.delete(contact)
    }

    /**
     * The picture is downloaded again when there is no stored one or its hash changed.
     */
    internal fun needUpdateContactPicture(local: Contact?, remote: Contact): Boolean =
        local?.picture == null || local.pictureHash != remote.pictureHash
}
