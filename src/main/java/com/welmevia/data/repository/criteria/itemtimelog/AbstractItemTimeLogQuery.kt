/*
 * Gives time-log queries the ItemTimeLog DAO, fetched from the injected database session at
 * construction.
 */
package com.welmevia.data.repository.criteria.itemtimelog

import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemTimeLogDao

abstract class AbstractItemTimeLogQuery {

    protected val internalDao: ItemTimeLogDao = Injection.provideDatabaseManager().daoSession.itemTimeLogDao

}
