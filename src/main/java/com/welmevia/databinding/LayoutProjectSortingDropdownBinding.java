/*
 * Base type for the data-binding version of the project sorting dropdown, exposing its end-date,
 * priority and title TextViews. Every factory method ends in a ViewDataBinding call with this
 * layout's resource id: inflateInternal to build a new tree, or bind to wrap an existing one. The
 * library then returns the concrete binding for that layout. Overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class LayoutProjectSortingDropdownBinding extends ViewDataBinding {

    @NonNull
    public final TextView menuSortEndDate;

    @NonNull
    public final TextView menuSortPriority;

    @NonNull
    public final TextView menuSortTitle;

    /**
     * _localFieldCount sizes the superclass's table of observed fields; the concrete class passes
     * 0.
     */
    protected LayoutProjectSortingDropdownBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView menuSortEndDate, TextView menuSortPriority,
            TextView menuSortTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuSortEndDate = menuSortEndDate;
        this.menuSortPriority = menuSortPriority;
        this.menuSortTitle = menuSortTitle;
    }

    @NonNull
    public static LayoutProjectSortingDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set globally, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutProjectSortingDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded to the inflater, so root must be non-null when it is true.
        return ViewDataBinding.<LayoutProjectSortingDropdownBinding>inflateInternal(inflater, R.layout.layout_project_sorting_dropdown, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutProjectSortingDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutProjectSortingDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return ViewDataBinding.<LayoutProjectSortingDropdownBinding>inflateInternal(inflater, R.layout.layout_project_sorting_dropdown, null, false, component);
    }

    public static LayoutProjectSortingDropdownBinding bind(@NonNull View view) {
        // Same default-component rule as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutProjectSortingDropdownBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from this layout for the library to return the matching binding; the
        // result is cast to this type.
        return (LayoutProjectSortingDropdownBinding) bind(component, view, R.layout.layout_project_sorting_dropdown);
    }
}
