package com.welmevia.data.repository

import android.database.SQLException

import com.welmevia.app.Injection
import com.welmevia.data.model.item.ItemParticipant

import org.greenrobot.greendao.AbstractDao

class ItemParticipantsRepository : DaoRepository<ItemParticipant> 
{

    override fun remove(entity: ItemParticipant) 
    {
        try {
            // The row is deleted at once; there is no pending-deletion state here. `SQLException`
            // is rethrown as `RepositoryException`.
            internalDao.delete(entity)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }

    override fun removeAndNotify(entity: ItemParticipant) = remove(entity)

    override fun remove(entities: Collection<ItemParticipant>) 
    {
        try {
            // Every entity is deleted in one transaction.
            internalDao.deleteInTx(entities)
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }

    }

    override val internalDao: AbstractDao<ItemParticipant, Long>
        get() = Injection.provideDatabaseManager().daoSession.itemParticipantDao
}
