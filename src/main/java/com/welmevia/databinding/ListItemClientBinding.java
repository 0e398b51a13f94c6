/*
 * Declares the typed view fields of a client list row for the data-binding framework, while a
 * concrete subclass such as ListItemClientBindingImpl chooses the views that fill them. Every
 * inflate and bind overload funnels into ViewDataBinding's static inflateInternal or bind with
 * this row's layout ID. When no component is given, the default binding component is used, and the
 * returned binding is cast back to this type.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.widget.ClientIconView;
import com.welmevia.widget.ItemCounterView;

public abstract class ListItemClientBinding extends ViewDataBinding {

    @NonNull
    public final ClientIconView clientListItemIcon;
    @NonNull
    public final ItemCounterView clientListItemItemsCount;
    @NonNull
    public final FrameLayout clientListItemItemsCountHitArea;
    @NonNull
    public final TextView clientListItemPriority;
    @NonNull
    public final TextView clientListItemPriorityIcon;
    @NonNull
    public final TextView clientListItemTitle;
    @NonNull
    public final FrameLayout liCIconProgressHolder;
    /**
     * Each field is final and set once here from values the subclass picks; _localFieldCount is
     * forwarded unchanged to ViewDataBinding.
     */
    protected ListItemClientBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClientIconView clientListItemIcon
        , ItemCounterView clientListItemItemsCount
        , FrameLayout clientListItemItemsCountHitArea
        , TextView clientListItemPriority
        , TextView clientListItemPriorityIcon
        , TextView clientListItemTitle
        , FrameLayout liCIconProgressHolder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clientListItemIcon = clientListItemIcon;
        this.clientListItemItemsCount = clientListItemItemsCount;
        this.clientListItemItemsCountHitArea = clientListItemItemsCountHitArea;
        this.clientListItemPriority = clientListItemPriority;
        this.clientListItemPriorityIcon = clientListItemPriorityIcon;
        this.clientListItemTitle = clientListItemTitle;
        this.liCIconProgressHolder = liCIconProgressHolder;
    }
    @NonNull
    public static ListItemClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates list_item_client into root and returns the binding created for
        // it; attachToRoot is passed straight through.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_client, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemClientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above but with no parent, so the row is inflated detached and
        // without parent layout params.
        return androidx.databinding.ViewDataBinding.<ListItemClientBinding>inflateInternal(inflater, R.layout.list_item_client, null, false, component);
    }
    public static ListItemClientBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemClientBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's ID and casts the result to this
        // type.
        return (ListItemClientBinding)bind(component, view, R.layout.list_item_client);
    }
}
