/*
 * Hosts two screens in one container and returns the pick to its caller: contact choice first,
 * then permission level. The item arrives wrapped in the start intent and is unwrapped only on a
 * fresh start, and just its owner's external id is handed to the contact fragment. Each fragment
 * reports back through the listener interfaces this class implements, and those callbacks either
 * swap fragments or finish with a result. A back stack listener keeps the toolbar title in step
 * with whichever fragment sits in the container.
 */
package com.welmevia.ui.permission.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welmevia.R;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.serialization.base.UnwrapperFactory;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.ui.base.BaseActivity;

import org.parceler.Parcels;

/**
 * Container for adding a permission to an item.
 * First shows the screen for selecting a contact or the everyone group
 * to share the item with, then the screen for selecting a permission level.
 * Finishes with the result once a permission level is selected.
 */
public class PermissionAddingActivity extends BaseActivity
        implements SelectPermissionLevelContainerListener,
        SelectContactsContainerListener {

    /**
     * Key under which callers read the wrapped PermissionsAddingResult from the result intent.
     */
    public static final String RESULT_EXTRA_PERMISSION_ADDING = "permission_adding";
    private static final String EXTRA_ITEM = "item";

    /**
     * The item may be null; it is wrapped with the serialization wrapper for Item and cast to
     * Parcelable, and onCreate unwraps it with the matching unwrapper under the same key.
     */
    public static Intent getStartIntent(@NonNull Context context, @Nullable Item item) {
        Intent intent = new Intent(context, PermissionAddingActivity.class);
        intent.putExtra(
                EXTRA_ITEM,
                (android.os.Parcelable)WrapperFactory.buildForType(Item.class).wrap(item)
        );
        return intent;
    }

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_permissions);

        toolbar = findViewById(R.id.add_pr_toolbar);
        initTitleController();
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // On recreation the fragment manager restores the shown fragment itself, so the first
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            Item item = (Item) UnwrapperFactory.buildForType(Item.class).unwrap(getIntent().getParcelableExtra(EXTRA_ITEM));
            // Not put on the back stack, so it stays beneath the level screen and popping the
            // stack returns to it.
            showContactSelection(item, false);
        }
    }

    private void initTitleController() {
        // Set directly because the listener below fires only on back stack changes, and the first
        // fragment is committed without one.
        toolbar.setTitle(R.string.add_pr_ct_title);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Reads whichever fragment is in the container after the change and picks its title;
            // any other fragment clears the title.
            Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.sh_add_container);
            if (topFragment instanceof SelectPermissionLevelFragment) {
                toolbar.setTitle(R.string.add_pr_title);
            } else if (topFragment instanceof SelectContactsForPermissionFragment) {
                toolbar.setTitle(R.string.add_pr_ct_title);
            } else {
                toolbar.setTitle("");
            }
        });
    }

    /**
     * @param principal              person whom to give permission
     * @param everyoneIsPrincipal    {@code true} if permission principal is everyone group,
     *                               {@code false} otherwise
     * @param wantToAddToBackStack   if the new fragment need to be added to back stack
     */
    private void showPermissionSelection(@Nullable Contact principal, boolean everyoneIsPrincipal,
            boolean wantToAddToBackStack) {
        Fragment selectPermissionLevelFragment;
        // A non-null contact wins over the everyone flag; with neither, no fragment can be built
        // and the call throws.
        if (principal != null) {
            selectPermissionLevelFragment = SelectPermissionLevelFragment.newInstance(
                    principal,
                    false
            );
        } else if (everyoneIsPrincipal) {
            selectPermissionLevelFragment = SelectPermissionLevelFragment.newInstance(
                    true,
                    false
            );
        } else {
            throw new IllegalArgumentException("This fragment requires someone to select " +
                    "permission level for");
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(
                R.id.sh_add_container,
                selectPermissionLevelFragment
        );
        // Only these transitions animate and join the back stack, which the title listener and
        // onPermissionAddingExit rely on.
        if (wantToAddToBackStack) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * @param item                   item whose owner is excluded from the contacts
     * @param wantToAddToBackStack   if fragment need to be added to back stack
     */
    private void showContactSelection(@Nullable Item item, boolean wantToAddToBackStack) {
        // Stays null when no item was passed; the fragment then stores 0 in its arguments instead.
        Long itemOwnerId = null;
        if (item != null) {
            itemOwnerId = item.getUserExternalId();
        }
        SelectContactsForPermissionFragment fragment =
                SelectContactsForPermissionFragment.newInstance(itemOwnerId);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.sh_add_container, fragment);
        if (wantToAddToBackStack) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Both selection callbacks push the level screen onto the back stack, so back returns to the
     * contact list.
     */
    @Override
    public void onContactSelectionResult(Contact contact) {
        showPermissionSelection(contact, false, true);
    }

    /**
     * The everyone group has no contact, so null is passed with the everyone flag set.
     */
    @Override
    public void onEveryoneSelectionResult() {
        showPermissionSelection(null, true, true);
    }

    @Override
    public void onPermissionAddingResult(String selectedPrincipalExternalId, int selectedPermissionLevel) {
        // Parcels.wrap turns the plain result object into its Parcelable wrapper so it can travel
        // in the intent extra.
        setResult(RESULT_OK, new Intent().putExtra(
                RESULT_EXTRA_PERMISSION_ADDING,
                Parcels.wrap(new PermissionsAddingResult(selectedPrincipalExternalId, selectedPermissionLevel))
        ));

        finish();
    }

    @Override
    public void onPermissionRemovedResult(String principalExternalId) {
        // not required in this screen
    }

    @Override
    public void onPermissionAddingExit() {
        // if the permission level screen is shown, go back to contacts
        Fragment topFragment = getSupportFragmentManager().findFragmentById(R.id.sh_add_container);
        // Only the level screen is popped; if the contact list is on top the call does nothing and
        // the activity stays open.
        if (topFragment instanceof SelectPermissionLevelFragment) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
