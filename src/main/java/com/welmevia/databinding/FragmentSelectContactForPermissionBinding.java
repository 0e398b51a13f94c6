/*
 * Holds typed references to the views of the contact-selection layout, whose root is a
 * NestedScrollView. inflate loads the layout detached, optionally adds it to the parent, and calls
 * bind. bind looks up the contact list, the avatar, the group and the group name in that order.
 * All four are required, and the first missing one aborts bind with a NullPointerException naming
 * its id.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class FragmentSelectContactForPermissionBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView addPrCtContactList;

    @NonNull
    public final ImageView addPrCtEveryoneAvatar;

    @NonNull
    public final LinearLayout addPrCtEveryoneGroup;

    @NonNull
    public final TextView addPrCtGroupName;

    private FragmentSelectContactForPermissionBinding(
            @NonNull NestedScrollView rootView,
            @NonNull RecyclerView addPrCtContactList,
            @NonNull ImageView addPrCtEveryoneAvatar,
            @NonNull LinearLayout addPrCtEveryoneGroup,
            @NonNull TextView addPrCtGroupName
    ) {
        this.rootView = rootView;
        this.addPrCtContactList = addPrCtContactList;
        this.addPrCtEveryoneAvatar = addPrCtEveryoneAvatar;
        this.addPrCtEveryoneGroup = addPrCtEveryoneGroup;
        this.addPrCtGroupName = addPrCtGroupName;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectContactForPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root's layout params are not resolved against a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectContactForPermissionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflated detached and then added by hand. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_contact_for_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectContactForPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break carries the first missing view's id. If both
        // the avatar and the group name are absent, for example, the message names
        // add_pr_ct_everyone_avatar.
        missingId: {
            id = R.id.add_pr_ct_contact_list;
            RecyclerView addPrCtContactList = (RecyclerView) rootView.findViewById(id);
            if (addPrCtContactList == null) {
                break missingId;
            }

            id = R.id.add_pr_ct_everyone_avatar;
            ImageView addPrCtEveryoneAvatar = (ImageView) rootView.findViewById(id);
            if (addPrCtEveryoneAvatar == null) {
                break missingId;
            }

            id = R.id.add_pr_ct_everyone_group;
            LinearLayout addPrCtEveryoneGroup = (LinearLayout) rootView.findViewById(id);
            if (addPrCtEveryoneGroup == null) {
                break missingId;
            }

            id = R.id.add_pr_ct_group_name;
            TextView addPrCtGroupName = (TextView) rootView.findViewById(id);
            if (addPrCtGroupName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView, or it throws
            // ClassCastException.
            return new FragmentSelectContactForPermissionBinding((NestedScrollView) rootView, addPrCtContactList, addPrCtEveryoneAvatar, addPrCtEveryoneGroup, addPrCtGroupName);
        }
        // The numeric id is turned into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
