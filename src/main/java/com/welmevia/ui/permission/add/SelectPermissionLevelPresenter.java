/*
 * Drives the permission-level picker: it offers a fixed list of level codes, shows whose
 * permission is being set, and turns a tapped level or a delete request into a result for the
 * view, keyed by an id string. The target is either one contact or the everyone group, whose id
 * comes from the business info store. The chosen level, contact id and everyone flag survive
 * recreation through onSaveState and onRestoreState, and restoring reports a level that was
 * already picked again. Instances come only from the staged builders at the end, which require a
 * view, the removal flag and one target.
 */
package com.welmevia.ui.permission.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.welmevia.app.Injection;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery;

import java.util.Arrays;

public class SelectPermissionLevelPresenter implements SelectPermissionLevelContract.Presenter {

    /**
     * Bundle keys for saved state; the contact is saved by its external id only and looked up
     * again from the repository on restore.
     */
    private static final String SAVED_EXTRA_SELECTED_CONTACT_ID = "selected_contact_ids";
    private static final String SAVED_EXTRA_PERMISSION_LEVEL = "permission_level";
    private static final String SAVED_EXTRA_EVERYONE_SELECTED = "everyone_selected";

    // Permission level codes offered in the list
    private static final Integer[] AVAILABLE_PERMISSION_LEVELS_TO_SELECT = new Integer[] {
            20,
            50,
            60,
            100
    };

    /**
     * everyoneSelected and selectedContact choose the target; the builders set exactly one of
     * them.
     */
    private boolean everyoneSelected = false;
    /**
     * Stays 0 until a level is tapped or restored; setViewResult treats 0 or less as no choice.
     */
    private int selectedLevel;
    private Contact selectedContact;
    @NonNull private SelectPermissionLevelContract.View view;
    private boolean allowRemoving;
    private DaoRepository<Contact> contactsRepository;
    private BusinessInfoStore businessInfoStore;

    private SelectPermissionLevelPresenter(@NonNull SelectPermissionLevelContract.View view
            , @Nullable Contact selectedContact, boolean everyoneSelected, boolean allowRemoving) {
        this.view = Preconditions.checkNotNull(view);
        this.allowRemoving = allowRemoving;
        // Dependencies are fetched from Injection here rather than passed through the builders.
        contactsRepository = Injection.provideContactsRepository();
        businessInfoStore = Injection.provideBusinessInfoStore();
        this.selectedContact = selectedContact;
        this.everyoneSelected = everyoneSelected;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void start() {
        // The same four codes are shown on every start, in array order: 20, 50, 60, 100.
        view.showPermissionLevels(Arrays.asList(AVAILABLE_PERMISSION_LEVELS_TO_SELECT));
        showSelectedContact(selectedContact, everyoneSelected);
        if (allowRemoving) {
            view.showDeletePermission();
        } else {
            view.hideDeletePermission();
        }
    }

    @Override
    public void onPermissionLevelSelected(int selectedLevel) {
        // Stored before reporting so onSaveState can keep it across recreation.
        this.selectedLevel = selectedLevel;
        setViewResult();
    }

    @Override
    public void onPermissionDeleteSelected() {
        // Removal is reported even if no level was chosen, and exit is called in every case after
        // any removal result.
        if (everyoneSelected) {
            view.setPermissionRemovedResult(businessInfoStore.getBusinessInfo().getEveryoneGroupId());
        } else if (selectedContact != null) {
            view.setPermissionRemovedResult(String.valueOf(selectedContact.getExternalId()));
        }
        view.exit();
    }

    private void showSelectedContact(@Nullable Contact selectedContact, boolean everyoneSelected) {
        if (everyoneSelected) {
            view.showEveryoneSelectedName();
        } else if (selectedContact != null) {
            view.showSelectedContactName(new ContactItemModel(selectedContact));
        }
    }

    private void setViewResult() {
        // Guards against reporting before a choice: after construction selectedLevel is 0, so a
        // restore with no level tapped reports nothing.
        if (selectedLevel <= 0) {
            return;
        }
        // Example: with a contact whose external id is 42 and level 60, the view gets
        // setPermissionLevelResult("42", 60); for everyone, the group id from the business info
        // takes the place of "42".
        if (everyoneSelected) {
            view.setPermissionLevelResult(businessInfoStore.getBusinessInfo().getEveryoneGroupId(), selectedLevel);
        } else if (selectedContact != null) {
            view.setPermissionLevelResult(String.valueOf(selectedContact.getExternalId()), selectedLevel);
        }
    }

    @Override
    public Bundle onSaveState(@Nullable Bundle savedInstanceState) {
        // A null bundle is returned unchanged, with nothing stored.
        if (savedInstanceState != null) {
            savedInstanceState.putInt(SAVED_EXTRA_PERMISSION_LEVEL, selectedLevel);
            if (selectedContact != null) {
                savedInstanceState.putLong(SAVED_EXTRA_SELECTED_CONTACT_ID, selectedContact.getExternalId());
            }
            savedInstanceState.putBoolean(SAVED_EXTRA_EVERYONE_SELECTED, everyoneSelected);
        }
        return savedInstanceState;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // containsKey checks keep the constructor's values for keys that were never saved,
            // such as the contact id in the everyone case.
            if (savedInstanceState.containsKey(SAVED_EXTRA_PERMISSION_LEVEL)) {
                selectedLevel = savedInstanceState.getInt(SAVED_EXTRA_PERMISSION_LEVEL);
            }
            if (savedInstanceState.containsKey(SAVED_EXTRA_SELECTED_CONTACT_ID)) {
                // The contact is read again by external id and replaces the one taken from the
                // fragment arguments.
                selectedContact = contactsRepository.query(new ContactByExternalIdQuery(savedInstanceState.getLong(SAVED_EXTRA_SELECTED_CONTACT_ID)));
            }
            if (savedInstanceState.containsKey(SAVED_EXTRA_EVERYONE_SELECTED)) {
                everyoneSelected = savedInstanceState.getBoolean(SAVED_EXTRA_EVERYONE_SELECTED);
            }
            // Sends the result again for a level chosen before recreation, so a saved level 50
            // reaches the container once more after the fragment is rebuilt.
            setViewResult();
        }
    }

