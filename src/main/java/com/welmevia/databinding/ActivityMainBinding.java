/*
 * Exposes the views of the activity_main layout: a DrawerLayout, a FrameLayout tab container, and
 * the binding of an included side-navigation layout. Callers reach the included layout's views
 * through that nested binding. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root through
 * ViewDataBinding.bind, with the runtime choosing the concrete subclass. Overloads that lack a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mainTabContainer;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout mainDrawerLayout;
    @NonNull
    public final com.welmevia.databinding.IncludeMainSideNavigationBinding mainSideNavigation;

    /**
     * Subclasses supply the nested binding alongside the views. The local field count, which
     * ActivityMainBindingImpl passes as 1, goes to ViewDataBinding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mainTabContainer
        , androidx.drawerlayout.widget.DrawerLayout mainDrawerLayout
        , com.welmevia.databinding.IncludeMainSideNavigationBinding mainSideNavigation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainTabContainer = mainTabContainer;
        this.mainDrawerLayout = mainDrawerLayout;
        this.mainSideNavigation = mainSideNavigation;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so the caller must attach the returned root, which
        // ActivityMainBindingImpl casts to the DrawerLayout.
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_main, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return ActivityMainBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of activity_main, because the layout id selects the binding that
        // is built.
        return (ActivityMainBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_main);
    }
}
