package com.welmevia.data.repository

import android.database.SQLException

import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact

import org.greenrobot.greendao.AbstractDao

/**
 * Repository that provides access to contacts.
 */
class ContactsRepository : DaoRepository<Contact> 
{

    override fun remove(entity: Contact) 
    {
        try {
            // An `externalId` of 0 means the contact is local only, so its row is deleted at once.
            if (!isSyncedWithServer(entity)) {
                internalDao.delete(entity)
            } else {
                // A synced contact is kept and flagged as a pending deletion instead.
                entity.markForDeletion(true)
                entity.isPending = true
                internalDao.insertOrReplace(entity)
            }
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }

    /**
     * Same as `remove`; nothing else is done.
     */
    override fun removeAndNotify(entity: Contact):Unit = remove(entity)

    private fun isSyncedWithServer(entity: Contact): Boolean {
        return entity.externalId != 0L
    }

    override val internalDao: AbstractDao<Contact, Long>
        get() = Injection.provideDatabaseManager().daoSession.contactDao

    override fun remove(entities: Collection<Contact>) 
    {
        try {
            // Copied so the caller's collection is never changed by `iterator.remove()`.
            val copyList = ArrayList(entities)
            val iterator = copyList.iterator()
            while (iterator.hasNext()) {
                val entity = iterator.next()
                if (!isSyncedWithServer(entity)) {
                    internalDao.delete(entity)
                    iterator.remove()
                } else {
                    entity.markForDeletion(true)
                    entity.isPending = true
                }
            }

            // Only synced contacts are left here, written in one transaction; local ones were
            // already deleted one by one.
            internalDao.insertOrReplaceInTx(copyList)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }
}
