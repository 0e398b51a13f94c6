/*
 * Shows an alert explaining that the current user may not perform an action on an item. The static
 * check asks the item's permission object, and only on refusal opens the dialog with the action,
 * owner external id and project flag packed into arguments. When the dialog is built, the owner id
 * is resolved to a contact name and the action is mapped to a label string, and both fill a
 * project or item message template. The repository is set in onCreate, which the fragment
 * lifecycle runs before onCreateDialog reads it.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.model.item.ItemAction;
import com.welmevia.data.repository.DaoRepository;
import com.welmevia.data.repository.criteria.contact.ContactByExternalIdQuery;
import com.welmevia.ui.base.BaseActivity;

public class NotPermittedDialogFragment extends BaseDialogFragment {

    private static final String KEY_ACTION = "keyAction";
    private static final String KEY_OWNER_ID = "keyOwnerId";
    private static final String KEY_IS_PROJECT = "keyIsProject";

    private DaoRepository<Contact> contactsRepository;

    /**
     * Returns the permission result so a caller can write if (!checkActionPermitted(...)) return;
     * showing the dialog is a side effect of a false result only.
     */
    public static boolean checkActionPermitted(BaseActivity activity, ItemAction action,
                                               Item item) {
        boolean isPermitted = item.getCurrentUserPermission().isActionPermitted(action);
        if (!isPermitted) {
            NotPermittedDialogFragment.show(activity, action, item);
        }
        return isPermitted;
    }

    public static void show(BaseActivity activity, ItemAction action, Item item) {
        NotPermittedDialogFragment fragment = new NotPermittedDialogFragment();

        // Only the action, owner id and project flag are stored, not the item itself, so the
        // arguments stay small and survive fragment re-creation.
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_ACTION, action);
        arguments.putLong(KEY_OWNER_ID, item.getUserExternalId());
        arguments.putBoolean(KEY_IS_PROJECT, item.isProject());
        fragment.setArguments(arguments);

        BaseDialogFragment.show(activity, fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactsRepository = Injection.provideContactsRepository();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.d_np_title)
                .setMessage(getMessage())
                .setPositiveButton(R.string.dialog_ok, null)
                .create();
    }

    private String getMessage() {
        // Neither key has a default, so a missing owner id reads as 0 and a missing flag as false,
        // which selects the item template.
        long ownerId = getArguments().getLong(KEY_OWNER_ID);
        boolean isProject = getArguments().getBoolean(KEY_IS_PROJECT);
        Contact contact = contactsRepository.query(new ContactByExternalIdQuery(ownerId));
        // Falls back to a generic owner label when no contact matches the external id. For
        // example, denying Comment on a project whose owner is not stored gives the project
        // template filled with the comment label and the default owner.
        String ownerName = getString(R.string.d_np_default_owner);
        if (contact != null) {
            ownerName = contact.toString();
        }

        int patternResId = isProject
                ? R.string.a_ie_project_action_denied_message_template
                : R.string.a_ie_item_action_denied_message_template;
        // The template takes the action label first and the owner name second.
        return getString(patternResId, getString(getActionResId()), ownerName);
    }

    private int getActionResId() {
        // A null or unlisted action falls through to the default label.
        ItemAction action = (ItemAction) getArguments().getSerializable(KEY_ACTION);
        if (action != null) {
            switch (action) {
                case Track:
                    return R.string.d_np_action_track;
                case Comment:
                    return R.string.d_np_action_comment;
                case Modify:
                    return R.string.d_np_action_modify;
                case CompleteAssign:
                    return R.string.d_np_action_complete;
                case Archive:
                    return R.string.d_np_action_archive;
                case Restore:
                    return R.string.d_np_action_restore;
                case View:
                    return R.string.d_np_action_view;
                case 	Share:
                    return R.string.d_np_action_share;
                case 	Assign:
                    return R.string.d_np_action_assign;
                case 	Delete:
                    return R.string.d_np_action_delete;
                // Adding attachments, changing permissions and adding sub-items all reuse the
                // modify label rather than having their own.
                case 	AddAttachment:
                    return R.string.d_np_action_modify;
                case 	ChangePermissions:
                    return R.string.d_np_action_modify;
                case 	AddSubItem:
                    return R.string.d_np_action_modify;
                case    CreateItemAtProject:
                    return R.string.d_np_action_create_item_at_project;
            }
        }
        return R.string.d_np_action_default;
    }
}
