/*
 * Declares the binding type for the fragment_item_color layout: a root LinearLayout and a text
 * view, plus the ItemColorViewModel variable. Every static inflate and bind overload ends in a
 * ViewDataBinding helper with this layout's id, and those without a component argument use
 * DataBindingUtil's default component.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract base: a subclass supplies setViewModel and the code that writes view-model values into
 * the two views.
 */
public abstract class FragmentItemColorBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected com.welmevia.ui.item.itemview.color.ItemColorViewModel mViewModel;
    // views
    @NonNull
    public final android.widget.LinearLayout itemColorRootView;
    @NonNull
    public final android.widget.TextView itemColorText;

    /**
     * Both views arrive already found in the inflated tree; the root view is also exposed as
     * itemColorRootView.
     */
    protected FragmentItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemColorRootView
        , android.widget.TextView itemColorText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemColorRootView = itemColorRootView;
        this.itemColorText = itemColorText;
    }
    /**
     * Abstract setter; the value ends up in mViewModel for getViewModel.
     */
    public abstract void setViewModel(@Nullable com.welmevia.ui.item.itemview.color.ItemColorViewModel viewModel);
    /**
     * Return the attached view model.
     */
    @Nullable
    public com.welmevia.ui.item.itemview.color.ItemColorViewModel getViewModel() {
        // Null until setViewModel is first called.
        return mViewModel;
    }
    // inflate
    @NonNull
    public static FragmentItemColorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false gives a detached root.
        return androidx.databinding.ViewDataBinding.<FragmentItemColorBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_color, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentItemColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentItemColorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a parent, layout params come from it; attachToRoot decides whether the root is also
        // added to it.
        return androidx.databinding.ViewDataBinding.<FragmentItemColorBinding>inflateInternal(inflater, com.welmevia.R.layout.fragment_item_color, root, attachToRoot, bindingComponent);
    }
    // binds
    public static FragmentItemColorBinding bind(@NonNull View view) {
        return FragmentItemColorBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentItemColorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree already inflated from this layout, found by its resource id.
        return (FragmentItemColorBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.fragment_item_color);
    }
}
