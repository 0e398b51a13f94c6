/*
 * Contact picker screen that lists the item's possible principals and an everyone group option,
 * and leaves the decisions to a presenter. The owner id travels in the arguments and is read in
 * onCreate to build the presenter. The presenter filters the contacts and fills the list through
 * showContacts each time the fragment resumes. Row and everyone clicks go to the presenter, which
 * answers through setContactSelectedResult or setEveryoneSelectedResult; these forward to the
 * activity captured in onAttach. Adapter and presenter state share one saved bundle.
 */
package com.welmevia.ui.permission.add;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.app.analytics.TrackablePage;
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.ui.base.BaseFragment;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

public class SelectContactsForPermissionFragment extends BaseFragment
        implements SelectContactsForPermissionContract.View, TrackablePage {

    private static final String KEY_OWNER_EXTERNAL_ID = "owner_external_id";

    public static SelectContactsForPermissionFragment newInstance(@Nullable Long itemOwnerExternalId) {
        Bundle bundle = new Bundle();
        // A null owner id is stored as 0, so the presenter always receives a non-null value.
        bundle.putLong(KEY_OWNER_EXTERNAL_ID, itemOwnerExternalId == null ? 0 : itemOwnerExternalId);

        SelectContactsForPermissionFragment fragment = new SelectContactsForPermissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until onAttach; the result methods check it before forwarding.
     */
    @Nullable
    private SelectContactsContainerListener containerListener;
    private SelectContactsForPermissionContract.Presenter presenter;

    private FastItemAdapter<PermissionContactPickerListItem> contactsAdapter;

    // everyone group option
    View everyoneGroupView;

    RecyclerView contactsRecyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, so a visit is logged on each fragment creation, including after
        // recreation.
        trackVisit();

        presenter = createPresenter();
    }

    @Override
    public SelectContactsForPermissionContract.Presenter createPresenter() {
        // Read back as a primitive long and boxed when passed to the presenter.
        long itemOwnerExternalId = getArguments().getLong(KEY_OWNER_EXTERNAL_ID);
        return new SelectContactsForPermissionPresenter(this, itemOwnerExternalId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_contact_for_permission, container, false);

        everyoneGroupView = view.findViewById(R.id.add_pr_ct_everyone_group);
        contactsRecyclerView = view.findViewById(R.id.add_pr_ct_contact_list);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        everyoneGroupView.setOnClickListener(v -> presenter.onEveryoneGroupSelected());

        contactsAdapter = new FastItemAdapter<>();
        // Returning true marks the click as handled; the presenter receives the row's model.
        contactsAdapter.withOnClickListener((v, contactAdapter, contactItem, index) -> {
            presenter.onContactSelected(contactItem.getContactModel());
            return true;
        });

        // Both scroll directions are switched off, so the list itself never scrolls.
        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        contactsRecyclerView.addItemDecoration(decoration);
        contactsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        contactsRecyclerView.setAdapter(contactsAdapter);

        // Restored after the adapter is attached, in the same order that onSaveInstanceState
        // writes the state.
        contactsAdapter.withSavedInstanceState(savedInstanceState);
        presenter.onRestoreState(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast below relies on the host implementing the listener interface.
        checkActivityImplementation(SelectContactsContainerListener.class);
        containerListener = (SelectContactsContainerListener) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume; showContacts clears the adapter first, so rows are
        // not duplicated.
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each call returns the bundle to pass on, so adapter and presenter write into one chain
        // that reaches the superclass.
        outState = contactsAdapter.saveInstanceState(outState);
        outState = presenter.onSaveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showContacts(List<ContactItemModel> contacts, boolean everyoneSelected) {
        contactsAdapter.clear();
        for (ContactItemModel contact : contacts) {
            PermissionContactPickerListItem contactPickerListItem = new PermissionContactPickerListItem(contact);
            contactsAdapter.add(contactPickerListItem);
        }
        contactsAdapter.notifyAdapterDataSetChanged();
    }

    @Override
    public void setContactSelectedResult(Contact selectedContact) {
        if (containerListener != null) {
            containerListener.onContactSelectionResult(selectedContact);
        }
    }

    @Override
    public void setEveryoneSelectedResult() {
        if (containerListener != null) {
            containerListener.onEveryoneSelectionResult();
        }
    }

    @Override
    public void showEveryone(boolean visible) {
        // GONE removes the option from the layout rather than leaving a blank gap.
        everyoneGroupView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void trackVisit() {
        new TrackVisitScreenEventCommand(TrackVisitScreenEventCommand.Screen.ITEM_SELECT_MEMBER_TO_ADD_PERMISSION, null).track();
    }

}
