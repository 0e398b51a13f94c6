/*
 * Gives typed access to the calendar loading placeholder layout, whose root is a
 * ShimmerFrameLayout exposed as its one field. The inflate overloads step down to
 * ViewDataBinding.inflateInternal with this layout id. The shorter ones fill in a null parent,
 * false for attaching, or DataBindingUtil.getDefaultComponent(). bind wraps a view already
 * inflated from this layout, and the protected constructor only stores the container passed in by
 * a subclass.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeCalendarLoadingPlaceholderBinding extends androidx.databinding.ViewDataBinding {
    /**
     * In the concrete binding this field holds bindings[0], the same view as the root passed to
     * the constructor.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout calendarListLoadingPlaceholderContainer;

    protected IncludeCalendarLoadingPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.shimmer.ShimmerFrameLayout calendarListLoadingPlaceholderContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarListLoadingPlaceholderContainer = calendarListLoadingPlaceholderContainer;
    }
    @NonNull
    public static IncludeCalendarLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeCalendarLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false gives a detached root that has no parent layout params.
        return androidx.databinding.ViewDataBinding.<IncludeCalendarLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_calendar_loading_placeholder, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeCalendarLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeCalendarLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return androidx.databinding.ViewDataBinding.<IncludeCalendarLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_calendar_loading_placeholder, root, attachToRoot, bindingComponent);
    }
    public static IncludeCalendarLoadingPlaceholderBinding bind(@NonNull View view) {
        return IncludeCalendarLoadingPlaceholderBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeCalendarLoadingPlaceholderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the result of ViewDataBinding.bind, so the view must belong to this layout.
        return (IncludeCalendarLoadingPlaceholderBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_calendar_loading_placeholder);
    }
}
