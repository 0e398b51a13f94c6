/*
 * Abstract binding for the new-subitem menu layout, exposing two floating action buttons: one for
 * a new attachment and one for a new subtask. Every inflate and bind overload ends in
 * inflateInternal or bind with the include_menu_new_subitem layout id, and those without a
 * component argument use DataBindingUtil's default component. A subclass supplies the two buttons.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.widget.fab.FloatingActionButton;

public abstract class IncludeMenuNewSubitemBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton createSubitemsButtonNewAttachment;

    @NonNull
    public final FloatingActionButton createSubitemsButtonNewSubtask;

    /**
     * The subclass passes the two buttons already cast; _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected IncludeMenuNewSubitemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FloatingActionButton createSubitemsButtonNewAttachment,
        FloatingActionButton createSubitemsButtonNewSubtask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createSubitemsButtonNewAttachment = createSubitemsButtonNewAttachment;
        this.createSubitemsButtonNewSubtask = createSubitemsButtonNewSubtask;
    }

    @NonNull
    public static IncludeMenuNewSubitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the result is added to root; otherwise a non-null root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMenuNewSubitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id with the given component and returns the binding
        // cast to this type.
        return ViewDataBinding.<IncludeMenuNewSubitemBinding>inflateInternal(inflater, R.layout.include_menu_new_subitem, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeMenuNewSubitemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the result is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMenuNewSubitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<IncludeMenuNewSubitemBinding>inflateInternal(inflater, R.layout.include_menu_new_subitem, null, false, component);
    }

    public static IncludeMenuNewSubitemBinding bind(@NonNull View view) {
        // Binds views already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMenuNewSubitemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind resolves the binding for this layout id, which is then cast to this type.
        return (IncludeMenuNewSubitemBinding)bind(component, view, R.layout.include_menu_new_subitem);
    }
}
