/*
 * Declares the binding type for the fragment_item_assignee_with_name_only layout. It holds the
 * name TextView and the ItemAssigneeViewModel variable, and offers static inflate and bind entry
 * points. Every inflate and bind variant ends in a ViewDataBinding helper with this layout's
 * resource id, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract base: this type keeps the view and the variable, and a subclass supplies setViewModel
 * and the binding logic.
 */
public abstract class FragmentItemAssigneeWithNameOnlyBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.welmevia.ui.item.assignee.ItemAssigneeViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.TextView itemAssigneeCurrentName;

    /**
     * _localFieldCount sizes the observable slots the subclass will register; the TextView is
     * stored as it was found in the inflated tree.
     */
    protected FragmentItemAssigneeWithNameOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemAssigneeCurrentName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAssigneeCurrentName = itemAssigneeCurrentName;
    }
    /**
     * Abstract setter; the value ends up in mViewModel for getViewModel.
     */
    public abstract void setViewModel(@Nullable com.welmevia.ui.item.assignee.ItemAssigneeViewModel viewModel);
    /**
     * Return the attached view model.
     */
    @Nullable
    public com.welmevia.ui.item.assignee.ItemAssigneeViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null before any call.
        return mViewModel;
    }
    // inflate
    @NonNull
    public static FragmentItemAssigneeWithNameOnlyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached from any parent, using the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemAssigneeWithNameOnlyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a root that has no parent and no parent
        // layout params applied.
        return androidx.databinding.ViewDataBinding.<FragmentItemAssigneeWithNameOnlyBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_assignee_with_name_only, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentItemAssigneeWithNameOnlyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets layout params be resolved from it; attachToRoot decides whether
        // the root is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemAssigneeWithNameOnlyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentItemAssigneeWithNameOnlyBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_assignee_with_name_only, root, attachToRoot, bindingComponent);
    }
    // binds
    public static FragmentItemAssigneeWithNameOnlyBinding bind(@NonNull View view) {
        return FragmentItemAssigneeWithNameOnlyBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemAssigneeWithNameOnlyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree that was already inflated, matched against this layout's resource id.
        return (FragmentItemAssigneeWithNameOnlyBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_item_assignee_with_name_only);
    }
}
