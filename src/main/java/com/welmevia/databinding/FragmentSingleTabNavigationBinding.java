/*
 * Wraps the single-tab navigation layout, whose root FrameLayout is itself the navigation
 * container. bind does no lookups and stores the same view as both rootView and
 * tabMasterNavigationContainer.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class FragmentSingleTabNavigationBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout tabMasterNavigationContainer;

    private FragmentSingleTabNavigationBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout tabMasterNavigationContainer
    ) {
        this.rootView = rootView;
        this.tabMasterNavigationContainer = tabMasterNavigationContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSingleTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSingleTabNavigationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached and added by hand. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_single_tab_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSingleTabNavigationBinding bind(@NonNull View rootView) {
        // An explicit check makes a null root fail at once with the message "rootView" instead of
        // failing later at a cast or a use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the root object itself, so getRoot() and tabMasterNavigationContainer return the
        // same view. The cast throws if the root is not a FrameLayout.
        FrameLayout tabMasterNavigationContainer = (FrameLayout) rootView;

        return new FragmentSingleTabNavigationBinding((FrameLayout) rootView, tabMasterNavigationContainer);
    }
}
