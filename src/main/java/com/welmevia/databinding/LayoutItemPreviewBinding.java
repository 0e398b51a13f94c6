/*
 * Base binding for the file-preview layout, holding its image view and loading progress bar.
 * Static inflate and bind helpers pass the layout resource and an optional component to
 * ViewDataBinding and cast the result to this type.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class LayoutItemPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemFilePreview;
    @NonNull
    public final ProgressBar itemFilePreviewLoadingProgress;

    /**
     * The subclass supplies both views after it has mapped them out of the inflated hierarchy.
     */
    protected LayoutItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemFilePreview2, ProgressBar itemFilePreviewLoadingProgress2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemFilePreview = itemFilePreview2;
        this.itemFilePreviewLoadingProgress = itemFilePreviewLoadingProgress2;
    }

    @NonNull
    public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component set in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_item_preview, attaching it to root only when
        // attachToRoot is true, and returns the binding created for that layout.
        return (LayoutItemPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_preview, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (LayoutItemPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_preview, null, false, component);
    }

    public static LayoutItemPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (LayoutItemPreviewBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_preview);
    }
}
