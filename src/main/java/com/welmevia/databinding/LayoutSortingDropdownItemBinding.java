/*
 * Binds the sorting-dropdown item layout: a FrameLayout with a required ImageView icon and a
 * required TextView title. inflate builds the tree and passes it to bind. bind finds both children
 * by id and returns a binding only when both exist; otherwise it throws naming the first one
 * missing.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class LayoutSortingDropdownItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final TextView sortTitle;

    private LayoutSortingDropdownItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView sortIcon, @NonNull TextView sortTitle) {
        this.rootView = rootView;
        this.sortIcon = sortIcon;
        this.sortTitle = sortTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSortingDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSortingDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attaching is done below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_sorting_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSortingDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, icon then title, and each first writes its id. If the icon exists
        // but the title does not, id equals sort_title at the break and the message names
        // sort_title.
        missingId: {
            id = R.id.sort_icon;
            ImageView sortIcon = (ImageView) rootView.findViewById(id);
            if (sortIcon == null) {
                break missingId;
            }

            id = R.id.sort_title;
            TextView sortTitle = (TextView) rootView.findViewById(id);
            if (sortTitle == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a FrameLayout, or a
            // ClassCastException is thrown.
            return new LayoutSortingDropdownItemBinding((FrameLayout) rootView, sortIcon,
                    sortTitle);
        }
        // Reached only through a break, with id holding the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
