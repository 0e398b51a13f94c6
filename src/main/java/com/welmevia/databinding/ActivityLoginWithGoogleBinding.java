/*
 * Gives typed access to three views of the activity_login_with_google layout: the create-account
 * text and the email and Google login buttons. The static inflate overloads inflate the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated root
 * through ViewDataBinding.bind. The runtime picks the concrete subclass that fills the fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityLoginWithGoogleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView createAccountButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton loginEmailButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton loginGoogleButton;

    /**
     * The views arrive from a subclass that located them in the layout, and the local field count
     * is forwarded to ViewDataBinding unchanged.
     */
    protected ActivityLoginWithGoogleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView createAccountButton
        , com.google.android.material.button.MaterialButton loginEmailButton
        , com.google.android.material.button.MaterialButton loginGoogleButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createAccountButton = createAccountButton;
        this.loginEmailButton = loginEmailButton;
        this.loginGoogleButton = loginGoogleButton;
    }
    @NonNull
    public static ActivityLoginWithGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginWithGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with a null parent, so the caller must add the returned root to its
        // window or parent.
        return androidx.databinding.ViewDataBinding.<ActivityLoginWithGoogleBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_login_with_google, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginWithGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component, which is null unless the
        // app set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginWithGoogleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityLoginWithGoogleBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_login_with_google, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginWithGoogleBinding bind(@NonNull View view) {
        return ActivityLoginWithGoogleBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginWithGoogleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of activity_login_with_google, since the layout id decides which
        // binding is built.
        return (ActivityLoginWithGoogleBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_login_with_google);
    }
}
