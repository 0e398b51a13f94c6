/*
 * Entry points for the chat loading placeholder layout, which exposes no view fields; the team
 * member chat binding holds it as a nested binding. The inflate overloads step down in pairs.
 * Those without a component add DataBindingUtil.getDefaultComponent(), and the full forms call
 * ViewDataBinding.inflateInternal with this layout id and the given parent and attach choice. bind
 * wraps a view already inflated from this layout, and the constructor only forwards to the base
 * class.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IncludeChatLoadingPlaceholderBinding extends androidx.databinding.ViewDataBinding {

    protected IncludeChatLoadingPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static IncludeChatLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeChatLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false returns a detached view that the caller must place itself.
        return androidx.databinding.ViewDataBinding.<IncludeChatLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_chat_loading_placeholder, null, false, bindingComponent);
    }
    @NonNull
    public static IncludeChatLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeChatLoadingPlaceholderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return androidx.databinding.ViewDataBinding.<IncludeChatLoadingPlaceholderBinding>inflateInternal(inflater, com.welmevia.R.layout.include_chat_loading_placeholder, root, attachToRoot, bindingComponent);
    }
    public static IncludeChatLoadingPlaceholderBinding bind(@NonNull View view) {
        return IncludeChatLoadingPlaceholderBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeChatLoadingPlaceholderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view inflated from the chat loading placeholder layout.
        return (IncludeChatLoadingPlaceholderBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.include_chat_loading_placeholder);
    }
}
