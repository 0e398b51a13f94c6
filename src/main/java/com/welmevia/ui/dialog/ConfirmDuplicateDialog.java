/*
 * Asks the user to confirm duplicating the item with a given id, and hands that id to a listener
 * on confirmation. The id is stored as a long in the fragment arguments, so it survives
 * recreation. The static show methods open at most one copy per fragment manager. Only the
 * positive button is wired to onClick, which finds a parent fragment or activity implementing the
 * listener interface.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.ui.base.ListenerSeeker;

public class ConfirmDuplicateDialog extends BaseDialogFragment
        implements DialogInterface.OnClickListener,
        ListenerSeeker<ConfirmDuplicateDialog.OnConfirmDuplicateDialogListener> {
    private static final String TAG_DIALOG = "tagConfirmDuplicateDialog";

    /**
     * Argument key for the item id; read back only when the positive button is pressed.
     */
    private static final String KEY_ID = "keyId";

    public static ConfirmDuplicateDialog newInstance(long id) {
        ConfirmDuplicateDialog dialog = new ConfirmDuplicateDialog();

        Bundle arguments = new Bundle();
        arguments.putLong(KEY_ID, id);
        dialog.setArguments(arguments);

        return dialog;
    }

    public static void show(@NonNull FragmentActivity activity, long id) {
        FragmentManager manager = activity.getSupportFragmentManager();
        show(manager, id);
    }

    public static void show(@NonNull Fragment fragment, long id) {
        FragmentManager manager = fragment.getChildFragmentManager();
        show(manager, id);
    }

    /**
     * If a dialog with this tag is already present, the call does nothing, so quick repeated taps
     * give one dialog.
     */
    private static void show(@NonNull FragmentManager manager, long id) {
        if (manager.findFragmentByTag(TAG_DIALOG) != null) {
            return;
        }

        ConfirmDuplicateDialog confirmDuplicateDialog = ConfirmDuplicateDialog.newInstance(id);
        confirmDuplicateDialog.show(manager, TAG_DIALOG);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // heap tracking
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog,
                which);
        // Only the positive button reaches here, because cancel is built with a null listener and
        // just closes the dialog.
        if (which == Dialog.BUTTON_POSITIVE) {
            OnConfirmDuplicateDialogListener listener = findListener();
            if (listener != null) {
                // A missing listener means the confirmation is dropped silently, but the dialog
                // still closes.
                listener.onDuplicateConfirmed(getArguments().getLong(KEY_ID));
            }
            // dismissAllowingStateLoss keeps the dismissal from throwing if the host's state has
            // already been saved when the callback runs.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public OnConfirmDuplicateDialogListener findListener() {
        // The parent fragment is checked before the activity, so a fragment host that implements
        // the interface receives the callback.
        if (getParentFragment() != null
                && (getParentFragment() instanceof OnConfirmDuplicateDialogListener)) {
            return (OnConfirmDuplicateDialogListener) getParentFragment();
        }
        if (getActivity() != null
                && (getActivity() instanceof OnConfirmDuplicateDialogListener)) {
            return (OnConfirmDuplicateDialogListener) getActivity();
        }
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_duplicate_item);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        builder.setPositiveButton(R.string.dialog_duplicate_button, this);
        return builder.create();
    }

    public interface OnConfirmDuplicateDialogListener {
        void onDuplicateConfirmed(long itemId);
    }
}
