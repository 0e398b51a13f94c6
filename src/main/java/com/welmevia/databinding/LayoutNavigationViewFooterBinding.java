/*
 * Binds the navigation footer layout, a LinearLayout with one required TextView for the version
 * text. inflate builds the view tree and hands it to bind. bind finds the child by id and either
 * returns a binding holding the root and that TextView, or throws naming the missing id.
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

public final class LayoutNavigationViewFooterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nvFooterVersion;

    private LayoutNavigationViewFooterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nvFooterVersion) {
        this.rootView = rootView;
        this.nvFooterVersion = nvFooterVersion;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigationViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavigationViewFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater take layout params from it.
        // Attaching happens manually below, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_navigation_view_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavigationViewFooterBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single exit for a missing view. id is set before each lookup,
        // so after the break it still holds the id that was not found.
        missingId: {
            id = R.id.nv_footer_version;
            TextView nvFooterVersion = (TextView) rootView.findViewById(id);
            if (nvFooterVersion == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a LinearLayout; any other type throws
            // a ClassCastException here.
            return new LayoutNavigationViewFooterBinding((LinearLayout) rootView, nvFooterVersion);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
