/*
 * Declares the view handles and the view-model slot for the permission names row layout, plus
 * static factories that inflate that layout or wrap an existing view as this binding type. The
 * concrete subclass implements setViewModel and the rebinding, and this base only keeps the model
 * in mViewModel for getViewModel. Each factory that takes no binding component forwards to its
 * deprecated twin, passing DataBindingUtil's default component.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class FragmentItemPermissionNamesRowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemPermissionsDescription;
    @NonNull
    public final android.widget.ImageView itemPermissionsIcon;
    @NonNull
    public final android.widget.TextView itemPermissionsTitle;
    @Bindable
    protected com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass watches, and the subclass
     * supplies the three views from its mapped bindings array.
     */
    protected FragmentItemPermissionNamesRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemPermissionsDescription
        , android.widget.ImageView itemPermissionsIcon
        , android.widget.TextView itemPermissionsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPermissionsDescription = itemPermissionsDescription;
        this.itemPermissionsIcon = itemPermissionsIcon;
        this.itemPermissionsTitle = itemPermissionsTitle;
    }
    public abstract void setViewModel(@Nullable com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel viewModel);
    @Nullable
    public com.welmevia.ui.item.permissions.ItemPermissionsRowViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentItemPermissionNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemPermissionNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resource yields this binding type; root and attachToRoot
        // follow the usual LayoutInflater rules.
        return (FragmentItemPermissionNamesRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_permission_names_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentItemPermissionNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemPermissionNamesRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller has to add the root view to a
        // hierarchy itself.
        return (FragmentItemPermissionNamesRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_permission_names_row, null, false, bindingComponent);
    }
    public static FragmentItemPermissionNamesRowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemPermissionNamesRowBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentItemPermissionNamesRowBinding)bind(bindingComponent, view, R.layout.fragment_item_permission_names_row);
    }
}
