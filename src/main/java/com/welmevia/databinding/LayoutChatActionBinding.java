/*
 * Static entry points that inflate or bind the layout_chat_action layout. Each overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin. Inflation goes through inflateInternal and binding goes through ViewDataBinding.bind, both
 * keyed by R.layout.layout_chat_action.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutChatActionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Passes the subclass's observable field count through; LayoutChatActionBindingImpl uses 0.
     */
    protected LayoutChatActionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static LayoutChatActionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the tree is returned detached for the caller to
        // place.
        return androidx.databinding.ViewDataBinding.<LayoutChatActionBinding>inflateInternal(inflater, com.welmevia.R.layout.layout_chat_action, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutChatActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutChatActionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // This form lets a parent be given so that LayoutInflater can size the root for it or
        // attach it when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<LayoutChatActionBinding>inflateInternal(inflater, com.welmevia.R.layout.layout_chat_action, root, attachToRoot, bindingComponent);
    }
    public static LayoutChatActionBinding bind(@NonNull View view) {
        return LayoutChatActionBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutChatActionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is by layout id, and the result is cast, so view is expected to be the root
        // of a layout_chat_action tree.
        return (LayoutChatActionBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.layout_chat_action);
    }
}
