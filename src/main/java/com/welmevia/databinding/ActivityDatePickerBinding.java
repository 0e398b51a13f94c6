/*
 * Declares the typed binding for the activity_date_picker layout, which exposes no views or
 * variables. Each inflate and bind overload funnels into ViewDataBinding with that layout
 * resource, so the implementation that matches the inflated layout is the one returned.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityDatePickerBinding extends androidx.databinding.ViewDataBinding {

    protected ActivityDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityDatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component with no parent, so the root is not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, which leaves the returned root detached.
        return androidx.databinding.ViewDataBinding.<ActivityDatePickerBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_date_picker, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityDatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        return androidx.databinding.ViewDataBinding.<ActivityDatePickerBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_date_picker, root, attachToRoot, bindingComponent);
    }
    public static ActivityDatePickerBinding bind(@NonNull View view) {
        // Routes through the two-argument bind with the default component.
        return ActivityDatePickerBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDatePickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view tree that was inflated from activity_date_picker. The cast
        // assumes the library returns a binding for that layout.
        return (ActivityDatePickerBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_date_picker);
    }
}
