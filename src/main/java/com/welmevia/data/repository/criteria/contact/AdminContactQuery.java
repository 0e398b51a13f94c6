/*
 * Fetches one contact whose business level is at least the admin threshold, wrapping database
 * errors in RepositoryException.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.Nullable;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.SingleQuery;

public class AdminContactQuery extends AbstractContactQuery implements SingleQuery<Contact> {

    /**
     * The comparison is greater-or-equal, so levels 100 and 150 both match while 99 does not.
     */
    private static final int ADMIN_MEMBERSHIP_LEVEL = 100;

    @Nullable
    @Override
    public Contact query() {
        try {
            // With no ordering and limit 1, if several contacts qualify one of them is returned;
            // null when none qualify.
            return internalDao.queryBuilder()
                    .where(ContactDao.Properties.BusinessLevel.ge(ADMIN_MEMBERSHIP_LEVEL))
                    .limit(1)
                    .unique();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
