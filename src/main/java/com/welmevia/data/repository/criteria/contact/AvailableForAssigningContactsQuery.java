/*
 * Lists contacts that may be assigned: not flagged for removal and with a confirmed email, ordered
 * by the shared name ordering.
 */
package com.welmevia.data.repository.criteria.contact;

import android.database.SQLException;

import androidx.annotation.NonNull;

import com.welmevia.data.db.generated.ContactDao;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.RepositoryException;
import com.welmevia.data.repository.criteria.ListQuery;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AvailableForAssigningContactsQuery extends AbstractContactQuery implements ListQuery<Contact> {

    @NonNull
    @Override
    public List<Contact> query() {
        try {
            QueryBuilder<Contact> queryBuilder = internalDao.queryBuilder();
            // The three conditions are combined with AND, so a contact needs IsRemoval false and
            // an email-confirmed value that is both non-null and non-empty. The ordering puts the
            // current user first, then first and last name ignoring case.
            queryBuilder
                    .where(ContactDao.Properties.IsRemoval.eq(false),
                            ContactDao.Properties.EmailConfirmed.isNotNull(), ContactDao.Properties.EmailConfirmed.notEq(""))
                    .orderRaw(AllContactsQuery.RAW_ORDER_BY_NAME_QUERY);
            return queryBuilder.list();
        } catch (SQLException e) {
            throw new RepositoryException(e);
        }
    }
}
