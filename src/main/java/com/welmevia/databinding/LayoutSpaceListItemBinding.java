/*
 * Base type for the data-binding version of the space list item, exposing a single Space view from
 * the legacy widget library. Each factory method passes this layout's resource id to
 * ViewDataBinding: inflateInternal for new inflation, or bind for an existing view. The library
 * then supplies the concrete binding. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.welmevia.R;

public abstract class LayoutSpaceListItemBinding extends ViewDataBinding {

    @NonNull
    public final Space spaceListItemSpace;

    /**
     * _localFieldCount is forwarded to size the superclass's observed-field slots; the concrete
     * class uses 0.
     */
    protected LayoutSpaceListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Space spaceListItemSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spaceListItemSpace = spaceListItemSpace;
    }

    @NonNull
    public static LayoutSpaceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the globally set default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpaceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded to the inflater, so root must be non-null when it is true.
        return ViewDataBinding.<LayoutSpaceListItemBinding>inflateInternal(inflater, R.layout.layout_space_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSpaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpaceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No container and no attachment, so the root view gets no layout params from a parent.
        return ViewDataBinding.<LayoutSpaceListItemBinding>inflateInternal(inflater, R.layout.layout_space_list_item, null, false, component);
    }

    public static LayoutSpaceListItemBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSpaceListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to come from this layout for the library to return the matching binding,
        // which is then cast to this type.
        return (LayoutSpaceListItemBinding) bind(component, view, R.layout.layout_space_list_item);
    }
}
