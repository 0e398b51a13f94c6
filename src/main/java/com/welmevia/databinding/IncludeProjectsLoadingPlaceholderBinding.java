/*
 * Abstract binding for the projects loading placeholder layout that exposes its root
 * ShimmerFrameLayout as a public final field, assigned once by the constructor. Static inflate
 * overloads produce R.layout.include_projects_loading_placeholder through
 * ViewDataBinding.inflateInternal, and bind overloads attach a binding to a view already inflated
 * from it. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes the
 * component directly.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The concrete subclass decides which view fills projectListLoadingPlaceholderContainer, and it
 * cannot be changed afterwards.
 */
public abstract class IncludeProjectsLoadingPlaceholderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout projectListLoadingPlaceholderContainer;

    /**
     * _localFieldCount is passed straight to the base class, which uses it to size its table of
     * observed fields.
     */
    protected IncludeProjectsLoadingPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.shimmer.ShimmerFrameLayout projectListLoadingPlaceholderContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.projectListLoadingPlaceholderContainer = projectListLoadingPlaceholderContainer;
    }
    @NonNull
    public static IncludeProjectsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeProjectsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With root null and attachToRoot false, the result stands alone, and the layout root's
        // params are not applied.
        return androidx.databinding.ViewDataBinding.<IncludeProjectsLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_projects_loading_placeholder, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeProjectsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeProjectsLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is true the tree is added to root. Otherwise root only supplies layout
        // params when it is not null.
        return androidx.databinding.ViewDataBinding.<IncludeProjectsLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_projects_loading_placeholder, root, attachToRoot, bindingComponent);
    }
    public static IncludeProjectsLoadingPlaceholderBinding bind(@NonNull View view) {
        // The default component is used, so binding adapters resolve as they do for the other
        // default overloads.
        return IncludeProjectsLoadingPlaceholderBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeProjectsLoadingPlaceholderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id keys the lookup, so view must come from
        // include_projects_loading_placeholder for the cast to hold.
        return (IncludeProjectsLoadingPlaceholderBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_projects_loading_placeholder);
    }
}
