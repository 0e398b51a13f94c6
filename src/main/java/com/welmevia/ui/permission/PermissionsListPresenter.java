/*
 * Keeps the working set of sharing permissions for one item, keyed by principal id, and drives a
 * list view through adding, changing and removing them. The item may be null, and then the
 * item-specific checks are skipped. The constructor filters and loads the list, and start draws
 * it. Each user action is checked against the view's rationale, the parent item and the
 * everyone-group permission before the map changes and the change is passed to
 * ItemController.CascadeChange. When a delete or level change runs to its end, setEditingResult
 * reports the whole list to the view and showPermissions redraws it, while onSaveState and
 * onRestoreState carry the map across recreation.
 */
package com.welmevia.ui.permission;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.controller.ItemController;
import com.welmevia.data.mapper.PermissionListParcelableMapper;
import com.welmevia.data.model.ItemPermissionWrapper;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemAction;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.model.permission.validator.ItemAccessPermissionValidator;
import com.welmevia.data.model.permission.validator.ItemEveryonePermissionValidator;
import com.welmevia.data.model.permission.validator.SubItemAccessModificationPermissionValidator;
import com.welmevia.data.model.permission.validator.SubItemAccessRemovingPermissionValidator;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery;
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery;
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery;
import com.welmevia.ui.item.ItemCategoryNameProvider;
import com.welmevia.ui.permission.add.ContactItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Presenter half of PermissionsListContract; every view call goes through the view given to the
 * constructor, which must not be null.
 */
public class PermissionsListPresenter implements PermissionsListContract.Presenter {

    /**
     * Bundle key under which onSaveState stores the permission list and onRestoreState looks for
     * it.
     */
    private static final String SAVED_EXTRA_PERMISSIONS = "permission_map";

    private PermissionsListContract.View view;

    /**
     * Dependencies come from Injection in field initializers, which run before the constructor
     * body, so the filter built in the constructor already has contactsRepository and
     * businessInfoStore set.
     */
    private Context context = Injection.provideContext();
    private DaoRepository<Item> itemsRepository = Injection.provideItemsRepository();
    private DaoRepository<ItemPermission> itemPermissionRepository = Injection.provideItemPermissionsRepository();
    private DaoRepository<Contact> contactsRepository = Injection.provideContactsRepository();
    private DaoRepository<ItemParticipant> itemParticipantRepository = Injection.provideItemParticipantRepository();
    private BusinessInfoStore businessInfoStore = Injection.provideBusinessInfoStore();

    /**
     * Note: Key is principal (user or group id)
     */
    private Map<String, ItemPermission> permissionsMap;
    /**
     * When null the permissions are not tied to a stored item; arePermissionsBelongToItem tests
     * exactly this, and the item-only checks rely on it before dereferencing item.
     */
    @Nullable
    private Item item;

    public PermissionsListPresenter(@Nullable Item item, @NonNull List<ItemPermission> permissions, @NonNull PermissionsListContract.View view) {
        // checkNotNull throws at once for a null view, so later calls never have to test it.
        this.view = Preconditions.checkNotNull(view);
        this.item = item;
        // Drop permissions of principals that are pending removal.
        permissions = new PermissionsBelongsToPendingRemovalPrincipalsFilter(contactsRepository, businessInfoStore)
                .filter(permissions);

        // TreeMap keeps entries sorted by principal id string, so the list shows in that order;
        // two permissions for the same principal leave only the later one.
        permissionsMap = new TreeMap<>();
        for (ItemPermission permission : permissions) {
            permissionsMap.put(permission.getPrincipalId(), permission);
        }
    }

    @Override
    public void start() {
        showPermissions();
    }

    @Override
    @Nullable
    public Bundle onSaveState(@Nullable Bundle outState) {
        // A null bundle is returned unchanged; otherwise all current values are written, including
        // ones created in this session but not yet shown.
        if (outState != null) {
            outState.putParcelableArrayList(SAVED_EXTRA_PERMISSIONS, new PermissionListParcelableMapper()
                    .marshal(permissionsMap.values()));
        }
        return outState;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        // Without a saved list the map built by the constructor is kept.
        if (savedState == null) return;
        if (savedState.containsKey(SAVED_EXTRA_PERMISSIONS)) {
            // The restored map is a HashMap, so after restore the entries come out in hash order,
            // not sorted by principal id.
            permissionsMap = new HashMap<>();
            ArrayList<Parcelable> permissionsList = savedState.getParcelableArrayList(SAVED_EXTRA_PERMISSIONS);
            // If the key is present but holds null, the map is left empty and no result is
            // reported to the view.
            if (permissionsList == null) {
                return;
            }
            for (ItemPermission itemPermission : new PermissionListParcelableMapper().unmarshal(permissionsList)) {
                permissionsMap.put(itemPermission.getPrincipalId(), itemPermission);
            }
            // Reports the restored list to the view; an empty list first gets the current user's
            // own permission added.
            setEditingResult();
        }
    }

