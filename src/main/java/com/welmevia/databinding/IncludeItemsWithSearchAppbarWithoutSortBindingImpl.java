/*
 * Binds an app bar whose frame container hosts a nested search-with-tags controls binding, next to
 * a toolbar found by id. The layout has no variables of its own, so binding work is only passed on
 * to the nested binding: invalidation, lifecycle owner, pending checks and rebinding. A change
 * reported by the child sets bit 0x1 of mDirtyFlags, invalidateAll sets 0x2, and executeBindings
 * clears the flags before it runs the child's bindings.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class IncludeItemsWithSearchAppbarWithoutSortBindingImpl extends IncludeItemsWithSearchAppbarWithoutSortBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, matching the casts in the private constructor: 0 is the app bar root, 1 the
        // frame container, 2 the included controls binding and 3 the toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Declares the included layout inside the view at slot 1, so mapBindings stores its
        // binding at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_search_with_tags_controls"},
            new int[] {2},
            new int[] {com.welmevia.R.layout.include_search_with_tags_controls});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by its id and placed at slot 3.
        sViewsWithIds.put(R.id.items_sorting_toolbar, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    public IncludeItemsWithSearchAppbarWithoutSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeItemsWithSearchAppbarWithoutSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, id 0, and the included binding uses it; onFieldChange
        // handles only that id.
        super(bindingComponent, root, 1
            , (com.welmevia.databinding.IncludeSearchWithTagsControlsBinding) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Registers the included binding as a child, so its changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.itemsSortingSearchControlsInclude);
        this.itemsSortingToolbarContainer.setTag(null);
        // Slot 0 is the root itself, held separately from the superclass fields.
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending 0x1 child bit is replaced by the 0x2 bit; the
                // child is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        itemsSortingSearchControlsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, even when this binding's
        // own flags are zero.
        if (itemsSortingSearchControlsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method returns true whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding observes the same lifecycle.
        itemsSortingSearchControlsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemsSortingSearchControlsInclude((com.welmevia.databinding.IncludeSearchWithTagsControlsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsSortingSearchControlsInclude(com.welmevia.databinding.IncludeSearchWithTagsControlsBinding ItemsSortingSearchControlsInclude, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets flag 0x1 and returns true, which schedules a rebind; any other
            // fieldId returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child rebinds, so a change reported
            // during executeBindingsOn sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemsSortingSearchControlsInclude);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemsSortingSearchControlsInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
