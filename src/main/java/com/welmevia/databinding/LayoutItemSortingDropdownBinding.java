/*
 * Base binding for the sorting dropdown, holding five TextView sort options. The static helpers
 * inflate or bind layout_item_sorting_dropdown through ViewDataBinding, with the default component
 * or one passed in, and cast the result to this type.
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

public abstract class LayoutItemSortingDropdownBinding extends ViewDataBinding {
    @NonNull
    public final TextView menuSortEndDate;
    @NonNull
    public final TextView menuSortModified;
    @NonNull
    public final TextView menuSortPriority;
    @NonNull
    public final TextView menuSortStartDate;
    @NonNull
    public final TextView menuSortTitle;

    /**
     * Parameters run in alphabetical field order, not in slot order. The subclass passes slots 4,
     * 5, 1, 3 and 2, so any change to this signature must be made in both places.
     */
    protected LayoutItemSortingDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView menuSortEndDate2, TextView menuSortModified2, TextView menuSortPriority2, TextView menuSortStartDate2, TextView menuSortTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuSortEndDate = menuSortEndDate2;
        this.menuSortModified = menuSortModified2;
        this.menuSortPriority = menuSortPriority2;
        this.menuSortStartDate = menuSortStartDate2;
        this.menuSortTitle = menuSortTitle2;
    }

    @NonNull
    public static LayoutItemSortingDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemSortingDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the dropdown layout into root, attaching it only when attachToRoot is true.
        return (LayoutItemSortingDropdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sorting_dropdown, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemSortingDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component form of the parentless inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemSortingDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach flag return a detached view tree.
        return (LayoutItemSortingDropdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_sorting_dropdown, null, false, component);
    }

    public static LayoutItemSortingDropdownBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemSortingDropdownBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_item_sorting_dropdown for the cast to hold.
        return (LayoutItemSortingDropdownBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_sorting_dropdown);
    }
}
