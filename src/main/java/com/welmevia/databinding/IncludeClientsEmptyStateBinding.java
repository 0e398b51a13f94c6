/*
 * Abstract binding for the clients empty-state layout that exposes its MaterialButton and its
 * RelativeLayout container as public final fields, set once in the constructor. Static inflate
 * overloads build R.layout.include_clients_empty_state through ViewDataBinding.inflateInternal,
 * and bind overloads wrap a view that is already inflated. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload
 * that takes one explicitly.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeClientsEmptyStateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton clientsEmptyAddClient;
    @NonNull
    public final android.widget.RelativeLayout clientsEmptyStateContainer;

    /**
     * Subclasses pass in views they have already located. _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected IncludeClientsEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton clientsEmptyAddClient
        , android.widget.RelativeLayout clientsEmptyStateContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientsEmptyAddClient = clientsEmptyAddClient;
        this.clientsEmptyStateContainer = clientsEmptyStateContainer;
    }
    @NonNull
    public static IncludeClientsEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeClientsEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned unattached, and
        // LayoutInflater drops the layout root's own layout params.
        return androidx.databinding.ViewDataBinding.<IncludeClientsEmptyStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_clients_empty_state, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeClientsEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeClientsEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root. A non-null root still
        // supplies layout params when it is false.
        return androidx.databinding.ViewDataBinding.<IncludeClientsEmptyStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_clients_empty_state, root, attachToRoot, bindingComponent);
    }
    public static IncludeClientsEmptyStateBinding bind(@NonNull View view) {
        return IncludeClientsEmptyStateBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeClientsEmptyStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by this layout's id, so view must be the root of a tree inflated
        // from include_clients_empty_state for the cast to hold.
        return (IncludeClientsEmptyStateBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_clients_empty_state);
    }
}
