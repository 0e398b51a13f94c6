/*
 * Shows a delete confirmation whose title is the given message, with two buttons. The message id
 * and marker are kept in the fragment arguments, so they survive recreation. Only the positive
 * button reports back: it hands the id and marker to a listener, looked for first on the parent
 * fragment and then on the host activity. The static show helpers choose the fragment manager and
 * do nothing when a dialog with this tag is already there.
 */
package com.welmevia.ui.team.chat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welmevia.R;
import com.welmevia.ui.base.ListenerSeeker;
import com.welmevia.ui.dialog.BaseDialogFragment;

/**
 * Dialog that asks to confirm deleting a message
 */
public class ConfirmDeleteMessageDialog extends BaseDialogFragment implements
        DialogInterface.OnClickListener,
        ListenerSeeker<ConfirmDeleteMessageDialog.OnConfirmDeleteDialogListener> {

    /**
     * Argument keys; the values travel in the arguments Bundle rather than in fields because the
     * fragment may be recreated from that Bundle alone.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID = "keyId";
    private static final String KEY_MARKER = "keyMarker";
    private static final String TAG_DIALOG = "tagConfirmDeleteDialog";

    /**
     * Implemented by the hosting fragment or activity; it is called only when deletion is
     * confirmed.
     */
    public interface OnConfirmDeleteDialogListener {

        void onDeleteConfirmed(String id, String marker);
    }

    public static ConfirmDeleteMessageDialog newInstance(@NonNull CharSequence message, String id, String marker) {
        ConfirmDeleteMessageDialog dialog = new ConfirmDeleteMessageDialog();

        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_TITLE, message);
        bundle.putString(KEY_ID, id);
        // id and marker may be null; the Bundle keeps null and the listener then receives null.
        bundle.putString(KEY_MARKER, marker);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static void show(@NonNull FragmentActivity context, @NonNull CharSequence message, String id, String marker) {
        FragmentManager manager = context.getSupportFragmentManager();
        show(manager, message, id, marker);
    }

    public static void show(@NonNull Fragment context, @NonNull CharSequence message, String id, String marker) {
        // Using the child manager makes the calling fragment this dialog's parent fragment, which
        // findListener checks first.
        FragmentManager manager = context.getChildFragmentManager();
        show(manager, message, id, marker);
    }

    private static void show(@NonNull FragmentManager manager, @NonNull CharSequence message, String id, String marker) {
        // The tag lookup only sees this manager, so a dialog shown through the activity's manager
        // does not block one shown through a fragment's child manager.
        if (manager.findFragmentByTag(TAG_DIALOG) != null) {//prevent opening of multiple dialog
            return;
        }
        ConfirmDeleteMessageDialog dialog = newInstance(message, id, marker);
        dialog.show(manager, TAG_DIALOG);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button has this listener; the negative button gets null, which just
        // closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            OnConfirmDeleteDialogListener listener = findListener();
            if (listener != null) {
                listener.onDeleteConfirmed(getArguments().getString(KEY_ID), getArguments().getString(KEY_MARKER));
            }
            // Dismisses even when no listener was found, in which case the confirmation is
            // dropped. Allowing state loss avoids the exception that dismiss throws after the
            // host's state is saved.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public OnConfirmDeleteDialogListener findListener() {
        // The parent fragment wins over an activity that also implements the listener.
        if (getParentFragment() != null && getParentFragment() instanceof OnConfirmDeleteDialogListener) {
            return (OnConfirmDeleteDialogListener) getParentFragment();
        } else if (getActivity() != null && getActivity() instanceof OnConfirmDeleteDialogListener) {
            return (OnConfirmDeleteDialogListener) getActivity();
        }
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog's title, and so its message, is read back from the arguments.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        dialog.setTitle(getArguments().getCharSequence(KEY_TITLE));

        dialog.setNegativeButton(R.string.dialog_cancel, null);
        dialog.setPositiveButton(R.string.dialog_delete_button, this);
        return dialog.create();
    }
}
