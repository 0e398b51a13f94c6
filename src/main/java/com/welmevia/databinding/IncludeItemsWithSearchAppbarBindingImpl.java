/*
 * Concrete appbar binding that owns one nested binding for the search controls include and keeps
 * it in step with itself. mapBindings fills five slots. It creates the nested binding at slot 2
 * from the include declared under the container at slot 1, and it finds the toolbar and dropdown
 * by id at slots 3 and 4. Invalidation, pending checks, the lifecycle owner and executeBindings
 * are each passed on to the nested binding. A BR._all change reported for it sets flag 0x1.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.BR;
import com.welmevia.R;

public class IncludeItemsWithSearchAppbarBindingImpl extends IncludeItemsWithSearchAppbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at slot 1 holds one include of include_search_with_tags_controls, and its
        // binding goes in slot 2. The 5 given to IncludedLayouts is the total slot count.
        sIncludes.setIncludes(1, 
            new String[] {"include_search_with_tags_controls"},
            new int[] {2},
            new int[] {R.layout.include_search_with_tags_controls});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_sorting_toolbar, 3);
        sViewsWithIds.put(R.id.items_sorting_toolbar_sorting_dropdown, 4);
    }
    private long mDirtyFlags = -1L;

    public IncludeItemsWithSearchAppbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeItemsWithSearchAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Local field 0 is the nested binding, handled in
        // onFieldChange case 0.
        super(bindingComponent, root, 1
            , (com.welmevia.widget.DividerAppBarLayout) bindings[0]
            , (com.welmevia.databinding.IncludeSearchWithTagsControlsBinding) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.welmevia.ui.item.base.ItemSortingDropdownView) bindings[4]
            );
        // The appbar root gets the string tag "heapIgnore" instead of null, unlike the container,
        // whose tag is cleared.
        this.itemsSortingAppbar.setTag("heapIgnore");
        // Marks this binding as the container of the nested one, so the base class can route the
        // nested binding's rebinds through this binding.
        setContainedBinding(this.itemsSortingSearchControlsInclude);
        this.itemsSortingToolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the pending first pass. 0x1 is kept for changes of the nested binding,
                // as the mapping below shows.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too means a full refresh also covers the search
        // controls.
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
        // Reports pending work when only the nested binding has some, even if this binding's flags
        // are 0.
        if (itemsSortingSearchControlsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the nested binding use the same lifecycle as this one.
        itemsSortingSearchControlsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work in the same pass, right after this binding's
        // flags are cleared.
        executeBindingsOn(itemsSortingSearchControlsInclude);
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
            // Only a BR._all notice sets flag 0x1 and returns true. Any other field id falls
            // through and returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): itemsSortingSearchControlsInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
