package com.welmevia.data.repository.criteria.itempermission

import com.welmevia.app.Injection
import com.welmevia.data.db.generated.ItemPermissionDao

/**
 * Base for permission queries, giving each subclass the session's permission DAO.
 */
abstract class AbstractItemPermissionQuery {
    protected val internalDao: ItemPermissionDao = Injection.provideDatabaseManager().daoSession.itemPermissionDao
}
