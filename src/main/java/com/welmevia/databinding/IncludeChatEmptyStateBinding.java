/*
 * Entry points for the chat empty state layout, which exposes no view fields; the team member chat
 * binding holds it as a nested binding. The inflate overloads that lack a component fill in
 * DataBindingUtil.getDefaultComponent(). The full ones call ViewDataBinding.inflateInternal with
 * this layout id. bind turns a view already inflated from this layout into this type, and the
 * protected constructor only forwards to the base class.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeChatEmptyStateBinding extends androidx.databinding.ViewDataBinding {

    protected IncludeChatEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static IncludeChatEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeChatEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and no attaching.
        return androidx.databinding.ViewDataBinding.<IncludeChatEmptyStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_chat_empty_state, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeChatEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeChatEmptyStateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout params.
        return androidx.databinding.ViewDataBinding.<IncludeChatEmptyStateBinding>inflateInternal(inflater, com.welmevia.R.layout.include_chat_empty_state, root, attachToRoot, bindingComponent);
    }
    public static IncludeChatEmptyStateBinding bind(@NonNull View view) {
        return IncludeChatEmptyStateBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeChatEmptyStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view comes from the chat empty state layout.
        return (IncludeChatEmptyStateBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_chat_empty_state);
    }
}
