/*
 * Binds a permission level row: it inflates list_item_permission_level and holds its
 * RelativeLayout root together with a description, an icon and a title found by id. bind searches
 * for them in that order. The first one that is absent ends the search, and the
 * NullPointerException it throws names that view's resource.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ListItemPermissionLevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addPerPermissionDescription;

    @NonNull
    public final ImageView addPerPermissionIcon;

    @NonNull
    public final TextView addPerPermissionTitle;

    private ListItemPermissionLevelBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView addPerPermissionDescription, @NonNull ImageView addPerPermissionIcon,
            @NonNull TextView addPerPermissionTitle) {
        this.rootView = rootView;
        this.addPerPermissionDescription = addPerPermissionDescription;
        this.addPerPermissionIcon = addPerPermissionIcon;
        this.addPerPermissionTitle = addPerPermissionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPermissionLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPermissionLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent by hand when attachToParent is true.
        // parent must then be non-null, or addView throws.
        View root = inflater.inflate(R.layout.list_item_permission_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPermissionLevelBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break always leaves the id of the missing view
        // for the message built after this block.
        missingId: {
            id = R.id.add_per_permission_description;
            TextView addPerPermissionDescription = rootView.findViewById(id);
            if (addPerPermissionDescription == null) {
                break missingId;
            }

            id = R.id.add_per_permission_icon;
            ImageView addPerPermissionIcon = rootView.findViewById(id);
            if (addPerPermissionIcon == null) {
                break missingId;
            }

            id = R.id.add_per_permission_title;
            TextView addPerPermissionTitle = rootView.findViewById(id);
            if (addPerPermissionTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all three lookups succeed. A root of
            // another type throws ClassCastException here.
            return new ListItemPermissionLevelBinding((RelativeLayout) rootView,
                    addPerPermissionDescription, addPerPermissionIcon, addPerPermissionTitle);
        }
        // getResourceName converts the stored id into its resource name, which is appended to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