    private void showPermissions() {
        // Counts as not shared when nothing is left, or when the only entry is the current user's
        // own; for example a single entry for the current user shows the not-shared state, while
        // that entry plus one other shows a list of two.
        if (permissionsMap.values().isEmpty() || (permissionsMap.values().size() == 1
                && new ItemPermissionWrapper(Iterables.get(permissionsMap.values(), 0)).isCurrentUserPermission())) {
            view.showNotShared();
        } else {
            List<ItemPermissionWrapper> permissionWrapperList = new ArrayList<>();
            for (ItemPermission permission : permissionsMap.values()) {
                permissionWrapperList.add(new ItemPermissionWrapper(permission));
            }
            view.showSharing(permissionWrapperList);
        }
    }

    @Override
    public void onAddPermissionsClicked() {
        // The rationale check needs an item, so with a null item the add screen opens at once and
        // receives null.
        if (item != null && view.showNotPermittedActionRationale(ItemAction.ChangePermissions, item)) return;
        view.showAddPermissions(item);
    }

    @Override
    public void onPermissionClicked(ItemPermissionWrapper permission) {
        // Taps on the author's or the current user's own entry are ignored.
        if (permission.isAuthorPermission() || permission.isCurrentUserPermission()) {
            return;
        }
        // arePermissionsBelongToItem guarantees item is non-null before it is passed to the view.
        if (arePermissionsBelongToItem() && view.showNotPermittedActionRationale(ItemAction.ChangePermissions, item))
            return;
        if (!permission.isGroupPermission()) {
            if (arePermissionsBelongToItem() && permission.isAuthorPermission()) {
                String authorPermissionItemCategory = new ItemCategoryNameProvider(context, item.getCategory())
                        .getTitle();
                Contact authorContact = contactsRepository.query(new ContactByExternalIdQuery(item.getUserExternalId()));
                String message = context.getString(R.string.pr_li_editing_denied_template,
                        authorPermissionItemCategory,
                        authorContact != null ? authorContact.toString() : "");
                view.showNotPermittedAction(message);
                return;
            }
            // A user principal is resolved to a contact by external id; if no local contact
            // exists, the tap does nothing.
            Long contactId = permission.getRelatedUserExternalId();
            Contact contact = contactsRepository.query(
                    new ContactByExternalIdQuery(contactId));
            if (contact == null) {
                return;
            }
            view.showPermissionSelecting(new ContactItemModel(contact));
        } else {
            // A group principal opens the everyone-permission choice instead of a contact choice.
            view.showEveryonePermissionSelecting();
        }
    }

    /**
     * Decides whether a principal id is the business's everyone group: "42" parses as a
     * non-negative long and is a user, so false; "-5" or any non-numeric id is true only if it
     * equals the stored everyone group id; null or empty is false.
     */
    private boolean isEveryonePermission(String principalId) {
        if (Strings.isNullOrEmpty(principalId)) {
            return false;
        }
        try {
            long externalId = Long.parseLong(principalId);
            if (externalId >= 0) {
                return false; // non-negative ids belong to users, not to the everyone group
            }
        } catch (NumberFormatException ignored) {
        }

        if (Objects.equals(principalId, businessInfoStore.getBusinessInfo().getEveryoneGroupId())) {
            return true;
        }
        return false;
    }

    @Nullable
    private ItemPermission containsEveryonePermission() {
        // With no everyone group id configured there can be no everyone entry, so null is
        // returned.
        String everyoneGroupId = businessInfoStore.getBusinessInfo().getEveryoneGroupId();
        if (everyoneGroupId != null) {
            return permissionsMap.get(everyoneGroupId);
        }
        return null;
    }

