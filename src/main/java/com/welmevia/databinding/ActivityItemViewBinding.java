/*
 * Declares the typed binding for the activity_item_view layout and exposes two views: a
 * FrameLayout container and a MaterialToolbar. Subclasses resolve these views and hand them to the
 * protected constructor. Every static inflate and bind overload delegates to ViewDataBinding with
 * the activity_item_view resource, and the no-component forms supply the default component.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityItemViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout itemViewFragmentContainer;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar itemViewToolbar;

    protected ActivityItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout itemViewFragmentContainer
        , com.google.android.material.appbar.MaterialToolbar itemViewToolbar
    ) {
        // The local field count passes through unchanged, and the two view arguments are stored as
        // given.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemViewFragmentContainer = itemViewFragmentContainer;
        this.itemViewToolbar = itemViewToolbar;
    }
    @NonNull
    public static ActivityItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with the default component, a null parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means layout params from a parent are not applied and the root stays
        // detached.
        return androidx.databinding.ViewDataBinding.<ActivityItemViewBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_item_view, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards the parent and attach choice.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is attached only when attachToRoot is true and root is non-null.
        return androidx.databinding.ViewDataBinding.<ActivityItemViewBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_item_view, root, attachToRoot, bindingComponent);
    }
    public static ActivityItemViewBinding bind(@NonNull View view) {
        // Binds with the default component.
        return ActivityItemViewBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityItemViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that the view came from activity_item_view.
        return (ActivityItemViewBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_item_view);
    }
}
