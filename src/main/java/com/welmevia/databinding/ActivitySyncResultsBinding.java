/*
 * Gives callers a typed way to inflate or bind the activity_sync_results layout, leaving the view
 * handling to the concrete subclass the library creates. Each inflate and bind overload that lacks
 * a binding component fills it in from DataBindingUtil.getDefaultComponent(). It then forwards to
 * the deprecated overload that takes a component, which calls into ViewDataBinding with the
 * activity_sync_results layout id. It declares no view fields, so only the root is reachable
 * through it.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySyncResultsBinding extends androidx.databinding.ViewDataBinding {

    protected ActivitySyncResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards the observed-field count unchanged. The Impl subclasses pass 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivitySyncResultsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySyncResultsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns the root detached. LayoutInflater then
        // does not resolve its layout params against a parent.
        return androidx.databinding.ViewDataBinding.<ActivitySyncResultsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_sync_results, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySyncResultsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then defers to the deprecated overload that does the
        // inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySyncResultsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivitySyncResultsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_sync_results, root, attachToRoot, bindingComponent);
    }
    public static ActivitySyncResultsBinding bind(@NonNull View view) {
        return ActivitySyncResultsBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySyncResultsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library lookup is keyed by the activity_sync_results layout id, and the cast assumes
        // the binding it returns has this type.
        return (ActivitySyncResultsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_sync_results);
    }
}