    @Nullable
    private ItemPermissionWrapper containsMemberWithPermissionLowerThan(int permissionLevel) {
        for (Map.Entry<String, ItemPermission> entry : permissionsMap.entrySet()) {
            ItemPermissionWrapper permission = new ItemPermissionWrapper(entry.getValue());
            if (permission.isEveryonePermission()) {
                continue;
            }
            if (permission.isCurrentUserPermission()) {
                continue;
            }
            if (permission.getPermissionLevel() < permissionLevel) {
                return permission;
            }
        }
        return null;
    }

    @Override
    public void onDeletePermissionClicked(String principalId) {
        // Without an item there is nothing to check against, so deletes go straight through.
        if (arePermissionsBelongToItem() && view.showNotPermittedActionRationale(ItemAction.ChangePermissions, item))
            return;

        if (arePermissionsBelongToItem()) {
            boolean isAssignee = isAssigneeId(principalId);
            boolean isParticipant = isParticipantPermission(principalId);
            // An assignee or participant of the item cannot be removed, unless the principal is
            // the everyone group; the message names the role and the contact, or an empty name
            // when the contact is unknown.
            if ((isAssignee || isParticipant) && !isEveryonePermission(principalId)) {
                String message = "";
                if (isAssignee) {
                    long assigneeId = item.getExternalAssigneeId();
                    Contact contact = contactsRepository.query(new ContactByExternalIdQuery(assigneeId));
                    message = context.getString(R.string.d_np_remove_permission_template,
                            context.getString(R.string.d_np_assignee), contact != null ? contact.toString()
                                    : "");
                } else if (isParticipant) {
                    // Only reached after isParticipantPermission matched, so the lookup finds the
                    // participant's id.
                    long contactId = getParticipantPermissionExternalId(principalId);
                    Contact contact = contactsRepository.query(new ContactByExternalIdQuery(contactId));
                    message = context.getString(R.string.d_np_remove_permission_template,
                            context.getString(R.string.d_np_follower), contact != null ? contact.toString()
                                    : "");
                }
                view.showNotPermittedAction(message);
                return;
            }
        }
        // A sub-item's parent is loaded so that removing access here does not break what the
        // parent requires.
        Item parentItem = null;
        if (item != null && item.getParentId() != null) {
            parentItem = itemsRepository.query(new ItemByInternalIdQuery(item.getParentId()));
        }
        if (parentItem != null) {
            SubItemAccessRemovingPermissionValidator validatorByPermission
                    = new SubItemAccessRemovingPermissionValidator(item, parentItem, principalId);
            if (!validatorByPermission.isPermitted()) {
                // The level 100 only serves to build a wrapper for the principal's display title
                // in the message.
                ItemPermissionWrapper itemPermission = new ItemPermissionWrapper(new ItemPermission(item, 100, principalId));
                String message = context.getString(R.string.d_np_remove_permissions_parent_conflict_template,
                        itemPermission.getPrincipalTitle(),
                        context.getString(R.string.d_np_remove_permissions_parent_conflict_removed),
                        new ItemCategoryNameProvider(context, parentItem.getCategory()).getTitle());
                view.showNotPermittedAction(message);
                return;
            }
        }
        // The local map is updated first, then the persisted permissions go through the cascade,
        // so the view and the store both lose the principal.
        permissionsMap.remove(principalId);
        new ItemController.CascadeChange(itemsRepository, itemPermissionRepository, itemParticipantRepository)
                .removeContactPermission(item, principalId, true);
        setEditingResult();
        showPermissions();
    }

