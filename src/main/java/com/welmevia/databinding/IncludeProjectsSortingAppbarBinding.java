/*
 * Abstract binding for the projects sorting app bar layout. It exposes no view fields, so callers
 * get only the base binding API. Static inflate overloads create
 * R.layout.include_projects_sorting_appbar through ViewDataBinding.inflateInternal, and bind
 * overloads wrap an existing view of that layout. Each default-component overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes an
 * explicit component.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No public fields are declared, so any access to views goes through getRoot or the subclass.
 */
public abstract class IncludeProjectsSortingAppbarBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Only the component, root and local field count reach the base class.
     */
    protected IncludeProjectsSortingAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static IncludeProjectsSortingAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates unattached with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeProjectsSortingAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the root's layout params are dropped and nothing is attached.
        return androidx.databinding.ViewDataBinding.<IncludeProjectsSortingAppbarBinding>inflateInternal(inflater, com.welmevia.R.layout.include_projects_sorting_appbar, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeProjectsSortingAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged together with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeProjectsSortingAppbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true the inflated tree is added to root before the binding is
        // returned.
        return androidx.databinding.ViewDataBinding.<IncludeProjectsSortingAppbarBinding>inflateInternal(inflater, com.welmevia.R.layout.include_projects_sorting_appbar, root, attachToRoot, bindingComponent);
    }
    public static IncludeProjectsSortingAppbarBinding bind(@NonNull View view) {
        return IncludeProjectsSortingAppbarBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeProjectsSortingAppbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by include_projects_sorting_appbar, so view must be the root of that
        // layout.
        return (IncludeProjectsSortingAppbarBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_projects_sorting_appbar);
    }
}
