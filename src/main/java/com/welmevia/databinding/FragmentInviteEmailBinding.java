/*
 * Declares typed handles for the invite-by-email form (three text fields and a send button) and
 * the static entry points that inflate or bind that layout. Every inflate and bind overload ends
 * in ViewDataBinding, using either the default DataBindingComponent or one the caller passes, so
 * all paths return this type for fragment_invite_email. The fields are final and set once, in the
 * constructor, which subclasses call after they have located the views.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentInviteEmailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.EditText frInviteEmail;
    @NonNull
    public final android.widget.EditText frInviteFirstName;
    @NonNull
    public final android.widget.EditText frInviteLastName;
    @NonNull
    public final com.google.android.material.button.MaterialButton frInviteSend;

    protected FragmentInviteEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText frInviteEmail
        , android.widget.EditText frInviteFirstName
        , android.widget.EditText frInviteLastName
        , com.google.android.material.button.MaterialButton frInviteSend
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks;
        // the email implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.frInviteEmail = frInviteEmail;
        this.frInviteFirstName = frInviteFirstName;
        this.frInviteLastName = frInviteLastName;
        this.frInviteSend = frInviteSend;
    }
    @NonNull
    public static FragmentInviteEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInviteEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentInviteEmailBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_invite_email, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentInviteEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the parent only supplies layout params, and
        // the caller still has to add the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInviteEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentInviteEmailBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_invite_email, root, attachToRoot, bindingComponent);
    }
    public static FragmentInviteEmailBinding bind(@NonNull View view) {
        return FragmentInviteEmailBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInviteEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding is looked up by the fragment_invite_email layout id, and the cast assumes
        // the view was inflated from that layout.
        return (FragmentInviteEmailBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_invite_email);
    }
}
