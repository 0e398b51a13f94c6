/*
 * Asks the user to confirm throwing away unsaved changes and reports OK or Cancel to the hosting
 * activity. It is shown only through an activity's support fragment manager, once per manager,
 * checked by tag. The click handler casts the activity to the listener interface, so any host
 * activity must implement it.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;

public class ConfirmLoseChangesDialog extends BaseDialogFragment
        implements DialogInterface.OnClickListener {

    private static final String TAG_DIALOG = "tagConfirmLoseChanges";

    public interface OnConfirmLoseChangesListener {
        void onConfirmLoseChanges();
        void onCancelLoseChanges();
    }

    public static ConfirmLoseChangesDialog newInstance() {
        return new ConfirmLoseChangesDialog();
    }

    /**
     * A dialog already found under this tag means one is showing, so the call returns without
     * adding another.
     */
    public static void show(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TAG_DIALOG) != null) {
            return;
        }
        ConfirmLoseChangesDialog dialog = ConfirmLoseChangesDialog.newInstance();
        dialog.show(fragmentManager, TAG_DIALOG);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // heap tracking
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog,
                which);
        // Positive maps to onConfirmLoseChanges and negative to onCancelLoseChanges. The cast
        // fails with ClassCastException if the activity does not implement the interface.
        if (which == Dialog.BUTTON_POSITIVE) {
            ((OnConfirmLoseChangesListener)getActivity()).onConfirmLoseChanges();
            dismiss();
        } else if (which == Dialog.BUTTON_NEGATIVE) {
            ((OnConfirmLoseChangesListener)getActivity()).onCancelLoseChanges();
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_confirm_lose_changes);

        // Both buttons route to this class's onClick, unlike dialogs that give cancel a null
        // listener.
        builder.setNegativeButton(R.string.dialog_cancel, this);
        builder.setPositiveButton(R.string.dialog_ok, this);

        return builder.create();
    }
}
