/*
 * Declares typed handles for the share-link invite layout (a share button and the TextView that
 * shows the link), along with static inflate and bind helpers. Each helper delegates to
 * ViewDataBinding with the fragment_invite_share_link layout id. The overloads without a component
 * fall back to DataBindingUtil's default, so every route returns the same abstract type.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentInviteShareLinkBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton frInviteShare;
    @NonNull
    public final android.widget.TextView frInviteShareLink;

    protected FragmentInviteShareLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton frInviteShare
        , android.widget.TextView frInviteShareLink
    ) {
        // Subclasses must pass the button before the TextView, in the order of this parameter
        // list.
        super(_bindingComponent, _root, _localFieldCount);
        this.frInviteShare = frInviteShare;
        this.frInviteShareLink = frInviteShareLink;
    }
    @NonNull
    public static FragmentInviteShareLinkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Creates a detached view tree: no parent, not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInviteShareLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentInviteShareLinkBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_invite_share_link, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentInviteShareLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The parent is used only for layout params unless attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentInviteShareLinkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentInviteShareLinkBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_invite_share_link, root, attachToRoot, bindingComponent);
    }
    public static FragmentInviteShareLinkBinding bind(@NonNull View view) {
        return FragmentInviteShareLinkBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInviteShareLinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view came from fragment_invite_share_link.
        return (FragmentInviteShareLinkBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_invite_share_link);
    }
}