    /**
     * Entry stage of the staged builder: each stage exposes only the next step, so build is
     * reachable only after view, allowRemoving and one target were given.
     */
    public static final class Builder {

        Builder() {
        }

        public ViewBuilder view(@NonNull SelectPermissionLevelContract.View view) {
            return new ViewBuilder(view);
        }
    }

    public static final class ViewBuilder {
        private final SelectPermissionLevelContract.View view;

        ViewBuilder(@NonNull SelectPermissionLevelContract.View view) {
            Preconditions.checkNotNull(view);
            this.view = view;
        }

        public AllowRemovingBuilder allowRemoving(boolean isRemoving) {
            return new AllowRemovingBuilder(view, isRemoving);
        }
    }

    public static final class AllowRemovingBuilder {
        private final SelectPermissionLevelContract.View view;
        private final boolean allowRemoving;

        AllowRemovingBuilder(@NonNull SelectPermissionLevelContract.View view, boolean allowRemoving) {
            Preconditions.checkNotNull(view);
            this.view = view;
            this.allowRemoving = allowRemoving;
        }

        public SelectedContactBuilder selectedContact(@NonNull Contact contact) {
            return new SelectedContactBuilder(view, allowRemoving, contact);
        }

        /**
         * Passes true, so the resulting presenter targets the everyone group with no contact.
         */
        public EveryoneSelectedBuilder everyoneSelected() {
            return new EveryoneSelectedBuilder(view, allowRemoving, true);
        }
    }

    public static final class SelectedContactBuilder {
        private final SelectPermissionLevelContract.View view;
        private final boolean allowRemoving;
        private final Contact selectedContact;

        SelectedContactBuilder(SelectPermissionLevelContract.View view, boolean allowRemoving, Contact selectedContact) {
            Preconditions.checkNotNull(view);
            Preconditions.checkNotNull(selectedContact);
            this.view = view;
            this.allowRemoving = allowRemoving;
            this.selectedContact = selectedContact;
        }

        public SelectPermissionLevelPresenter build() {
            return new SelectPermissionLevelPresenter(view, selectedContact, false, allowRemoving);
        }
    }

    public static final class EveryoneSelectedBuilder {
        private final SelectPermissionLevelContract.View view;
        private final boolean allowRemoving;
        private final boolean everyoneSelected;

        EveryoneSelectedBuilder(SelectPermissionLevelContract.View view, boolean allowRemoving, boolean everyoneSelected) {
            Preconditions.checkNotNull(view);
            this.view = view;
            this.allowRemoving = allowRemoving;
            this.everyoneSelected = everyoneSelected;
        }

        public SelectPermissionLevelPresenter build() {
            return new SelectPermissionLevelPresenter(view, null, everyoneSelected, allowRemoving);
        }
    }
}
