/*
 * Binding for the activity_choose_trial_type layout that exposes its free and trial buttons as
 * final fields, with static factories to create it. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward, so every path reaches
 * ViewDataBinding.inflateInternal with this layout's id. The bind overloads do the same through
 * ViewDataBinding.bind for a view already inflated. A concrete subclass finds the buttons and
 * passes them to the protected constructor.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityChooseTrialTypeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton chooseTrialTypeFree;
    @NonNull
    public final com.google.android.material.button.MaterialButton chooseTrialTypeTrial;

    /**
     * The buttons come in already looked up; _localFieldCount goes to ViewDataBinding, and the
     * subclasses pass 0.
     */
    protected ActivityChooseTrialTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton chooseTrialTypeFree
        , com.google.android.material.button.MaterialButton chooseTrialTypeTrial
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseTrialTypeFree = chooseTrialTypeFree;
        this.chooseTrialTypeTrial = chooseTrialTypeTrial;
    }
    @NonNull
    public static ActivityChooseTrialTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChooseTrialTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No root and attachToRoot false, so the inflated view is returned on its own.
        return androidx.databinding.ViewDataBinding.<ActivityChooseTrialTypeBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_choose_trial_type, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityChooseTrialTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChooseTrialTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaching to root is left to the attachToRoot argument.
        return androidx.databinding.ViewDataBinding.<ActivityChooseTrialTypeBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_choose_trial_type, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseTrialTypeBinding bind(@NonNull View view) {
        return ActivityChooseTrialTypeBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChooseTrialTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding returned for this layout id to this type.
        return (ActivityChooseTrialTypeBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_choose_trial_type);
    }
}
