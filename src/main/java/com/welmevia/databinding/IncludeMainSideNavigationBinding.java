/*
 * Abstract data binding for the main side navigation layout, exposing the navigation view and the
 * footer's own binding object. Every inflate and bind overload ends in inflateInternal or bind
 * with the include_main_side_navigation layout id. The overloads without a component argument pass
 * DataBindingUtil's default component, and a subclass resolves the two fields from the inflated
 * views.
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
import com.welmevia.ui.root.sidemenu.RootNavigationView;

public abstract class IncludeMainSideNavigationBinding extends ViewDataBinding {
    @NonNull
    public final LayoutNavigationViewFooterBinding mainDrawerFooter;

    @NonNull
    public final RootNavigationView mainDrawerNavigation;

    /**
     * The subclass passes views it has already resolved and cast; _localFieldCount is the number
     * of observable fields the base class tracks.
     */
    protected IncludeMainSideNavigationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutNavigationViewFooterBinding mainDrawerFooter,
        RootNavigationView mainDrawerNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainDrawerFooter = mainDrawerFooter;
        this.mainDrawerNavigation = mainDrawerNavigation;
    }

    @NonNull
    public static IncludeMainSideNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMainSideNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding cast to this type.
        return ViewDataBinding.<IncludeMainSideNavigationBinding>inflateInternal(inflater, R.layout.include_main_side_navigation, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeMainSideNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMainSideNavigationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach false returns the inflated view unattached.
        return ViewDataBinding.<IncludeMainSideNavigationBinding>inflateInternal(inflater, R.layout.include_main_side_navigation, null, false, component);
    }

    public static IncludeMainSideNavigationBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMainSideNavigationBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (IncludeMainSideNavigationBinding)bind(component, view, R.layout.include_main_side_navigation);
    }
}
