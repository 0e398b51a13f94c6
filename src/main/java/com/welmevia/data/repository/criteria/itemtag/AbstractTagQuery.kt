/*
 * Gives tag query subclasses the Tag DAO taken from the injected database session.
 */
package com.welmevia.data.repository.criteria.itemtag

import com.welmevia.app.Injection
import com.welmevia.data.db.generated.TagDao

abstract class AbstractTagQuery {

    protected val internalDao: TagDao = Injection.provideDatabaseManager().daoSession.tagDao
}
