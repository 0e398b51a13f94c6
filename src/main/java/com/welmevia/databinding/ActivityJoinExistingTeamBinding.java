/*
 * Declares the typed binding for activity_join_existing_team, which exposes four EditText fields
 * and a bindable JoinTeamClickHandler variable. Subclasses supply the views through the protected
 * constructor and implement setClickHandler, which must store the handler in mClickHandler for the
 * getter to see it. The static inflate and bind overloads all delegate to ViewDataBinding with
 * this layout resource and fall back to the default component when none is given.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityJoinExistingTeamBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.welmevia.ui.account.JoinTeamClickHandler mClickHandler;
    @NonNull
    public final android.widget.EditText joinTeamEmail;
    @NonNull
    public final android.widget.EditText joinTeamFullName;
    @NonNull
    public final android.widget.EditText joinTeamInvitationLink;
    @NonNull
    public final android.widget.EditText joinTeamPassword;

    protected ActivityJoinExistingTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText joinTeamEmail
        , android.widget.EditText joinTeamFullName
        , android.widget.EditText joinTeamInvitationLink
        , android.widget.EditText joinTeamPassword
    ) {
        // The four fields are stored in the order given: email, full name, invitation link,
        // password.
        super(_bindingComponent, _root, _localFieldCount);
        this.joinTeamEmail = joinTeamEmail;
        this.joinTeamFullName = joinTeamFullName;
        this.joinTeamInvitationLink = joinTeamInvitationLink;
        this.joinTeamPassword = joinTeamPassword;
    }
    /**
     * Implementations store the handler, mark it dirty and request a rebind. Passing null is
     * allowed.
     */
    public abstract void setClickHandler(@Nullable com.welmevia.ui.account.JoinTeamClickHandler clickHandler);
    @Nullable
    public com.welmevia.ui.account.JoinTeamClickHandler getClickHandler() {
        // Returns whatever setClickHandler last stored, or null before the first call.
        return mClickHandler;
    }
    @NonNull
    public static ActivityJoinExistingTeamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityJoinExistingTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false leaves the root detached.
        return androidx.databinding.ViewDataBinding.<ActivityJoinExistingTeamBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_join_existing_team, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityJoinExistingTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach choice along with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityJoinExistingTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The view is attached only when root is non-null and attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ActivityJoinExistingTeamBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_join_existing_team, root, attachToRoot, bindingComponent);
    }
    public static ActivityJoinExistingTeamBinding bind(@NonNull View view) {
        // Binds with the default component.
        return ActivityJoinExistingTeamBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityJoinExistingTeamBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that the view tree was inflated from activity_join_existing_team.
        return (ActivityJoinExistingTeamBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_join_existing_team);
    }
}
