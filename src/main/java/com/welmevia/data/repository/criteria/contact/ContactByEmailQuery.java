/*
 * Runs one greenDAO query on the contact table for the row whose Email column equals the given
 * address. It wraps SQLException in RepositoryException, so callers see one exception type for
 * every repository query.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.Nullable;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.SingleQuery;

/**
 * Looks up a contact by e-mail address; null when none matches.
 */
public class ContactByEmailQuery extends AbstractContactQuery implements SingleQuery<Contact> {

    private final String email;

    public ContactByEmailQuery(String email) {
        this.email = email;
    }

    @Nullable
    @Override
    public Contact query() {
        try {
            // The limit(1) lets unique() return the first row when several contacts share an
            // address; without it, greenDAO's unique() would throw on more than one result.
            return internalDao.queryBuilder()
                    .where(ContactDao.Properties.Email.eq(email))
                    .limit(1)
                    .unique();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
