/*
 * Confirmation dialog for completing an item. The item travels through the arguments as a
 * Parcelable made by WrapperFactory and is unwrapped when OK is pressed. The item controller then
 * completes it, sending of pending changes is requested, an analytics event is tracked, sound and
 * vibration play, and the first listener found is told. Cancel has no handler and only closes the
 * dialog.
 */
package com.welmevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Preconditions;
import com.heapanalytics.android.internal.HeapInternal;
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

public class CompleteItemDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener,
        ListenerSeeker<OnItemCompleteListener> {
    public static final String TAG = "completeItemDialogFragment";
    private static final String KEY_ITEM = "keyItem";

    private SyncManager syncManager;

    {
        // An instance initializer, so the sync manager is also set when the framework recreates
        // the fragment through its no-argument constructor.
        syncManager = Injection.provideSyncManager();
    }

    public static CompleteItemDialogFragment newInstance(Item item) {
        CompleteItemDialogFragment dialog = new CompleteItemDialogFragment();
        Bundle args = new Bundle();
        Parcelable parcelable = WrapperFactory.buildForType(Item.class).wrap(item);
        args.putParcelable(KEY_ITEM, parcelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Bundle args = getArguments();
            // Missing arguments or a missing item parcel end the click silently, while an unwrap
            // that yields null makes checkNotNull throw NullPointerException.
            if (null == args) return;
            Parcelable parcelable = args.getParcelable(KEY_ITEM);
            if (null == parcelable) return;

            Item item = (Item) UnwrapperFactory.buildForType(Item.class).unwrap(parcelable);

            Preconditions.checkNotNull(item);

            new ItemControllerFactory().buildForItem(item).complete();

            // Runs after complete, so the send request follows the change to the item.
            syncManager.requestSendOfPendingChanges();

            TrackItemActionEventCommand action =
                    new TrackItemActionEventCommand(item.getCategory(), TrackItemActionEventCommand.ItemAction.COMPLETE);
            action.track();

            SoundPoolHelper.getInstance().playActionSound();

            SystemHelper.playVibration();

            // The listener is told last, after the completion and all its side effects.
            OnItemCompleteListener listener = findListener();
            if (null != listener) listener.onItemCompleted(item);
        }
    }

    @Nullable
    @Override
    public OnItemCompleteListener findListener() {
        // Checks the parent fragment and then the activity; unlike the assignee picker, the target
        // fragment is not checked.
        if ((getParentFragment() != null) && (getParentFragment() instanceof OnItemCompleteListener)) {
            return (OnItemCompleteListener) getParentFragment();
        } else if ((getActivity() != null) && (getActivity() instanceof OnItemCompleteListener)) {
            return (OnItemCompleteListener) getActivity();
        }
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment itself handles the OK button through its onClick.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_complete_item)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_ok, this)
                .create();
    }
}
