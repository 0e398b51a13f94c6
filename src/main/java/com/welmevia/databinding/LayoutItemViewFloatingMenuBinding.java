/*
 * Base binding for the item view's floating action menu, holding the menu and three action buttons
 * plus a bindable callback. The subclass implements setCallback and dispatches button clicks to
 * whatever callback is current. The static helpers inflate or bind layout_item_view_floating_menu
 * and cast the result.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.ui.item.itemview.ItemViewFloatingMenuActionCallback;
import com.welmevia.widget.fab.FloatingActionButton;
import com.welmevia.widget.fab.FloatingActionMenu;

public abstract class LayoutItemViewFloatingMenuBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setCallback and read at click time; it may be null, and then
     * clicks do nothing.
     */
    @Bindable
    protected ItemViewFloatingMenuActionCallback mCallback;
    @NonNull
    public final FloatingActionButton fabItemViewLogTime;
    @NonNull
    public final FloatingActionMenu fabItemViewMenu;
    @NonNull
    public final FloatingActionButton fabItemViewNewFile;
    @NonNull
    public final FloatingActionButton fabItemViewNewTask;

    /**
     * Receives the four views in the order the subclass maps them from its bindings array.
     */
    protected LayoutItemViewFloatingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fabItemViewLogTime2, FloatingActionMenu fabItemViewMenu2, FloatingActionButton fabItemViewNewFile2, FloatingActionButton fabItemViewNewTask2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabItemViewLogTime = fabItemViewLogTime2;
        this.fabItemViewMenu = fabItemViewMenu2;
        this.fabItemViewNewFile = fabItemViewNewFile2;
        this.fabItemViewNewTask = fabItemViewNewTask2;
    }

    @Nullable
    public ItemViewFloatingMenuActionCallback getCallback() {
        // Returns the last callback set, or null if none was set.
        return this.mCallback;
    }

    /**
     * Implementations must store the value in mCallback and schedule a rebind.
     */
    public abstract void setCallback(@Nullable ItemViewFloatingMenuActionCallback itemViewFloatingMenuActionCallback);

    @NonNull
    public static LayoutItemViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the menu layout and returns its binding; it is attached to root only when
        // attachToRoot is true.
        return (LayoutItemViewFloatingMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_view_floating_menu, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component form of the detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemViewFloatingMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view.
        return (LayoutItemViewFloatingMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_view_floating_menu, null, false, component);
    }

    public static LayoutItemViewFloatingMenuBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemViewFloatingMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_item_view_floating_menu, or the cast fails.
        return (LayoutItemViewFloatingMenuBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_view_floating_menu);
    }
}
