/*
 * Gives typed access to the single TextView of the activity_sync_result_details layout. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a root view already inflated from it, with the runtime choosing the concrete
 * subclass. Forms without a component argument pass DataBindingUtil.getDefaultComponent(), null
 * unless the app installed one, on to the deprecated forms that take it.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySyncResultDetailsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView syncResultDetailsText;

    /**
     * The view comes from a subclass that found it in the layout, and the final field keeps it for
     * the binding's lifetime.
     */
    protected ActivitySyncResultDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView syncResultDetailsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.syncResultDetailsText = syncResultDetailsText;
    }
    @NonNull
    public static ActivitySyncResultDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySyncResultDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach, so the caller must add the returned root, and no parent
        // layout params are applied.
        return androidx.databinding.ViewDataBinding.<ActivitySyncResultDetailsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_sync_result_details, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySyncResultDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySyncResultDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A non-null root supplies layout params even when attachToRoot is false.
        return androidx.databinding.ViewDataBinding.<ActivitySyncResultDetailsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_sync_result_details, root, attachToRoot, bindingComponent);
    }
    public static ActivitySyncResultDetailsBinding bind(@NonNull View view) {
        return ActivitySyncResultDetailsBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySyncResultDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of activity_sync_result_details, because the layout id decides
        // which binding is built.
        return (ActivitySyncResultDetailsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.welmevia.R.layout.activity_sync_result_details);
    }
}
