/*
 * Confirms restoring an item and, on OK, restores it locally, asks the sync manager to send
 * pending changes, records an analytics event, plays a sound and vibration, and notifies a
 * listener. The item is carried in arguments as a parcelable wrapper and unwrapped only when OK is
 * pressed.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Preconditions;
import com.welmevia.R;
import com.welmevia.app.Injection;
import com.welmevia.app.analytics.event.TrackItemActionEventCommand;
import com.welmevia.data.controller.ItemControllerFactory;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.serialization.base.UnwrapperFactory;
import com.welmevia.data.serialization.base.WrapperFactory;
import com.welmevia.data.sync.SyncManager;
import com.welmevia.helper.SoundPoolHelper;
import com.welmevia.helper.SystemHelper;
import com.welmevia.ui.base.ListenerSeeker;

public class RestoreItemDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener,
        ListenerSeeker<OnItemRestoreListener> {

    public static final String TAG = "restoreItemDialogFragment";

    private static final String KEY_ITEM = "keyItem";

    private SyncManager syncManager;

    /**
     * The sync manager comes from the injector in the constructor, so instances re-created by the
     * system get one too.
     */
    public RestoreItemDialogFragment() {
        syncManager = Injection.provideSyncManager();
    }

    public static RestoreItemDialogFragment newInstance(Item item) {
        RestoreItemDialogFragment f = new RestoreItemDialogFragment();
        Bundle b = new Bundle();
        // Item is wrapped into a parcelable form because the arguments bundle needs a parcelable
        // value.
        b.putParcelable(KEY_ITEM, WrapperFactory.buildForType(Item.class).wrap(item));
        f.setArguments(b);
        return f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel is registered with a null listener, so only the positive button reaches this
        // method.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Item item = (Item) UnwrapperFactory.buildForType(Item.class).unwrap(getArguments().getParcelable(KEY_ITEM));
            // Fails fast with an exception instead of restoring nothing when the stored item could
            // not be unwrapped.
            Preconditions.checkNotNull(item);

            // The local restore runs before the sync request so that the pending change already
            // exists when sending is requested.
            new ItemControllerFactory().buildForItem(item).restore();
            syncManager.requestSendOfPendingChanges();

            new TrackItemActionEventCommand(item.getCategory(), TrackItemActionEventCommand.ItemAction.RESTORE).track();

            SoundPoolHelper.getInstance().playActionSound();
            SystemHelper.playVibration();

            OnItemRestoreListener listener = findListener();
            if (listener != null) {
                listener.onItemRestored(item);
            }
        }
    }

    @Nullable
    @Override
    public OnItemRestoreListener findListener() {
        // A parent fragment that implements the listener wins over the activity; with neither, the
        // restore still happens but nobody is told.
        if (getParentFragment() != null && getParentFragment() instanceof OnItemRestoreListener) {
            return (OnItemRestoreListener) getParentFragment();

        } else if (getActivity() != null && getActivity() instanceof OnItemRestoreListener) {
            return (OnItemRestoreListener) getActivity();
        }

        return null;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_restore_item)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_ok, this)
                .create();
    }
}
