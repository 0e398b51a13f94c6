/*
 * Binding for the activity_choose_account_type layout that exposes its create-team and join-team
 * buttons as final fields and provides static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the one that takes it. The bind
 * overloads work the same way through ViewDataBinding.bind, for a view that is already inflated. A
 * concrete subclass builds the instance and hands the buttons it found to the protected
 * constructor.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityChooseAccountTypeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton chooseAccountTypeCreateTeam;
    @NonNull
    public final com.google.android.material.button.MaterialButton chooseAccountTypeJoinTeam;

    /**
     * The buttons arrive already found in the view tree; _localFieldCount goes to ViewDataBinding,
     * and the subclasses pass 0.
     */
    protected ActivityChooseAccountTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton chooseAccountTypeCreateTeam
        , com.google.android.material.button.MaterialButton chooseAccountTypeJoinTeam
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseAccountTypeCreateTeam = chooseAccountTypeCreateTeam;
        this.chooseAccountTypeJoinTeam = chooseAccountTypeJoinTeam;
    }
    @NonNull
    public static ActivityChooseAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChooseAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null root with attachToRoot false, so the inflated view comes back unattached.
        return androidx.databinding.ViewDataBinding.<ActivityChooseAccountTypeBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_choose_account_type, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityChooseAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChooseAccountTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Whether the view is attached to root is left to attachToRoot.
        return androidx.databinding.ViewDataBinding.<ActivityChooseAccountTypeBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_choose_account_type, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseAccountTypeBinding bind(@NonNull View view) {
        return ActivityChooseAccountTypeBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChooseAccountTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts what ViewDataBinding.bind returns for this layout id to this binding type.
        return (ActivityChooseAccountTypeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_choose_account_type);
    }
}
