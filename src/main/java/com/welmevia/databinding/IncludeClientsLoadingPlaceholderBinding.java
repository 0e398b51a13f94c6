/*
 * Abstract binding for the clients loading placeholder layout, whose one exposed view is a
 * ShimmerFrameLayout held in a public final field that the constructor sets once. Static inflate
 * overloads create R.layout.include_clients_loading_placeholder with
 * ViewDataBinding.inflateInternal, and bind overloads wrap a view already inflated from it. Each
 * non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated counterpart, which accepts an explicit component.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeClientsLoadingPlaceholderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout clientsLoadingPlaceholderContainer;

    protected IncludeClientsLoadingPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.shimmer.ShimmerFrameLayout clientsLoadingPlaceholderContainer
    ) {
        // The base class records the component and root, and it sizes its observer storage from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.clientsLoadingPlaceholderContainer = clientsLoadingPlaceholderContainer;
    }
    @NonNull
    public static IncludeClientsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component, so binding adapters come from whatever DataBindingUtil has
        // set as the default.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeClientsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the returned root carries no layout params
        // from a parent.
        return androidx.databinding.ViewDataBinding.<IncludeClientsLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_clients_loading_placeholder, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeClientsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument overload with the default component and keeps root and
        // attachToRoot as given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeClientsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast result is typed by the generic argument, and the layout id selects which
        // binding class is created.
        return androidx.databinding.ViewDataBinding.<IncludeClientsLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_clients_loading_placeholder, root, attachToRoot, bindingComponent);
    }
    public static IncludeClientsLoadingPlaceholderBinding bind(@NonNull View view) {
        // Calls the deprecated bind with the default component so callers do not have to pass one.
        return IncludeClientsLoadingPlaceholderBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeClientsLoadingPlaceholderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup uses include_clients_loading_placeholder, so view should be the root of that
        // layout for the cast to succeed.
        return (IncludeClientsLoadingPlaceholderBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_clients_loading_placeholder);
    }
}
