/*
 * Gives typed access to the calendar list empty state layout, whose one exposed view is its
 * LinearLayout container. The static inflate overloads differ only in whether a parent, an attach
 * choice and a component are given. The short forms supply null, false or
 * DataBindingUtil.getDefaultComponent() and delegate to the full forms. bind wraps a view that is
 * already inflated, and the protected constructor only records the container passed in by a
 * subclass.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeCalendarListEmptyStateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout calendarListStateContainer;

    protected IncludeCalendarListEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout calendarListStateContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarListStateContainer = calendarListStateContainer;
    }
    @NonNull
    public static IncludeCalendarListEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeCalendarListEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false creates the view detached and without parent layout params, so
        // the caller places it.
        return androidx.databinding.ViewDataBinding.<IncludeCalendarListEmptyStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_calendar_list_empty_state, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeCalendarListEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeCalendarListEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both the inflate and the bind paths key on include_calendar_list_empty_state, and that
        // id selects the binding that is built.
        return androidx.databinding.ViewDataBinding.<IncludeCalendarListEmptyStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_calendar_list_empty_state, root, attachToRoot, bindingComponent);
    }
    public static IncludeCalendarListEmptyStateBinding bind(@NonNull View view) {
        return IncludeCalendarListEmptyStateBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeCalendarListEmptyStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns what ViewDataBinding.bind builds for this layout, cast to this type, so the view
        // must come from this layout.
        return (IncludeCalendarListEmptyStateBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_calendar_list_empty_state);
    }
}
