/*
 * Holds the contact picker's data and the single current selection, which is either one contact or
 * the everyone group. The constructor loads assignable contacts from the repository once and drops
 * the item owner; start pushes them to the view as ContactItemModels. A selection updates both
 * fields and is reported at once through setViewResult. Only the contact's external id and the
 * everyone flag are saved, and restoring queries the contact back by that id.
 */
package com.welmevia.ui.permission.add;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.welmevia.app.Injection;
import com.welmevia.data.BusinessInfoStore;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.AvailableForAssigningContactsQuery;
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectContactsForPermissionPresenter implements SelectContactsForPermissionContract.Presenter {

    private static final String SAVED_EXTRA_SELECTION_ID = "selections";
    private static final String SAVED_EXTRA_EVERYONE_SELECTED = "everyone_selected";

    private SelectContactsForPermissionContract.View view;
    private DaoRepository<Contact> contactsRepository;

    private BusinessInfoStore businessInfoStore;
    /**
     * Loaded once in the constructor; later calls to start reuse this list.
     */
    private List<Contact> activeTeamMembersExceptOwner;

    /**
     * Contact selected by the user; saved and restored with the instance state.
     */
    private Contact selectedContact;
    /**
     * Whether the everyone group is selected; saved and restored with the instance state.
     */
    private boolean everyoneSelected;

    @SuppressLint("UseSparseArrays")
    public SelectContactsForPermissionPresenter(@NonNull SelectContactsForPermissionContract.View view, @Nullable Long itemOwnerExternalId) {
        this.view = Preconditions.checkNotNull(view);
        contactsRepository = Injection.provideContactsRepository();
        businessInfoStore = Injection.provideBusinessInfoStore();
        // Runs synchronously during construction, which happens in the fragment's onCreate.
        activeTeamMembersExceptOwner = contactsRepository.query(new AvailableForAssigningContactsQuery());

        // Contacts whose external id equals the owner's are removed in place through the iterator;
        // for owner 42 and ids 7, 42, 9 the list becomes 7, 9.
        if (itemOwnerExternalId != null) {
            Iterator<Contact> iterator = activeTeamMembersExceptOwner.iterator();
            while (iterator.hasNext()) {
                Contact contact = iterator.next();
                if (contact.getExternalId() == itemOwnerExternalId.longValue()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void start() {
        showContacts();
    }

    private void showContacts() {
        // hide everyone group when the business has none
        if (Strings.isNullOrEmpty(businessInfoStore.getBusinessInfo().getEveryoneGroupId())) {
            view.showEveryone(false);
        }

        List<ContactItemModel> contactItems = new ArrayList<>();
        for (Contact contact : activeTeamMembersExceptOwner) {
            ContactItemModel contactItemModel = new ContactItemModel(contact);
            contactItems.add(contactItemModel);
        }

        view.showContacts(contactItems, everyoneSelected);
    }

    private void setViewResult() {
        // The everyone flag is checked first; each selection method clears the other field, so at
        // most one is set.
        if (everyoneSelected) {
            view.setEveryoneSelectedResult();
        } else if (selectedContact != null) {
            view.setContactSelectedResult(selectedContact);
        }
    }

    @Override
    public void onContactSelected(ContactItemModel contactModel) {
        selectedContact = contactModel.getContact();
        everyoneSelected = false;
        setViewResult();
    }

    @Override
    public void onEveryoneGroupSelected() {
        everyoneSelected = true;
        selectedContact = null;
        setViewResult();
    }

    @Override
    public Bundle onSaveState(@Nullable Bundle outState) {
        // The contact id is written only when a contact is chosen, so on restore an absent key
        // means no contact was chosen.
        if (outState != null) {
            if (selectedContact != null) {
                outState.putLong(
                        SAVED_EXTRA_SELECTION_ID,
                        selectedContact.getExternalId()
                );
            }
            outState.putBoolean(SAVED_EXTRA_EVERYONE_SELECTED, everyoneSelected);
        }
        return outState;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SAVED_EXTRA_SELECTION_ID)) {
                long selectionExternalId = savedInstanceState.getLong(SAVED_EXTRA_SELECTION_ID);
                // The contact is looked up again by external id through the repository; restoring
                // only sets the fields and reports nothing to the view.
                selectedContact = this.contactsRepository.query(new ContactByExternalIdQuery(selectionExternalId));
            }
            if (savedInstanceState.containsKey(SAVED_EXTRA_EVERYONE_SELECTED)) {
                everyoneSelected = savedInstanceState.getBoolean(SAVED_EXTRA_EVERYONE_SELECTED);
            }
        }
    }
}
