/*
 * Looks up a single contact by its external id, returning null when no row matches.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.Nullable;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.SingleQuery;

public class ContactByExternalIdQuery extends AbstractContactQuery implements SingleQuery<Contact> {

    /**
     * Compared against the ExternalId column, not the local primary key.
     */
    private long externalId;

    public ContactByExternalIdQuery(long externalId) {
        this.externalId = externalId;
    }

    @Nullable
    @Override
    public Contact query() {
        try {
            // limit(1) keeps unique() from failing if several rows share the external id; one of
            // them is returned, with no ordering to choose which.
            return internalDao.queryBuilder()
                    .where(ContactDao.Properties.ExternalId.eq(externalId))
                    .limit(1)
                    .unique();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
