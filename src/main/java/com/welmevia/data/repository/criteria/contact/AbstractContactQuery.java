/*
 * Gives each contact query the contact DAO, fetched from the database manager at construction, so
 * that manager must be ready first.
 */
package com.welmevia.data.repository.criteria.contact;

import com.welmevia.app.Injection;
import com.welmevia.data.db.generated.ContactDao;

public abstract class AbstractContactQuery {

    protected ContactDao internalDao;

    public AbstractContactQuery() {
        internalDao = Injection.provideDatabaseManager().getDaoSession().getContactDao();
    }
}
