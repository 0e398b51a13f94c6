/*
 * Binds the list_item_document_preview layout through the data binding library and exposes its
 * image, loading progress bar and title as final fields. Callers either inflate the layout through
 * one of the static inflate overloads or wrap an already inflated view with bind. Each overload
 * without a component argument fetches DataBindingUtil's default component and delegates to its
 * deprecated counterpart. The concrete subclass resolves the three views and passes them up
 * through the protected constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

@SuppressWarnings("deprecation")
public abstract class ListItemDocumentPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemPreviewImage;

    @NonNull
    public final ProgressBar itemPreviewLoadingProgress;

    @NonNull
    public final TextView itemPreviewTitle;

    /**
     * Takes the views the subclass has already resolved; _localFieldCount is forwarded to
     * ViewDataBinding unchanged.
     */
    protected ListItemDocumentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView itemPreviewImage, ProgressBar itemPreviewLoadingProgress, TextView itemPreviewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPreviewImage = itemPreviewImage;
        this.itemPreviewLoadingProgress = itemPreviewLoadingProgress;
        this.itemPreviewTitle = itemPreviewTitle;
    }

    @NonNull
    public static ListItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast restores the
        // concrete type.
        return (ListItemDocumentPreviewBinding) ViewDataBinding.<ListItemDocumentPreviewBinding>inflateInternal(inflater, R.layout.list_item_document_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view comes back detached and gets
        // no layout params from a parent.
        return (ListItemDocumentPreviewBinding) ViewDataBinding.<ListItemDocumentPreviewBinding>inflateInternal(inflater, R.layout.list_item_document_preview, null, false, component);
    }

    public static ListItemDocumentPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemDocumentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from list_item_document_preview; the
        // layout id tells the library which binding class to create.
        return (ListItemDocumentPreviewBinding) ViewDataBinding.bind(component, view, R.layout.list_item_document_preview);
    }
}
