/*
 * Hosts the permission-level picker for either one contact or the everyone group, depending on
 * which factory method built its arguments. onCreate builds the presenter from those arguments,
 * onViewCreated wires the level list and hands saved state to the presenter, and onResume calls
 * start so the presenter fills the list, name and menu. Level taps and the remove menu item go to
 * the presenter, which calls back into the View methods here. Those methods pass results and exit
 * on to the hosting activity, which acts as SelectPermissionLevelContainerListener.
 */
package com.welmevia.ui.permission.add;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmevia.R;
import com.welmevia.app.analytics.TrackablePage;
import com.welmevia.app.analytics.event.TrackVisitScreenEventCommand;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.serialization.base.UnwrapperFactory;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.databinding.FragmentAddPermissionsBinding;
import com.welmevia.ui.base.BaseFragment;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPermissionLevelFragment extends BaseFragment implements SelectPermissionLevelContract.View, TrackablePage {

    /**
     * Argument keys; KEY_CONTACT and KEY_EVERYONE_SELECTED are alternatives, and createPresenter
     * checks the contact first.
     */
    private static final String KEY_CONTACT = "contact";
    private static final String KEY_ALLOW_REMOVING = "allow_removing";
    private static final String KEY_EVERYONE_SELECTED = "everyone_selected";

    private SelectPermissionLevelContract.Presenter presenter;
    private FastItemAdapter<PermissionLevelListItem> permissionsAdapter;
    private FragmentAddPermissionsBinding binding;
    private SelectPermissionLevelContainerListener containerListener;

    /**
     * Builds the fragment for one contact; the contact is wrapped into a Parcelable so it fits in
     * the arguments Bundle and is unwrapped again in createPresenter.
     */
    public static SelectPermissionLevelFragment newInstance(@NonNull Contact selectedContact, boolean allowRemoving) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_CONTACT, WrapperFactory.buildForType(Contact.class).wrap(selectedContact));
        args.putBoolean(KEY_ALLOW_REMOVING, allowRemoving);
        SelectPermissionLevelFragment fragment = new SelectPermissionLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment without a contact; everyoneSelected must be true, otherwise
     * createPresenter finds no target and throws.
     */
    public static SelectPermissionLevelFragment newInstance(boolean everyoneSelected, boolean allowRemoving) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_EVERYONE_SELECTED, everyoneSelected);
        args.putBoolean(KEY_ALLOW_REMOVING, allowRemoving);
        SelectPermissionLevelFragment fragment = new SelectPermissionLevelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackVisit();
        // The presenter is created here because onViewCreated and onResume, which run later, both
        // call into it.
        presenter = createPresenter();
    }

    @Override
    public SelectPermissionLevelContract.Presenter createPresenter() {
        // A contact argument wins over the everyone flag; with neither present, an
        // IllegalArgumentException stops creation.
        Contact contactToAddPermission = null;
        Parcelable contactParcelable = getArguments().getParcelable(KEY_CONTACT);
        if (contactParcelable != null) {
            contactToAddPermission = (Contact) UnwrapperFactory.buildForType(Contact.class).unwrap(contactParcelable);
        }
        SelectPermissionLevelPresenter.AllowRemovingBuilder builder = SelectPermissionLevelPresenter.builder()
                .view(this)
                .allowRemoving(getArguments().getBoolean(KEY_ALLOW_REMOVING));

        if (contactToAddPermission != null) {
            return builder.selectedContact(contactToAddPermission).build();
        } else if (getArguments().getBoolean(KEY_EVERYONE_SELECTED)) {
            return builder.everyoneSelected().build();
        } else {
            throw new IllegalArgumentException("This fragment requires someone to select permission level for");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_permissions, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        permissionsAdapter = new FastItemAdapter<>();
        // Each tapped row passes its level code to the presenter; returning true marks the click
        // as handled.
        permissionsAdapter.withOnClickListener((view1, adapter, item, position) -> {
            presenter.onPermissionLevelSelected(item.getPermissionLevel());
            return true;
        });
        binding.addPerPermissionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.addPerPermissionList.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.addPerPermissionList.addItemDecoration(itemDecoration);
        binding.addPerPermissionList.setAdapter(permissionsAdapter);
        // Restoring may report again a level chosen before recreation; containerListener is
        // already set because onAttach runs before the view is created.
        presenter.onRestoreState(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // All results and the exit call go to the hosting activity, so it is kept as the listener.
        checkActivityImplementation(SelectPermissionLevelContainerListener.class);
        containerListener = (SelectPermissionLevelContainerListener) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so levels, name and menu visibility are pushed again each
        // time the screen comes back.
        presenter.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter adds its level, contact id and everyone flag to outState before the super
        // call saves it.
        super.onSaveInstanceState(presenter.onSaveState(outState));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only called while setHasOptionsMenu is true, which showDeletePermission and
        // hideDeletePermission switch.
        inflater.inflate(R.menu.permission_level, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The remove item asks the presenter to report removal; the super result is still
        // returned.
        if (item.getItemId() == R.id.add_per_remove_sharing) {
            presenter.onPermissionDeleteSelected();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDeletePermission() {
        setHasOptionsMenu(true);
    }

    @Override
    public void hideDeletePermission() {
        setHasOptionsMenu(false);
    }

    @Override
    public void showPermissionLevels(@NonNull List<Integer> levels) {
        // Each level code becomes one row; setNewList replaces the rows shown before, so repeated
        // start calls do not duplicate them.
        List<PermissionLevelListItem> availableLevels = new ArrayList<>();
        for (int level : levels) {
            availableLevels.add(new PermissionLevelListItem(getContext(), level));
        }
        permissionsAdapter.setNewList(availableLevels);
    }

    @Override
    public void showSelectedContactName(@NonNull ContactItemModel contact) {
        showSelectedName(contact.getContactName());
    }

    @Override
    public void showEveryoneSelectedName() {
        showSelectedName(getString(R.string.add_pr_everyone_group));
    }

    private void showSelectedName(String name) {
        // Contact names and the everyone label share one template string.
        binding.addPerSelectedContactsName.setText(getString(R.string.add_pr_selected_contact_template, name));
    }

    @Override
    public void setPermissionRemovedResult(@NonNull String selectedContactId) {
        // containerListener is null until onAttach runs, so a result reported before attachment is
        // dropped.
        if (containerListener != null) {
            containerListener.onPermissionRemovedResult(selectedContactId);
        }
    }

    @Override
    public void setPermissionLevelResult(@NonNull String selectedContactId, int selectedLevel) {
        if (containerListener != null) {
            containerListener.onPermissionAddingResult(selectedContactId, selectedLevel);
        }
    }

    @Override
    public void exit() {
        if (containerListener != null) {
            containerListener.onPermissionAddingExit();
        }
    }

    @Override
    public void trackVisit() {
        // Records the screen visit; called from onCreate.
        new TrackVisitScreenEventCommand(
            TrackVisitScreenEventCommand.Screen.ITEM_SELECT_MEMBER_PERMISSION_LEVEL, null).track();
    }
}
