/*
 * Shows a list of contact email entries and reports the tapped one to the hosting activity. The
 * list is stored in the arguments and read back by createAdapter to build the adapter; the base
 * list fragment handles showing it and calls onClick with the chosen entry.
 */
package com.welmevia.ui.dialog;

import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;

import com.welmevia.R;
import com.welmevia.ui.adapter.ContactEmailsAdapter;
import com.welmevia.ui.team.ContactEmail;

import java.util.ArrayList;
import java.util.List;

public class ContactsEmailPickerDialogFragment
        extends AbstractListFragment<ContactEmail, ListAdapter>
    {
    private static final String KEY_EMAILS = "keyEmails";

    public interface OnContactsEmailSelectListener {
        void onContactsEmailSelect(ContactEmail email);
    }

    public static ContactsEmailPickerDialogFragment newInstanse(List<ContactEmail> emails) {
        ContactsEmailPickerDialogFragment fragment = new ContactsEmailPickerDialogFragment();
        Bundle arguments = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable object
        // and an arbitrary List may not be one.
        arguments.putSerializable(KEY_EMAILS, new ArrayList<>(emails));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ListAdapter createAdapter() {
        // The cast matches the ArrayList stored by the factory; arguments must have come from
        // newInstanse.
        @SuppressWarnings("unchecked")
        ArrayList<ContactEmail> emails = (ArrayList<ContactEmail>)getArguments()
                .getSerializable(KEY_EMAILS);
        return new ContactEmailsAdapter(getActivity(), emails);
    }

    @Override
    public void onClick(ContactEmail item) {
        // If the activity does not implement the listener, the tap is ignored.
        if (getActivity() instanceof OnContactsEmailSelectListener) {
            ((OnContactsEmailSelectListener)getActivity()).onContactsEmailSelect(item);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getTitle() {
        return R.string.prompt_pick_email;
    }
}
