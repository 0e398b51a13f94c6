/*
 * Concrete binding for the loading placeholder, with no bindable variables. The constructor maps
 * six slots from the root: the shimmer container, a LinearLayout, and four optional included
 * placeholder rows, each wrapped in its own ListItemItemPlaceholderBinding when present. After
 * construction the dirty flag is set and a rebind is requested, but executeBindings only resets
 * the flag.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeArchiveLoadingPlaceholderBindingImpl extends IncludeArchiveLoadingPlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView10;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView11;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView12;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView13;

    public IncludeArchiveLoadingPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the container, 1 the inner LinearLayout, and 2 to 5 the included
        // placeholder rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeArchiveLoadingPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        this.archiveListLoadingPlaceholderContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // A row view may be absent from the mapped array; its field then stays null and bind is
        // not called on null. Slots 2 to 5 feed mboundView10 to mboundView13 in order.
        this.mboundView10 = bindings[2] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView11 = bindings[3] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView13 = bindings[5] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        setRootTag(root);
        // Called after all fields are set, so the rebind it requests works on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, but invalidateAll in the constructor overwrites it with 0x1, since field
     * initializers run before the constructor body. Any nonzero value makes hasPendingBindings
     * return true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
