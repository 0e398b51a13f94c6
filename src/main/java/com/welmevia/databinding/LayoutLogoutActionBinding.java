/*
 * Base binding for the logout action layout, holding a cancel TextView and a logout LinearLayout.
 * The static helpers inflate or bind layout_logout_action through ViewDataBinding with the default
 * or a given component, then cast the result to this type.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class LayoutLogoutActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView userProfileLogoutActionCancel;
    @NonNull
    public final LinearLayout userProfileLogoutActionLogout;

    /**
     * The subclass supplies both views once it has mapped them from the inflated layout.
     */
    protected LayoutLogoutActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView userProfileLogoutActionCancel2, LinearLayout userProfileLogoutActionLogout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userProfileLogoutActionCancel = userProfileLogoutActionCancel2;
        this.userProfileLogoutActionLogout = userProfileLogoutActionLogout2;
    }

    @NonNull
    public static LayoutLogoutActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLogoutActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_logout_action into root, attaching it only when attachToRoot is true.
        return (LayoutLogoutActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_logout_action, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLogoutActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Default-component form of the detached inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLogoutActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false attach flag, the caller must add the returned root view.
        return (LayoutLogoutActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_logout_action, null, false, component);
    }

    public static LayoutLogoutActionBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLogoutActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of layout_logout_action.
        return (LayoutLogoutActionBinding) ViewDataBinding.bind(component, view, R.layout.layout_logout_action);
    }
}
