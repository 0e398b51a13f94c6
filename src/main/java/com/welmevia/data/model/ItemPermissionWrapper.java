/*
 * Wraps one IItemPermission and derives display and classification values from it. Level text and
 * icon come from ItemPermissionResourcesHelper. The principal's name and avatar come from the
 * contact repository, looked up by the principal id parsed as a user external id. Classification
 * compares the principal id with the everyone-group id from the business info store. Nothing is
 * cached: each call reads the permission, the store or the repository again.
 */
package com.welmevia.data.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.contact.ContactExtentionsKt;
import com.welmevia.data.model.permission.IItemPermission;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery;
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery;
import com.welmevia.helper.ImageHelper;
import com.welmevia.ui.permission.ItemPermissionResourcesHelper;

import java.util.Objects;

public class ItemPermissionWrapper {
    private IItemPermission permission;
    private DaoRepository<Contact> contactRepository;
    private Context context;
    private BusinessInfoStore businessInfoStore;

    /**
     * Collaborators are taken from Injection once, here, so Injection must be set up before any
     * wrapper is built.
     */
    public ItemPermissionWrapper(@NonNull final IItemPermission permission) {
        this.permission = permission;
        contactRepository = Injection.provideContactsRepository();
        context = Injection.provideContext();
        businessInfoStore = Injection.provideBusinessInfoStore();
    }

    public int getPermissionLevel() {
        return permission.getPermissionLevel();
    }

    public String getPermissionTitle() {
        return ItemPermissionResourcesHelper.getTitle(context, permission.getPermissionLevel());
    }

    public String getPermissionDescription() {
        return ItemPermissionResourcesHelper.getSubtitle(context, permission.getPermissionLevel());
    }

    @Nullable
    public Drawable getPermissionIcon() {
        return ItemPermissionResourcesHelper.getIconDrawable(context, permission.getPermissionLevel());
    }

    /**
     * For a user principal the lookup uses getRelatedUserExternalId, which is -1 for a non-numeric
     * id; with no matching contact the title is empty.
     */
    public String getPrincipalTitle() {
        if (isGroupPermission()) {
            return context.getString(R.string.a_ie_everyone_in_team);
        } else {
            Contact contact = contactRepository.query(new ContactByExternalIdQuery(getRelatedUserExternalId()));
            return contact != null ? contact.toString() : "";
        }
    }

    public Bitmap getPrincipalAvatar() {
        if (isGroupPermission()) {
            return ImageHelper.INSTANCE.createBitmapFromDrawable(context, R.drawable.ic_group);
        } else {
            Contact contact = contactRepository.query(new ContactByExternalIdQuery(getRelatedUserExternalId()));
            // Returns null when no contact matches, so callers must handle a missing avatar.
            return contact != null ? ContactExtentionsKt.getPictureBitmap(contact) : null;
        }
    }

    /**
     * True only when the principal id is non-empty and equals the everyone-group id. A null or
     * empty id returns false before the business info is read, and any other id, numeric or not,
     * gives false.
     */
    public boolean isGroupPermission() {
        if (Strings.isNullOrEmpty(permission.getPrincipalId())) {
            return false;
        }
        if (Objects.equals(permission.getPrincipalId(), businessInfoStore.getBusinessInfo().getEveryoneGroupId())) {
            return true;
        }
        try {
            Long.parseLong(permission.getPrincipalId());
        } catch (NumberFormatException e) {
        }

        return false;
    }

    public boolean isEveryonePermission() {
        return isGroupPermission() && Objects.equals(permission.getPrincipalId(), businessInfoStore.getBusinessInfo().getEveryoneGroupId());
    }

    /**
     * Runs a current-user query on every call; returns false for a group, when no current user
     * exists, or when the ids differ.
     */
    public boolean isCurrentUserPermission() {
        Contact contact = contactRepository.query(new CurrentUserQuery());
        return !isGroupPermission() && contact != null && getRelatedUserExternalId() == contact.getExternalId();
    }

    public boolean isAuthorPermission() {
        // The null checks come first because the item's user id is a boxed value. Comparing it
        // with == to a long unboxes it, which would throw on null.
        return !isGroupPermission()
                && permission.getRelatedItem() != null
                && permission.getRelatedItem().getUserExternalId() != null
                && getRelatedUserExternalId() == permission.getRelatedItem().getUserExternalId();
    }

    /**
     * Strict comparison: equal levels are not lower.
     */
    public boolean isLowerThan(final @NonNull ItemPermissionWrapper wrapper) {
        return getPermissionLevel() < wrapper.getPermissionLevel();
    }

    /**
     * Returns -1 for a group and for a principal id that is null, empty or not a number; for
     * example "42" gives 42 and "abc" gives -1.
     */
    public long getRelatedUserExternalId() {
        if (isGroupPermission()) {
            return -1;
        } else {
            try {
                return Long.parseLong(permission.getPrincipalId());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    /**
     * @return id of user group if this permission rule grants access to a group, works only if {@link #isGroupPermission()} returns
     * true, otherwise returns empty string
     */
    public String getGroupId() {
        if (isGroupPermission()) {
            return permission.getPrincipalId();
        } else {
            return "";
        }
    }
}
