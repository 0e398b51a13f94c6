/*
 * Backs a screen where the user toggles which contacts participate in one item. The constructor
 * seeds a participant map from the item, records whether the current user may add participants,
 * remembers the item's "everyone" permission and loads the assignable contacts once. Each click on
 * a contact toggles it in the map. Adding also writes permissions through ItemController's
 * recursive and cascade changes, and may consult the parent item first. After each change the
 * adapter is rebuilt from the full contact list, and the map and modify flag are kept across saved
 * state until onParticipantsSaveRequested hands the map's values to the view.
 */
package com.welmevia.ui.item.followers;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.welmevia.app.Injection;
import com.welmevia.data.controller.ItemController;
import com.welmevia.data.model.ItemPermissionWrapper;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemAction;
import com.welmevia.data.model.item.ItemParticipant;
import com.welmevia.data.model.permission.ItemPermission;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.ItemRepository;
import com.welmevia.data.repository.criteria.contact.AvailableForAssigningContactsQuery;
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery;
import com.welmevia.data.serialization.base.Unwrapper;
import com.welmevia.data.serialization.base.UnwrapperFactory;
import com.welmevia.data.serialization.base.Wrapper;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.ui.base.BaseViewModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ItemFollowersViewModel extends BaseObservable implements BaseViewModel {

    //Keys
    private static final String KEY_PARTICIPANTS = "com.welmevia.item_participants";
    private static final String KEY_MODIFY_ALLOWED = "com.welmevia.item_participants_modify_allowed";

    //Data
    private final Item item;
    /**
     * Keyed by contact external id; as a TreeMap its values come out in ascending id order, which
     * is the order returned to the view.
     */
    private Map<Long, ItemParticipant> participantsMap;
    private FastItemAdapter<ItemFollowersMultiselectUiItem> participantsAdapter;
    /**
     * Queried once in the constructor and never reloaded, so the list of shown contacts is fixed
     * for the life of this model.
     */
    private List<Contact> availableForParticipating;
    private boolean modifyingAllowed;

    //View
    private ItemFollowersView view;

    //Permission
    private ItemPermission availableEveryonePermission;

    //Repositories
    private final DaoRepository<Contact> contactRepository;
    private final ItemRepository itemRepository;
    private final DaoRepository<ItemPermission> itemPermissionRepository;
    private final DaoRepository<ItemParticipant> itemParticipantRepository;

    public ItemFollowersViewModel(ItemFollowersView view, @NonNull final Item item) {
        this.view = view;
        this.item = item;
        this.participantsMap = new TreeMap<>();
        // Only onParticipantsSaveRequested checks this flag; the click listener toggles
        // participants regardless of it.
        this.modifyingAllowed = item.getCurrentUserPermission().isActionPermitted(ItemAction.AddParticipant);
        // These two calls run before the repositories are assigned, which works because they touch
        // only the map and the item's permissions.
        this.buildParticipantsMap(item.getParticipants());
        this.checkContainsEveryonePermission(item.getPermissions());

        contactRepository = Injection.provideContactsRepository();
        itemRepository = Injection.provideItemsRepository();
        itemPermissionRepository = Injection.provideItemPermissionsRepository();
        itemParticipantRepository = Injection.provideItemParticipantRepository();
        availableForParticipating = contactRepository.query(new AvailableForAssigningContactsQuery());
        // The adapter stays empty until start() or the first click calls
        // refreshAdapterWithLatestData.
        participantsAdapter = new FastItemAdapter<>();


        participantsAdapter.withOnClickListener(new FastAdapter.OnClickListener<ItemFollowersMultiselectUiItem>() {
            @Override
            public boolean onClick(View v, IAdapter<ItemFollowersMultiselectUiItem> adapter, ItemFollowersMultiselectUiItem clickedItem, int position) {
                Contact contact = clickedItem.getContact();
                long id = contact.getExternalId();

                // Removing only drops the contact from the local map; no permission records are
                // changed here.
                if (participantsMap.containsKey(id)) {
                    // User item is already part of participants.
                    participantsMap.remove(id);
                    refreshAdapterWithLatestData();
                } else {
                    Long parentInternalId =  item.getParentId();

                    if (parentInternalId != null) {
                        Item parentItem = itemRepository.query(new ItemByInternalIdQuery(parentInternalId));
                        boolean parentHasParticipant = false;
                        ItemPermission everyoneParentPermission = null;

                        if (parentItem != null) {
                            for (ItemPermission permission : parentItem.getPermissions()) {
                                // The principal id is compared with the decimal text of the
                                // external id, so contact 42 matches principal "42".
                                if (permission.getPrincipalId().equals(String.valueOf(id))) {
                                    parentHasParticipant = true;
                                }

                                // The loop does not break, so if several everyone permissions
                                // exist the last one wins, unlike checkContainsEveryonePermission,
                                // which keeps the first.
                                if(new ItemPermissionWrapper(permission).isEveryonePermission()){
                                    everyoneParentPermission = permission;
                                }
                            }
                        }

                        // If the parent already grants this contact, cannot be found, or the
                        // current user may not change its permissions, the contact is added
                        // without a parent level.
                        if (parentHasParticipant || parentItem == null ||
                                !parentItem.getCurrentUserPermission().isActionPermitted(ItemAction.ChangePermissions)) {
                            addNewParticipant(contact, null);
                        } else {
                            // The parent's everyone level is then pushed up the tree.
                            if (everyoneParentPermission != null) {
                                addNewParticipant(contact, everyoneParentPermission.getPermissionLevel());
                            } else {
                                // With no everyone permission to copy, the contact is not added
                                // here; the view is asked to handle the parent update instead.
                                view.showRecursiveParentsUpdateRequest(contact, parentItem.getTitle());
                            }
                        }
                    } else {
                        addNewParticipant(contact, null);
                        // This item doesn't have any parent. New contact is just a participant of this item.
                    }
                }

                // Returning true marks every click as consumed, whichever branch ran.
                return true;
            }
        });


    }

    /**
     * The local level starts at 50 and is raised to the item's everyone level only when that level
     * is at least 50. For example, everyone 70 gives 70, and everyone 30 keeps 50. The tree change
     * uses parentsPermissionLevel when it is non-null, while the cascade change always uses the
     * local level.
     */
    public void addNewParticipant(Contact contact, Integer parentsPermissionLevel) {
        long id = contact.getExternalId();
        int permissionLevel = 50;

        if (availableEveryonePermission != null && isPermissionLevelEnoughToAssign(availableEveryonePermission.getPermissionLevel())) {
            permissionLevel =  availableEveryonePermission.getPermissionLevel();
        }

        new ItemController.RecursiveChange(itemRepository, itemPermissionRepository).addContactPermissionForTree(item, contact, parentsPermissionLevel != null ? parentsPermissionLevel : permissionLevel);
        new ItemController.CascadeChange(itemRepository, itemPermissionRepository, itemParticipantRepository).addContactPermission(item, String.valueOf(id), permissionLevel, true);
        // The participant is recorded in the map only after both permission changes have been
        // issued.
        participantsMap.put(id, new ItemParticipant(item.getNonNullId(), id));
        refreshAdapterWithLatestData();
    }

    public boolean isModifyingAllowed() {
        return modifyingAllowed;
    }

    /**
     * Clearing first makes a restore replace the constructor's data rather than merge with it; for
     * duplicate contact ids the later entry wins.
     */
    private void buildParticipantsMap(List<ItemParticipant> participantsList) {
        participantsMap.clear();

        for (ItemParticipant participant : participantsList) {
            participantsMap.put(participant.getContactParticipantExternalId(), participant);
        }
    }

    /**
     * Leaves availableEveryonePermission null when no everyone permission exists, which makes
     * addNewParticipant keep its default level of 50.
     */
    private void checkContainsEveryonePermission(List<ItemPermission> permissions) {
        for (ItemPermission permission : permissions) {
            if(new ItemPermissionWrapper(permission).isEveryonePermission()){
                availableEveryonePermission = permission;
                break;
            }
        }
    }

    /**
     * The 50 threshold matches the default level in addNewParticipant, so an everyone permission
     * can only keep or raise the assigned level.
     */
    private Boolean isPermissionLevelEnoughToAssign(int permissionLevel) {
        return permissionLevel >= 50;
    }

    @Override
    public void start() {
        refreshAdapterWithLatestData();
    }

    private void refreshAdapterWithLatestData() {
        // Values are copied into a new list so buildUiItems works on a snapshot of the map.
        participantsAdapter.set(buildUiItems(availableForParticipating, new ArrayList<>(participantsMap.values())));
    }

    @Override
    public void stop() {

    }

    /**
     * Rows follow the order of contactsList. Participants whose contact is not in that list get no
     * row but remain in the map.
     */
    private List<ItemFollowersMultiselectUiItem> buildUiItems(@NonNull List<Contact> contactsList, @NonNull List<ItemParticipant> alreadyParticipants) {
        // Collections2.transform returns a lazy view, so each contains call below re-maps and
        // scans all participants; a null entry maps to 0.
        Collection<Long> participantsids = Collections2.transform(alreadyParticipants, new Function<ItemParticipant, Long>() {
            @Nullable
            @Override
            public Long apply(@Nullable ItemParticipant input) {
                if (input == null) {
                    return 0L;
                }

                return input.getContactParticipantExternalId();
            }
        });

        List<ItemFollowersMultiselectUiItem> result = new ArrayList<>();
        boolean participant;

        for (Contact contact : contactsList) {
            // The long external id is boxed to Long, so contains matches by value.
            participant = participantsids.contains(contact.getExternalId());
            result.add(new ItemFollowersMultiselectUiItem(contact, participant));
        }

        return result;
    }

    @Nullable
    @Override
    public Bundle onSaveState(@Nullable Bundle outState) {
        // A null bundle is returned as null with nothing saved.
        if (outState != null) {
            outState.putParcelableArrayList(KEY_PARTICIPANTS, serializeParticipants(participantsMap.values()));
            outState.putBoolean(KEY_MODIFY_ALLOWED, modifyingAllowed);
        }

        return outState;
    }

    private ArrayList<Parcelable> serializeParticipants(Collection<ItemParticipant> participants) {
        ArrayList<Parcelable> result = new ArrayList<>();
        Wrapper<ItemParticipant> participantWrapper = WrapperFactory.buildForType(ItemParticipant.class);

        for (ItemParticipant participant : participants) {
            result.add(participantWrapper.wrap(participant));
        }

        return result;
    }

    private List<ItemParticipant> deserializeParticipants(Collection<Parcelable> participants) {
        List<ItemParticipant> result = new ArrayList<>();
        Unwrapper<ItemParticipant> participantUnWrapper = UnwrapperFactory.buildForType(ItemParticipant.class);

        for (Parcelable parcelable : participants) {
            result.add(participantUnWrapper.unwrap(parcelable));
        }

        return result;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        // Restoring does not refresh the adapter; the restored map appears at the next
        // refreshAdapterWithLatestData call.
        if (savedState != null) {

            if (savedState.containsKey(KEY_PARTICIPANTS)) {
                buildParticipantsMap(deserializeParticipants(savedState.<Parcelable>getParcelableArrayList(KEY_PARTICIPANTS)));
            }

            if (savedState.containsKey(KEY_MODIFY_ALLOWED)) {
                modifyingAllowed = savedState.getBoolean(KEY_MODIFY_ALLOWED);
            }
        }
    }

    public FastItemAdapter<ItemFollowersMultiselectUiItem> getParticipantsAdapter() {
        return participantsAdapter;
    }

    public void onParticipantsSaveRequested() {
        // When modifying is not allowed the request is ignored and the view receives nothing.
        if (modifyingAllowed) {
            view.returnResult(new ArrayList<>(participantsMap.values()));
        }
    }
}
