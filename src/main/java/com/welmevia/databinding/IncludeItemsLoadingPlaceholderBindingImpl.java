/*
 * Concrete binding for the loading placeholder. mapBindings fills a seven-slot array: the shimmer
 * root at 0, a LinearLayout at 1, four views at 2 to 5 that are wrapped as
 * ListItemItemPlaceholderBinding, and the header Space at 6. The constructor keeps the
 * LinearLayout and the four nested bindings privately, and it passes the two public views to the
 * parent. With no variables or observed fields, the dirty flags only mark the first pass as
 * pending. executeBindings clears them without updating views or the nested bindings.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class IncludeItemsLoadingPlaceholderBindingImpl extends IncludeItemsLoadingPlaceholderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the header Space is found through its id, and it lands in the last slot, 6.
        sViewsWithIds.put(R.id.item_list_header_placeholder, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView11;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView12;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView13;
    @Nullable
    private final com.welmevia.databinding.ListItemItemPlaceholderBinding mboundView14;

    public IncludeItemsLoadingPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeItemsLoadingPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // The tags of the root and of the LinearLayout are cleared once the views are taken from
        // the array.
        this.itemListLoadingPlaceholderContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // A null slot leaves the nested binding null instead of failing, so code that reads
        // mboundView11 to mboundView14 must allow for null.
        this.mboundView11 = bindings[2] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = bindings[3] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = bindings[4] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = bindings[5] != null ? com.welmevia.databinding.ListItemItemPlaceholderBinding.bind((android.view.View) bindings[5]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the single initial pass, matching the flag mapping below.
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
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. The four nested bindings are not rebound from here.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
