/*
 * Exposes four child views of the activity_welcome layout as public final fields: a RadioGroup, a
 * ViewPager and two TextViews, which subclasses supply through the constructor. Static inflate and
 * bind overloads pass the activity_welcome layout id to ViewDataBinding to get an instance. Those
 * without a binding component take DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overload that accepts one. Once inflate or bind returns, callers read the view fields
 * directly, with no lookup by id.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityWelcomeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RadioGroup acWlIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager acWlPager;
    @NonNull
    public final android.widget.TextView tvWlLogin;
    @NonNull
    public final android.widget.TextView tvWlNext;

    protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioGroup acWlIndicator
        , androidx.viewpager.widget.ViewPager acWlPager
        , android.widget.TextView tvWlLogin
        , android.widget.TextView tvWlNext
    ) {
        // _localFieldCount tells the base class how many observable fields to track.
        // ActivityWelcomeBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.acWlIndicator = acWlIndicator;
        this.acWlPager = acWlPager;
        this.tvWlLogin = tvWlLogin;
        this.tvWlNext = tvWlNext;
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Adds the default binding component before delegating to the deprecated overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the inflated root is returned detached.
        return androidx.databinding.ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_welcome, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then uses the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, LayoutInflater adds the inflated view to
        // that parent.
        return androidx.databinding.ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return ActivityWelcomeBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library resolves the binding from the view and the activity_welcome layout id, and
        // the cast assumes it is an ActivityWelcomeBinding.
        return (ActivityWelcomeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_welcome);
    }
}
