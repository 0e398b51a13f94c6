/*
 * Lists contacts not flagged for removal, ordered with the current user first and then by first
 * and last name, case-insensitively.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.NonNull;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactSubscription;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.ListQuery;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AllNonRemovalContactsQuery extends AbstractContactQuery implements ListQuery<Contact> {

    @NonNull
    @Override
    public List<Contact> query() {
        try {
            QueryBuilder<Contact> queryBuilder = internalDao.queryBuilder();
            // Same ordering text as the shared constant in AllContactsQuery, built inline; for
            // example the self contact comes first, then "alice" before "Bob" because NOCASE
            // ignores letter case.
            queryBuilder
                    .where(ContactDao.Properties.IsRemoval.eq(false))
                    .orderRaw("CASE WHEN " + ContactDao.Properties.Subscription.columnName + " = "
                            + ContactSubscription.SELF.id + " THEN 0 ELSE 1 END, "
                            + ContactDao.Properties.FirstName.columnName + " COLLATE NOCASE ASC, "
                            + ContactDao.Properties.LastName.columnName + " COLLATE NOCASE ASC");
            // Returns an empty list, not null, when no contact matches; SQL errors surface as
            // RepositoryException.
            return queryBuilder.list();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
