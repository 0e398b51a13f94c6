package com.welmevia.data.repository.criteria.item

import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemInstanceDao

/**
 * Shared access to the items and their stored recurring instances, used while the instance of a
 * recurring item on a date is resolved (ItemInstanceByGuidQuery, ItemController).
 */
object AllRecurringItemsOnDateQuery : AbstractItemQuery() {
    /** Looked up at each use, so it follows the database of the App that runs now. */
    val itemInstanceInternalDao: ItemInstanceDao
        get() = Injection.provideDatabaseManager().daoSession.itemInstanceDao
}
