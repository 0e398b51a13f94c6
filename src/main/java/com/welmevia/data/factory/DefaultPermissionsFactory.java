/*
 * Builds the ItemPermission lists attached to items, using the contacts repository and the
 * default-permission store obtained from Injection. Inherited permissions copy another item's
 * entries onto a new item, raising the admin's and the current user's level to 100. Default
 * permissions take templates chosen by the store's mode and keep only group entries and entries
 * whose user is a non-removed contact. When no kept entry names the current user, they add a
 * level-100 entry for that user.
 */
package com.welmevia.data.factory;

import androidx.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.welmevia.app.Injection;
import com.welmevia.data.model.DefaultPermission;
import com.welmevia.data.model.DefaultPermissionsStore;
import com.welmevia.data.model.ItemPermissionWrapper;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.AdminContactQuery;
import com.welmevia.data.repository.criteria.contact.AllNonRemovalContactsQuery;
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery;
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class DefaultPermissionsFactory {

    private DefaultPermissionsStore defaultPermissionsStore;
    private DaoRepository<Contact> contactsRepository;

    /**
     * Both collaborators come from Injection at construction, so each instance reads the store and
     * repository available at that moment.
     */
    public DefaultPermissionsFactory() {
        defaultPermissionsStore = Injection.provideDefaultPermissionsStore();
        contactsRepository = Injection.provideContactsRepository();
    }

    /**
     * Produces one new permission per entry of originalItem, bound to actualItem with the same
     * principal id; only the level may change.
     */
    public List<ItemPermission> buildInheritedPermissions(
            @NonNull final Item originalItem, @NonNull final Item actualItem) {
        final List<ItemPermission> inheritedPermissions = new ArrayList<>();
        // Both lookups may return null, in which case that contact simply gets no level override.
        final Contact admin = contactsRepository.query(new AdminContactQuery());
        final Contact currentUser = contactsRepository.query(new CurrentUserQuery());
        for (final ItemPermission originalItemPermission : originalItem.getPermissions()) {
            // admin and current user always get the full permission level
            int permissionLevel = (admin != null && Objects.equals(originalItemPermission.getPrincipalId(), String.valueOf(admin.getExternalId()))) ||
                    ((currentUser != null && Objects.equals(originalItemPermission.getPrincipalId(), String.valueOf(currentUser.getExternalId())))) ?
                    100 :
                    originalItemPermission.getPermissionLevel();
            inheritedPermissions.add(new ItemPermission(actualItem, permissionLevel, originalItemPermission.getPrincipalId()));
        }
        return inheritedPermissions;
    }

    /**
     * Selects templates by the store's mode, turns each into an unbound ItemPermission, and hands
     * them to buildDefaultPermissions for filtering and binding.
     */
    public List<ItemPermission> buildDefaultPermissionsForItem(@NonNull final Item actualItem) {
        final List<DefaultPermission> permissionsTemplates;
        switch (defaultPermissionsStore.getPermissionsForNewItemMode()) {
            case USE_DEFAULT:
                permissionsTemplates = defaultPermissionsStore.getDefaultPermissions();
                break;
            case USE_LAST:
                permissionsTemplates = defaultPermissionsStore.getLastUsedPermissions();
                break;
            // Any other mode starts from no templates, so the result holds only the current user's
            // self permission.
            default:
                permissionsTemplates = Collections.emptyList();
                break;
        }
        // Copying into a new ArrayList materializes the lazily transformed view, so the later
        // iterator.remove calls act on this copy and not on the store's lists.
        return buildDefaultPermissions(actualItem,
                new ArrayList<>(Collections2.transform(permissionsTemplates,
                        new Function<DefaultPermission, ItemPermission>() {
                            @Override
                            public ItemPermission apply(final DefaultPermission input) {
                                if (input == null) {
                                    return null;
                                }
                                final ItemPermission result = new ItemPermission();
                                result.setPermissionLevel(input.getPermissionLevel());
                                result.setPrincipalId(input.getPrincipalId());
                                return result;
                            }
                        }
                ))
        );
    }

    /**
     * Keeps a template if it is a group permission or its related user is among the non-removed
     * contacts, binding each kept one to actualItem; other templates are removed from the passed
     * list.
     */
    private List<ItemPermission> buildDefaultPermissions(@NonNull final Item actualItem,
                                                         final List<ItemPermission> permissionsTemplates) {
        final List<ItemPermission> result = new ArrayList<>();
        final Contact currentUser = contactsRepository.query(new CurrentUserQuery());
        // With no current user the id falls back to 0, the same value createSelfPermission then
        // writes as the principal id.
        final long currentUserExternalId = currentUser != null ? currentUser.getExternalId() : 0;
        final List<Contact> effectiveContacts = contactsRepository.query(
                new AllNonRemovalContactsQuery());
        boolean selfIncluded = false;
        for (Iterator<ItemPermission> iterator = permissionsTemplates.iterator(); iterator.hasNext(); ) {
            final ItemPermission permissionTemplate = iterator.next();
            final ItemPermissionWrapper wrapper = new ItemPermissionWrapper(permissionTemplate);
            // Membership depends on Contact equality between the queried contact and the list
            // entries; a query that finds no contact is kept only if the list itself matches it.
            if (wrapper.isGroupPermission() || effectiveContacts.contains(contactsRepository.query(
                    new ContactByExternalIdQuery(wrapper.getRelatedUserExternalId())))) {
                result.add(new ItemPermission(actualItem, permissionTemplate.getPermissionLevel(),
                        permissionTemplate.getPrincipalId()));
                if (!wrapper.isGroupPermission() &&
                        wrapper.getRelatedUserExternalId() == currentUserExternalId) {
                    selfIncluded = true;
                }
            } else {
                // This removal changes only the template list; the result never held the dropped
                // entry.
                iterator.remove();
            }
        }
        // Ensures the current user can still reach the item when none of the kept personal
        // templates names them.
        if (!selfIncluded) {
            result.add(createSelfPermission());
        }
        // The self permission is created with a null item, so this loop binds it; the other
        // entries already point to actualItem.
        for (ItemPermission p : result) {
            p.setItem(actualItem);
        }
        return result;
    }

    /**
     * Queries the current user again and builds a level-100 permission with no item, whose
     * principal id is that user's external id as a string, or "0" when there is none.
     */
    private ItemPermission createSelfPermission() {
        final Contact currentUser = contactsRepository.query(new CurrentUserQuery());
        return new ItemPermission(null, 100,
                String.valueOf(currentUser != null ? currentUser.getExternalId() : 0L));
    }
}
