/*
 * Returns an avatar bitmap for a contact's external id. The contact is looked up once through the
 * contact repository, and the result is kept in a per-instance map. When there is no matching
 * contact, or the contact has no picture, the default icon decoded at construction is returned.
 * That fallback is cached as well, so later calls for the same id never query again.
 */
package com.welmevia.ui.item.history;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactExtentionsKt;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery;

import java.util.HashMap;
import java.util.Map;

public class ContactAvatarProvider {

    /**
     * Keyed by external id. Entries are only ever added by getAvatar and are never removed by this
     * class.
     */
    private Map<Long, Bitmap> cache = new HashMap<>();
    private Bitmap defaultIcon;
    private DaoRepository<Contact> contactRepository = Injection.provideContactsRepository();

    public ContactAvatarProvider(@NonNull Context context) {
        Resources resources = context.getResources();
        // Decoded once here and shared by every id that has no usable picture.
        defaultIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_contact);
    }

    public Bitmap getAvatar(final long externalId) {
        Bitmap avatarCache = cache.get(externalId);
        // A miss runs a repository query, and whatever bitmap comes back, default or not, is
        // stored under the id.
        if (avatarCache == null) {
            Bitmap avatarFromContact = getIconFromContact(externalId);
            cache.put(externalId, avatarFromContact);
            return avatarFromContact;
        }
        return avatarCache;
    }

    private Bitmap getIconFromContact(long externalId) {
        Contact contact = contactRepository.query(new ContactByExternalIdQuery(externalId));

        if (contact == null) {
            return defaultIcon;
        }

        Bitmap bitmap = ContactExtentionsKt.getPictureBitmap(contact);
        // Covers a contact that exists but has no picture bitmap.
        return bitmap != null ? bitmap : defaultIcon;
    }
}
