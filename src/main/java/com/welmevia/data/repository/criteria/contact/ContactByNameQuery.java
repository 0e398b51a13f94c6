/*
 * Loads the whole contact table and compares names in memory, so the cost grows with the number of
 * contacts.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.Nullable;

import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.SingleQuery;

/**
 * Looks up a contact by full name (as {@link Contact#getFullName()} builds it), ignoring case;
 * null when none matches.
 */
public class ContactByNameQuery extends AbstractContactQuery implements SingleQuery<Contact> {

    private final String name;

    public ContactByNameQuery(String name) {
        this.name = name;
    }

    @Nullable
    @Override
    public Contact query() {
        try {
            for (Contact contact : internalDao.queryBuilder().list()) {
                // Both sides are trimmed, so " Ann Lee" matches "ann lee ". A null name throws
                // NullPointerException at the first contact, but an empty table returns null
                // without reading it.
                if (name.trim().equalsIgnoreCase(contact.getFullName().trim())) {
                    return contact;
                }
            }
            return null;
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
