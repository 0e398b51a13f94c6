/*
 * Dialog base whose show helpers do nothing when the activity is null or the fragment manager is
 * destroyed or has saved its state. Committing the show transaction in those states would throw
 * IllegalStateException.
 */
package com.welmevia.ui.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    protected static void show(AppCompatActivity activity, DialogFragment dialog) {
        show(activity, dialog, null);
    }

    protected static void show(AppCompatActivity activity, DialogFragment dialog, String tag) {
        if (null == activity) return;
        // The tag may be null and is passed unchanged to DialogFragment.show.
        BaseDialogFragment.show(dialog, activity.getSupportFragmentManager(), tag);
    }

    protected static void show(DialogFragment dialog, FragmentManager manager, String tag) {
        if (manager.isDestroyed() || manager.isStateSaved()) return;
        dialog.show(manager, tag);
    }

    public void show(FragmentManager manager) {
        if (manager.isDestroyed() || manager.isStateSaved()) return;
        show(manager, null);
    }
}
