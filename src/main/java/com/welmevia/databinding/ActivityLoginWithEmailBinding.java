/*
 * Gives typed access to the four views of the activity_login_with_email layout: the login button,
 * the forgot-password text, and the username and password fields. The inflate overloads create
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from it. In both cases the data binding runtime chooses the concrete subclass that
 * fills the fields. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityLoginWithEmailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton loginButton;
    @NonNull
    public final android.widget.TextView loginForgotPassword;
    @NonNull
    public final android.widget.EditText loginPasswordField;
    @NonNull
    public final android.widget.EditText loginUsernameField;

    /**
     * Subclasses pass in the views they found in the layout. The fields are final, so the views
     * stay fixed for the binding's lifetime.
     */
    protected ActivityLoginWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton loginButton
        , android.widget.TextView loginForgotPassword
        , android.widget.EditText loginPasswordField
        , android.widget.EditText loginUsernameField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.loginForgotPassword = loginForgotPassword;
        this.loginPasswordField = loginPasswordField;
        this.loginUsernameField = loginUsernameField;
    }
    @NonNull
    public static ActivityLoginWithEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component is null unless the app has installed one through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginWithEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so no parent layout params are applied and the caller must attach
        // the returned root itself.
        return androidx.databinding.ViewDataBinding.<ActivityLoginWithEmailBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_login_with_email, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLoginWithEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginWithEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is not null it supplies layout params, even if attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<ActivityLoginWithEmailBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_login_with_email, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginWithEmailBinding bind(@NonNull View view) {
        return ActivityLoginWithEmailBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginWithEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so that the runtime builds the binding for this layout, which
        // means view must be that layout's root.
        return (ActivityLoginWithEmailBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_login_with_email);
    }
}
