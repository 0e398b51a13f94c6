/*
 * Lists contacts whose pending flag is true, in no particular order.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.NonNull;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.ListQuery;

import java.util.List;

public class PendingContactsQuery extends AbstractContactQuery implements ListQuery<Contact> {

    @NonNull
    @Override
    public List<Contact> query() {
        try {
            // Unordered and unfiltered beyond IsPending, so removal-flagged contacts are included;
            // an empty list comes back when none are pending.
            return internalDao.queryBuilder()
                    .where(ContactDao.Properties.IsPending.eq(true))
                    .list();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
