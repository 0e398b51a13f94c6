/*
 * Binds the progress-dialog layout, a LinearLayout holding one required TextView for the message.
 * inflate creates the view tree and delegates to bind, which looks up the message view by id and
 * returns a binding. If that view is absent, bind throws a NullPointerException carrying the id's
 * resource name.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class LayoutProgresDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView progressDialogMessage;

    private LayoutProgresDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView progressDialogMessage) {
        this.rootView = rootView;
        this.progressDialogMessage = progressDialogMessage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgresDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgresDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; when attachToParent is true the view is added
        // below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_progres_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgresDialogBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw. id keeps the value of
        // the lookup that failed, here progress_dialog_message.
        missingId: {
            id = R.id.progress_dialog_message;
            TextView progressDialogMessage = (TextView) rootView.findViewById(id);
            if (progressDialogMessage == null) {
                break missingId;
            }

            // Succeeds only when the root really is a LinearLayout; otherwise the cast throws a
            // ClassCastException.
            return new LayoutProgresDialogBinding((LinearLayout) rootView, progressDialogMessage);
        }
        // Converts the failing id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
