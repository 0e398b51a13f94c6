/*
 * Exposes the assignee row layout as a typed binding that holds a nested avatar-row binding, a
 * name TextView and a bindable ItemAssigneeViewModel. The view model is kept in mViewModel, which
 * implementations fill through the abstract setViewModel and getViewModel reads back; it is null
 * until a setter runs. All static inflate and bind overloads delegate to ViewDataBinding for
 * fragment_item_assignee_with_avatar, using the default component unless one is given.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentItemAssigneeWithAvatarBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so an implementation's setViewModel can store into it; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected com.welmevia.ui.item.assignee.ItemAssigneeViewModel mViewModel;
    @NonNull
    public final com.welmevia.databinding.LayoutContactAvatarRowBinding itemAssigneeCurrentAvatar;
    @NonNull
    public final android.widget.TextView itemAssigneeCurrentName;

    protected FragmentItemAssigneeWithAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welmevia.databinding.LayoutContactAvatarRowBinding itemAssigneeCurrentAvatar
        , android.widget.TextView itemAssigneeCurrentName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAssigneeCurrentAvatar = itemAssigneeCurrentAvatar;
        this.itemAssigneeCurrentName = itemAssigneeCurrentName;
    }
    public abstract void setViewModel(@Nullable com.welmevia.ui.item.assignee.ItemAssigneeViewModel viewModel);
    @Nullable
    public com.welmevia.ui.item.assignee.ItemAssigneeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentItemAssigneeWithAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemAssigneeWithAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentItemAssigneeWithAvatarBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_assignee_with_avatar, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentItemAssigneeWithAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent is consulted for layout params, and attachment follows attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemAssigneeWithAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentItemAssigneeWithAvatarBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_assignee_with_avatar, root, attachToRoot, bindingComponent);
    }
    public static FragmentItemAssigneeWithAvatarBinding bind(@NonNull View view) {
        return FragmentItemAssigneeWithAvatarBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemAssigneeWithAvatarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_item_assignee_with_avatar.
        return (FragmentItemAssigneeWithAvatarBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_item_assignee_with_avatar);
    }
}
