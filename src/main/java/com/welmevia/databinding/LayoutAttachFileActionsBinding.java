/*
 * Static entry points for the layout_attach_file_actions layout. The inflate overloads build a new
 * view tree and the bind overloads wrap an existing one, and the data binding library picks the
 * concrete subclass for the layout id. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which makes the library
 * call.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutAttachFileActionsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * LayoutAttachFileActionsBindingImpl passes 0.
     */
    protected LayoutAttachFileActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static LayoutAttachFileActionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAttachFileActionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, so no parent-specific
        // layout params are created for its root.
        return androidx.databinding.ViewDataBinding.<LayoutAttachFileActionsBinding>inflateInternal(inflater, com.welmevia.R.layout.layout_attach_file_actions, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutAttachFileActionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutAttachFileActionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, LayoutInflater adds the tree to root, and
        // the binding is still returned for the inflated layout.
        return androidx.databinding.ViewDataBinding.<LayoutAttachFileActionsBinding>inflateInternal(inflater, com.welmevia.R.layout.layout_attach_file_actions, root, attachToRoot, bindingComponent);
    }
    public static LayoutAttachFileActionsBinding bind(@NonNull View view) {
        return LayoutAttachFileActionsBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAttachFileActionsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library matches the view against this layout id, so view should be the root of a
        // tree inflated from layout_attach_file_actions before it is cast.
        return (LayoutAttachFileActionsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.layout_attach_file_actions);
    }
}
