/*
 * Looks up a single contact by its local Id column, returning null when no row matches.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.Nullable;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.SingleQuery;

public class ContactByInternalIdQuery extends AbstractContactQuery implements SingleQuery<Contact> {

    /**
     * The local Id value, distinct from the external id used by ContactByExternalIdQuery.
     */
    private long id;

    public ContactByInternalIdQuery(long id) {
        this.id = id;
    }

    @Nullable
    @Override
    public Contact query() {
        try {
            // limit(1) caps the result at one row so unique() returns that row or null; database
            // errors become RepositoryException.
            return internalDao.queryBuilder()
                    .where(ContactDao.Properties.Id.eq(id))
                    .limit(1)
                    .unique();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
