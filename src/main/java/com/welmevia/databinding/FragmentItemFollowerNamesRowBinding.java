/*
 * Declares the binding type for the fragment_item_follower_names_row layout: a title and a
 * description text view, an icon image view and the ItemFollowersRowViewModel variable. Every
 * static inflate and bind overload delegates to a ViewDataBinding helper with this layout's
 * resource id, using DataBindingUtil's default component when none is passed.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract base: setViewModel and the binding logic live in a subclass.
 */
public abstract class FragmentItemFollowerNamesRowBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.welmevia.ui.item.followers.ItemFollowersRowViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.TextView itemParticipantNamesDescription;
    @NonNull
    public final android.widget.TextView itemParticipantNamesTitle;
    @NonNull
    public final android.widget.ImageView itemPermissionsIcon;

    /**
     * Views are stored as found in the inflated tree; _localFieldCount sizes the observer slots
     * the subclass will register.
     */
    protected FragmentItemFollowerNamesRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemParticipantNamesDescription
        , android.widget.TextView itemParticipantNamesTitle
        , android.widget.ImageView itemPermissionsIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemParticipantNamesDescription = itemParticipantNamesDescription;
        this.itemParticipantNamesTitle = itemParticipantNamesTitle;
        this.itemPermissionsIcon = itemPermissionsIcon;
    }
    /**
     * Abstract setter for the row's view model, kept in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.welmevia.ui.item.followers.ItemFollowersRowViewModel viewModel);
    /**
     * Return the attached view model.
     */
    @Nullable
    public com.welmevia.ui.item.followers.ItemFollowersRowViewModel getViewModel() {
        // Returns the last model set, or null before any has been set.
        return mViewModel;
    }
    // inflate
    @NonNull
    public static FragmentItemFollowerNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Detached inflate using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemFollowerNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false yields a root with no parent.
        return androidx.databinding.ViewDataBinding.<FragmentItemFollowerNamesRowBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_follower_names_row, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentItemFollowerNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplying a parent lets its layout params apply; attachToRoot decides whether the root
        // is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemFollowerNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentItemFollowerNamesRowBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_follower_names_row, root, attachToRoot, bindingComponent);
    }
    // binds
    public static FragmentItemFollowerNamesRowBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return FragmentItemFollowerNamesRowBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemFollowerNamesRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The result is cast to this type for the fragment_item_follower_names_row layout.
        return (FragmentItemFollowerNamesRowBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_item_follower_names_row);
    }
}
