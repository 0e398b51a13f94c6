/*
 * Asks whether to delete one occurrence of a recurring item or all of them, then reports the
 * choice to a listener. The instance travels in the fragment arguments as a Parcelable: it is
 * wrapped in newInstance and unwrapped each time it is needed, so it survives the fragment being
 * recreated. The static show methods open at most one copy per fragment manager. Button clicks go
 * to onClick, which finds a parent fragment or activity implementing the listener interface and
 * passes it a flag plus the instance.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;
import com.welmevia.app.Const;
import com.welmevia.data.model.item.ItemInstance;
import com.welmevia.data.serialization.base.UnwrapperFactory;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.ui.base.ListenerSeeker;

public class ConfirmDeleteRecurringDialog extends BaseDialogFragment
        implements DialogInterface.OnClickListener,
        ListenerSeeker<ConfirmDeleteRecurringDialog.OnConfirmDeleteRecurringDialogListener> {
    private static final String TAG_DIALOG = "tagConfirmDeleteRecurringDialog";

    /**
     * Argument key under which newInstance stores the wrapped instance and getItemInstance reads
     * it back.
     */
    private static final String KEY_INSTANCE = "keyInstance";

    /**
     * Arguments must be set here rather than by the constructor, because the framework rebuilds
     * the fragment with the no-arg constructor and restores only its arguments.
     */
    public static ConfirmDeleteRecurringDialog newInstance(
            ItemInstance instance) {
        ConfirmDeleteRecurringDialog dialog = new ConfirmDeleteRecurringDialog();

        Bundle arguments = new Bundle();
        Parcelable instanceParcel = WrapperFactory.buildForType(ItemInstance.class)
                .wrap(instance);
        arguments.putParcelable(KEY_INSTANCE, instanceParcel);

        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Activity hosts use the support manager, so the listener search falls through to the
     * activity.
     */
    public static void show(FragmentActivity activity, ItemInstance instance) {
        show(instance, activity.getSupportFragmentManager());
    }

    /**
     * Fragment hosts use the child manager, which makes that fragment the parent found first by
     * findListener.
     */
    public static void show(Fragment fragment, ItemInstance instance) {
        show(instance, fragment.getChildFragmentManager());
    }

    private static void show(ItemInstance instance, FragmentManager manager) {
        // An existing dialog with this tag means one is already showing or pending, so a repeated
        // tap opens no second copy.
        if (manager.findFragmentByTag(TAG_DIALOG) != null) {
            return;
        }
        ConfirmDeleteRecurringDialog dialog = ConfirmDeleteRecurringDialog.newInstance(instance);
        dialog.show(manager, TAG_DIALOG);
    }

    /**
     * Precondition: the arguments were set by newInstance; otherwise getArguments returns null and
     * this call fails.
     */
    private ItemInstance getItemInstance() {
        Bundle arguments = getArguments();
        Parcelable instanceParcel = arguments.getParcelable(KEY_INSTANCE);
        return UnwrapperFactory.<ItemInstance>buildForType(ItemInstance.class).unwrap(instanceParcel);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // heap tracking
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog,
                which);
        // With no listener, the click only dismisses the dialog and nothing is deleted.
        OnConfirmDeleteRecurringDialogListener listener = findListener();
        if (listener != null) {
            switch (which) {
                // Positive carries instanceOnly true, negative carries false. The neutral cancel
                // button falls to default and reports nothing.
                case Dialog.BUTTON_POSITIVE:
                    // delete single instance
                    listener.onDeleteRecurringConfirmed(true, getItemInstance());
                    break;
                case Dialog.BUTTON_NEGATIVE:
                    // delete all instances
                    listener.onDeleteRecurringConfirmed(false, getItemInstance());
                    break;
                default:
                    break;
            }
        }
        // Runs for every button, cancel included.
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_dr_title);

        // The occurrence's combined date is formatted into the positive label so the user sees
        // which occurrence goes.
        String forDate = Const.ITEM_INSTANCE_DATE_FORMAT
                .format(getItemInstance().getDateInstanceCombined());
        builder.setPositiveButton(
                getString(R.string.dialog_dr_button_delete_instance_template, forDate), this);
        builder.setNegativeButton(R.string.dialog_dr_button_delete_all, this);
        builder.setNeutralButton(R.string.dialog_cancel, this);

        return builder.create();
    }

    @Nullable
    @Override
    public OnConfirmDeleteRecurringDialogListener findListener() {
        // The parent fragment wins over the activity; if neither implements the interface the
        // result is null.
        if (getParentFragment() != null
                && (getParentFragment() instanceof OnConfirmDeleteRecurringDialogListener)) {
            return (OnConfirmDeleteRecurringDialogListener) getParentFragment();
        }
        if (getActivity() != null
                && (getActivity() instanceof OnConfirmDeleteRecurringDialogListener)) {
            return (OnConfirmDeleteRecurringDialogListener) getActivity();
        }
        return null;
    }

    public interface OnConfirmDeleteRecurringDialogListener {
        void onDeleteRecurringConfirmed(boolean instanceOnly, ItemInstance instance);
    }
}
