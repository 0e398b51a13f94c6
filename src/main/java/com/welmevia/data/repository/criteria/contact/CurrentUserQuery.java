/*
 * Finds the contact representing the current user, the one whose subscription equals the self
 * value.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.Nullable;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactSubscription;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.SingleQuery;

public class CurrentUserQuery extends AbstractContactQuery implements SingleQuery<Contact> {

    @Nullable
    @Override
    public Contact query() {
        try {
            // limit(1) means one row is returned even if several carry the self subscription; null
            // if none does, for example before the user's own contact is stored.
            return internalDao.queryBuilder()
                    .where(ContactDao.Properties.Subscription.eq(ContactSubscription.SELF.id))
                    .limit(1)
                    .unique();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
