/*
 * Binds a license row: it inflates list_item_license and pairs its CheckableRelativeLayout root
 * with the one title TextView found by id. A missing title ends bind with a NullPointerException
 * that carries the id's resource name.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.CheckableRelativeLayout;

public final class ListItemLicenseBinding implements ViewBinding {
    @NonNull
    private final CheckableRelativeLayout rootView;

    @NonNull
    public final TextView liLTitle;

    private ListItemLicenseBinding(@NonNull CheckableRelativeLayout rootView,
            @NonNull TextView liLTitle) {
        this.rootView = rootView;
        this.liLTitle = liLTitle;
    }

    @Override
    @NonNull
    public CheckableRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added to parent only when asked.
        // Asking with a null parent throws in addView.
        View root = inflater.inflate(R.layout.list_item_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLicenseBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the error path, with id still set to the view that was
        // not found.
        missingId: {
            id = R.id.li_l_title;
            TextView liLTitle = rootView.findViewById(id);
            if (liLTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CheckableRelativeLayout. Any other root type
            // throws ClassCastException.
            return new ListItemLicenseBinding((CheckableRelativeLayout) rootView, liLTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