    /**
     * Matches by comparing the principal id with each participant's external id written as a
     * decimal string.
     */
    private boolean isParticipantPermission(String principalId) {
        if (!arePermissionsBelongToItem()) {
            return false;
        }
        for (ItemParticipant itemParticipant : item.getParticipants()) {
            if (Objects.equals(principalId, String.valueOf(itemParticipant.getContactParticipantExternalId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when there is no item or no participant matches.
     */
    private long getParticipantPermissionExternalId(String principalId) {
        if (!arePermissionsBelongToItem()) {
            return 0;
        }
        for (ItemParticipant itemParticipant : item.getParticipants()) {
            if (Objects.equals(principalId, String.valueOf(itemParticipant.getContactParticipantExternalId()))) {
                return itemParticipant.getContactParticipantExternalId();
            }
        }
        return 0;
    }

    private boolean isAssigneeId(String principalId) {
        // The assignee's numeric id is turned into a string so it can be compared with the
        // principal id.
        return arePermissionsBelongToItem()
                && String.valueOf(item.getExternalAssigneeId()).equals(principalId);
    }

    private boolean arePermissionsBelongToItem() {
        return item != null;
    }

    /**
     * Handles two cases: a principal already in the map gets a new level, and an unknown one gets
     * a new permission; both must pass the parent and everyone-level rules first.
     */
    @Override
    public void onPermissionLevelSelected(String principalId, int permissionLevel) {
        Item parent = getItemParent();
        if (permissionsMap.containsKey(principalId)) {
            if (parent != null) {
                // For a sub-item, the parent decides whether this principal may be moved to the
                // chosen level.
                SubItemAccessModificationPermissionValidator permissionValidator = new SubItemAccessModificationPermissionValidator(item, parent, principalId, permissionLevel);
                if (!permissionValidator.isPermitted()) {
                    ItemPermissionWrapper itemPermission = new ItemPermissionWrapper(new ItemPermission(item, permissionLevel, principalId));
                    String message = context.getString(R.string.d_np_remove_permissions_parent_conflict_template,
                            itemPermission.getPrincipalTitle(),
                            context.getString(R.string.d_np_remove_permissions_parent_conflict_modified),
                            new ItemCategoryNameProvider(context, parent.getCategory()).getTitle());
                    view.showNotPermittedAction(message);
                    return;
                }
            }
            // A throwaway permission with the new level is built so the rules can be checked
            // before the stored entry is touched.
            ItemPermissionWrapper levelWrapper = new ItemPermissionWrapper(new ItemPermission(item, permissionLevel, principalId));
            if (!levelWrapper.isEveryonePermission()) {
                // a principal's permission must not be lower than the existing everyone permission
                ItemPermission existingEveryonePermission = containsEveryonePermission();
                if (existingEveryonePermission != null) {
                    ItemPermissionWrapper everyoneWrapper = new ItemPermissionWrapper(existingEveryonePermission);
                    // A user may not drop below the everyone level; for example, choosing a level
                    // lower than the everyone entry's shows the template and leaves the map
                    // unchanged.
                    if (levelWrapper.isLowerThan(everyoneWrapper)) {
                        view.showNotPermittedAction(context.getString(R.string.d_np_downgrade_permission_not_allowed_template,
                                levelWrapper.getPermissionTitle(),
                                levelWrapper.getPrincipalTitle(),
                                everyoneWrapper.getPermissionTitle()));
                        return;
                    }
                }
            } else {
                // the everyone permission must not be raised above other members' permissions
                ItemPermissionWrapper lowerPermission = containsMemberWithPermissionLowerThan(permissionLevel);
                if (lowerPermission != null) {
                    view.showNotPermittedAction(context.getString(R.string.d_np_downgrade_everyone_permission_not_allowed_template,
                            levelWrapper.getPermissionTitle(),
                            lowerPermission.getPrincipalTitle(),
                            lowerPermission.getPermissionTitle()));
                    return;
                }
            }
            // The stored permission object is changed in place, so the map value and what
            // setEditingResult reports are the same instance.
            permissionsMap.get(principalId).setPermissionLevel(permissionLevel);
            new ItemController.CascadeChange(itemsRepository, itemPermissionRepository, itemParticipantRepository)
                    .addContactPermission(item, principalId, permissionLevel, true);

        } else {
            // New principal: the permission is built now, but it only enters the map once every
            // check passes.
            ItemPermission itemPermission = new ItemPermission(item, permissionLevel, principalId);
            ItemPermissionWrapper permissionWrapper = new ItemPermissionWrapper(itemPermission);
            if (parent != null) {
                // The parent must already be shared with this principal; if not, a message is
                // shown, the map is left unchanged, and the method still reaches setEditingResult
                // and showPermissions.
                ItemAccessPermissionValidator permissionValidator = new ItemAccessPermissionValidator(parent, principalId);
                if (!permissionValidator.isPermitted()) {
                    view.showNotPermittedAction(context.getString(R.string.a_ie_parent_not_shared_with_user_template,
                            permissionWrapper.getPrincipalTitle(), parent.getTitle()));
                } else {
                    if (!permissionWrapper.isEveryonePermission()) {
                        // Under a parent, the parent's everyone permission sets the floor, not any
                        // everyone entry in this item's own map.
                        ItemPermission everyonePermission = new ItemEveryonePermissionValidator(parent).getEveryonePermission();
                        if (everyonePermission != null) {
                            ItemPermissionWrapper everyoneWrapper = new ItemPermissionWrapper(everyonePermission);
                            if (permissionWrapper.isLowerThan(everyoneWrapper)) {
                                Contact contact = contactsRepository.query(new ContactByExternalIdQuery(Long.valueOf(principalId)));
                                String message = context.getString(R.string.d_np_downgrade_permission_not_allowed_template,
                                        permissionWrapper.getPermissionTitle(),
                                        contact != null ? contact.toString() : "",
                                        everyoneWrapper.getPermissionTitle());
                                view.showNotPermittedAction(message);
                                return;
                            }
                        }
                    }
                    // A new permission is added to the map, stored with putAndNotify, and then
                    // passed through the cascade.
                    permissionsMap.put(principalId, itemPermission);
                    itemPermissionRepository.putAndNotify(itemPermission);
                    new ItemController.CascadeChange(itemsRepository, itemPermissionRepository, itemParticipantRepository)
                            .addContactPermission(item, principalId, permissionLevel, true);
                }
            } else {
                // Without a parent, the same two everyone rules as for an existing principal are
                // applied against this item's own map.
                if (!permissionWrapper.isEveryonePermission()) {
                    // a principal's permission must not be lower than the existing everyone permission
                    ItemPermission existingEveryonePermission = containsEveryonePermission();
                    if (existingEveryonePermission != null) {
                        ItemPermissionWrapper everyoneWrapper = new ItemPermissionWrapper(existingEveryonePermission);
                        if (permissionWrapper.isLowerThan(everyoneWrapper)) {
                            String message = context.getString(R.string.d_np_downgrade_permission_not_allowed_template,
                                    permissionWrapper.getPermissionTitle(),
                                    permissionWrapper.getPrincipalTitle(),
                                    everyoneWrapper.getPermissionTitle());
                            view.showNotPermittedAction(message);
                            return;
                        }
                    }
                } else {
                    // is everyone permission for item and exists other permissions with lower level
                    ItemPermissionWrapper lowerPermission = containsMemberWithPermissionLowerThan(permissionWrapper.getPermissionLevel());
                    if (lowerPermission != null) {
                        String message = context.getString(R.string.d_np_downgrade_everyone_permission_not_allowed_template,
                                permissionWrapper.getPermissionTitle(),
                                lowerPermission.getPrincipalTitle(),
                                lowerPermission.getPermissionTitle());
                        view.showNotPermittedAction(message);
                        return;
                    }
                }
                permissionsMap.put(principalId, itemPermission);
                itemPermissionRepository.putAndNotify(itemPermission);
                new ItemController.CascadeChange(itemsRepository, itemPermissionRepository, itemParticipantRepository)
                        .addContactPermission(item, principalId, permissionLevel, true);

            }
        }

        // Runs after both branches, including the parent-not-shared case, so the view always gets
        // the current list and redraws.
        setEditingResult();
        showPermissions();
    }

    /**
     * Keeps the reported list from being empty when possible by putting back the current user's
     * own entry.
     */
    private void setEditingResult() {
        if (permissionsMap.isEmpty()) {
            addSelfPermission();
        }
        view.onPermissionsEditingResult(new ArrayList<>(permissionsMap.values()));
    }

    private void addSelfPermission() {
        // With no current-user contact stored, nothing is added and the view gets an empty list.
        Contact currentDBContact = contactsRepository.query(new CurrentUserQuery());
        if (currentDBContact == null) {
            return;
        }
        String currentUserPrincipal = String.valueOf(currentDBContact.getExternalId());
        // The current user gets level 100 on this item, keyed by their external id as a string.
        ItemPermission itemPermission = new ItemPermission(item, 100, currentUserPrincipal);
        permissionsMap.put(currentUserPrincipal, itemPermission);
    }

    @Nullable
    private Item getItemParent() {
        Long parentId = null;
        if (item != null) {
            parentId = item.getParentId();
        }
        // A null or zero parent id means the item has no parent, so no query runs.
        if (parentId != null && parentId != 0) {
            return itemsRepository.query(new ItemByInternalIdQuery(parentId));
        } else {
            return null;
        }
    }

}
