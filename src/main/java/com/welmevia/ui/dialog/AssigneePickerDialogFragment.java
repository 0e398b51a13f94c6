/*
 * Single-choice dialog for picking an assignee from the contacts available for assigning, with a
 * leading none entry. The contact id passed to newInstance decides which row is checked first. The
 * chosen Contact, or the ContactNone placeholder, goes to the first of the parent fragment, target
 * fragment or activity that implements OnAssigneeSelectListener.
 */
package com.welmevia.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.AvailableForAssigningContactsQuery;
import com.welmevia.ui.adapter.AssigneesAdapter;

import java.util.List;

public class AssigneePickerDialogFragment extends AbstractListFragment<Contact, AssigneesAdapter> {

    private static final String KEY_CONTACT_ID = "keyContactId";

    private DaoRepository<Contact> contactsRepository;

    public static AssigneePickerDialogFragment newInstance(Long contactId) {
        AssigneePickerDialogFragment dialog = new AssigneePickerDialogFragment();
        Bundle args = new Bundle();
        // A null id is stored as 0, and an id with no matching row falls back to position 0, the
        // none entry.
        args.putLong(KEY_CONTACT_ID, (contactId != null) ? contactId : 0);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because onCreate runs before onCreateDialog, where the base class calls
        // createAdapter.
        contactsRepository = Injection.provideContactsRepository();
    }

    @Override
    public AssigneesAdapter createAdapter() {
        List<Contact> availableContacts = contactsRepository.query(new AvailableForAssigningContactsQuery());
        // The none entry takes index 0 and shifts the real contacts by one, so contacts A and B
        // end up at positions 1 and 2.
        availableContacts.add(0, new ContactNone(getActivity()));
        return new AssigneesAdapter(getActivity(), availableContacts);
    }
    
    @Override
    protected int getCheckedItemPosition() {
        long contactId = getArguments().getLong(KEY_CONTACT_ID, 0);
        // The base dialog calls this after createAdapter, so getAdapter is already set.
        return getContactPositionAtAdapter(contactId);
    }
    
    /**
     * Scans adapter item ids in order; for rows none, A, B, a target equal to B's id gives 2 and
     * an unknown id gives 0.
     */
    private int getContactPositionAtAdapter(long targetId) {
        AssigneesAdapter adapter = getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItemId(i) == targetId) {
                return i;
            }
        }
        return 0;
    }
    
    @Override
    public void onClick(Contact object) {
        // If no candidate implements the listener, the selection is dropped without notice.
        if ((getParentFragment() != null) && (getParentFragment() instanceof OnAssigneeSelectListener)) {
            ((OnAssigneeSelectListener) getParentFragment()).onSelectAssignee(object);
        } else if ((getTargetFragment() != null) && (getTargetFragment() instanceof OnAssigneeSelectListener)) {
            ((OnAssigneeSelectListener) getTargetFragment()).onSelectAssignee(object);
        } else if ((getActivity() != null) && (getActivity() instanceof OnAssigneeSelectListener)) {
            ((OnAssigneeSelectListener) getActivity()).onSelectAssignee(object);
        }
    }
    
    @Override
    public int getTitle() {
        return R.string.prompt_pick_assignee;
    }

    public interface OnAssigneeSelectListener {
        void onSelectAssignee(Contact contact);
    }

    /**
     * Placeholder contact for no assignee, with external id 0 and the localized none label as its
     * first name.
     */
    public static final class ContactNone extends Contact {

        public ContactNone(Context context) {
            setExternalId(0L);
            setFirstName(context.getString(R.string.label_none));
        }
    }
}
