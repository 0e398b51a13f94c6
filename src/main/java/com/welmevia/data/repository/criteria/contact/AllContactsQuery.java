/*
 * Returns every stored contact without filtering, and holds the shared ordering expression used by
 * other contact queries. That expression maps the self-subscription row to 0 and all others to 1,
 * so the current user sorts first, then contacts sort by first and then last name, ignoring case.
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

public class AllContactsQuery extends AbstractContactQuery implements ListQuery<Contact> {

    // Current user first, then by first and last name
    final static String RAW_ORDER_BY_NAME_QUERY =
            "CASE WHEN " + ContactDao.Properties.Subscription.columnName + " = "
                    + ContactSubscription.SELF.id + " THEN 0 ELSE 1 END, "
                    + ContactDao.Properties.FirstName.columnName + " COLLATE NOCASE ASC, "
                    + ContactDao.Properties.LastName.columnName + " COLLATE NOCASE ASC";

    @NonNull
    @Override
    public List<Contact> query() {
        try {
            // No where clause and no orderRaw call, so every row comes back in the database's own
            // order rather than the order in the constant.
            return internalDao.queryBuilder().list();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
