/*
 * Entry points for the calendar list first sync state layout, which exposes no view fields. The
 * inflate overloads that lack a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the forms that call ViewDataBinding.inflateInternal with this layout id. The overload
 * with no parent inflates detached. bind attaches a binding to a view that is already inflated
 * from this layout, and the protected constructor passes its arguments to the base class and
 * stores nothing.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeCalendarListFirstSyncStateBinding extends androidx.databinding.ViewDataBinding {

    protected IncludeCalendarListFirstSyncStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static IncludeCalendarListFirstSyncStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeCalendarListFirstSyncStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false gives a root that the caller must add to a parent itself.
        return androidx.databinding.ViewDataBinding.<IncludeCalendarListFirstSyncStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_calendar_list_first_sync_state, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeCalendarListFirstSyncStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeCalendarListFirstSyncStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the view joins root at once; with false, root only supplies
        // layout params.
        return androidx.databinding.ViewDataBinding.<IncludeCalendarListFirstSyncStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_calendar_list_first_sync_state, root, attachToRoot, bindingComponent);
    }
    public static IncludeCalendarListFirstSyncStateBinding bind(@NonNull View view) {
        return IncludeCalendarListFirstSyncStateBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeCalendarListFirstSyncStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from this layout.
        return (IncludeCalendarListFirstSyncStateBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_calendar_list_first_sync_state);
    }
}
