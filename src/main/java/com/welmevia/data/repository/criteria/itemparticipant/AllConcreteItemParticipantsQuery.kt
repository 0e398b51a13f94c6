/*
 * Returns the participant rows whose ItemId equals the item's id, through the session's
 * participant DAO.
 */
package com.welmevia.data.repository.criteria.itemparticipant

import android.database.SQLException

import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemParticipantDao
import com.welmevia.data.model.item.Item
import com.welmevia.data.model.item.ItemParticipant
import com.welmevia.data.repository.RepositoryException
import com.welmevia.data.repository.criteria.ListQuery

/**
 * Every participant row of the item.
 */
class AllConcreteItemParticipantsQuery(private val item: Item) : ListQuery<ItemParticipant> {

    override fun query(): List<ItemParticipant> {
        try {
            // The DAO is looked up here at each call, not at construction, so building the query
            // does not need the database manager. Errors become RepositoryException.
            return Injection.provideDatabaseManager().daoSession.itemParticipantDao.queryBuilder()
                    .where(ItemParticipantDao.Properties.ItemId.eq(item.nonNullId))
                    .list()
        } catch (e: SQLException) {
            throw RepositoryException(e)
        }
    }
}
