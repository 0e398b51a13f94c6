/*
 * Base of item queries; each instance takes the item DAO of the current database session when it
 * is built.
 */
package com.welmevia.data.repository.criteria.item;

import com.welmevia.app.Injection;
import com.welmevia.data.db.generated.ItemDao;

public abstract class AbstractItemQuery {
    protected ItemDao internalDao;

    public AbstractItemQuery() {
        internalDao = Injection.provideDatabaseManager().getDaoSession().getItemDao();
    }
}
