/*
 * Base type for the data-binding version of the tags-container layout, exposing one FlexboxLayout
 * named tagsContainer. Its static factories forward this layout's resource id to ViewDataBinding,
 * using inflateInternal to create views or bind to wrap an existing tree. The library returns the
 * concrete binding for that id. Calls without a component argument use DataBindingUtil's default
 * component.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welmevia.R;

public abstract class LayoutTagsContainerBinding extends ViewDataBinding {

    @NonNull
    public final FlexboxLayout tagsContainer;

    /**
     * _localFieldCount sizes the superclass's observer slots; the concrete class passes 0.
     */
    protected LayoutTagsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlexboxLayout tagsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagsContainer = tagsContainer;
    }

    @NonNull
    public static LayoutTagsContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set globally and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTagsContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is forwarded to the inflater, so a true value needs a non-null root.
        return ViewDataBinding.<LayoutTagsContainerBinding>inflateInternal(inflater, R.layout.layout_tags_container, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTagsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTagsContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent to supply layout params.
        return ViewDataBinding.<LayoutTagsContainerBinding>inflateInternal(inflater, R.layout.layout_tags_container, null, false, component);
    }

    public static LayoutTagsContainerBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTagsContainerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from this layout for the library to pick the matching binding, which
        // is then cast here.
        return (LayoutTagsContainerBinding) bind(component, view, R.layout.layout_tags_container);
    }
}
