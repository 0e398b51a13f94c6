/*
 * Binding for the activity_create_team_account layout that exposes its four text fields (email,
 * full name, password, team title) and provides static factories. The inflate overloads without a
 * component add DataBindingUtil.getDefaultComponent() and forward, so each ends in
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads wrap
 * ViewDataBinding.bind for a view that is already inflated. A concrete subclass finds the four
 * fields and passes them, in this order, to the protected constructor.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityCreateTeamAccountBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText acCtaEmail;
    @NonNull
    public final android.widget.EditText acCtaFullName;
    @NonNull
    public final android.widget.EditText acCtaPassword;
    @NonNull
    public final android.widget.EditText acCtaTeamTitle;

    /**
     * The text fields arrive already found and must follow the parameter order; _localFieldCount
     * goes to ViewDataBinding, and the subclass passes 0.
     */
    protected ActivityCreateTeamAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText acCtaEmail
        , android.widget.EditText acCtaFullName
        , android.widget.EditText acCtaPassword
        , android.widget.EditText acCtaTeamTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acCtaEmail = acCtaEmail;
        this.acCtaFullName = acCtaFullName;
        this.acCtaPassword = acCtaPassword;
        this.acCtaTeamTitle = acCtaTeamTitle;
    }
    @NonNull
    public static ActivityCreateTeamAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateTeamAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root and attachToRoot false, so the view is returned unattached.
        return androidx.databinding.ViewDataBinding.<ActivityCreateTeamAccountBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_create_team_account, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCreateTeamAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateTeamAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaching is left to attachToRoot.
        return androidx.databinding.ViewDataBinding.<ActivityCreateTeamAccountBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_create_team_account, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateTeamAccountBinding bind(@NonNull View view) {
        return ActivityCreateTeamAccountBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateTeamAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding ViewDataBinding.bind returns for this layout id.
        return (ActivityCreateTeamAccountBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_create_team_account);
    }
}
