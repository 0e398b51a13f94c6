/*
 * Fills the fragment_item_list binding from the inflated hierarchy and keeps the included
 * empty-state binding in step with it. The layout declares no variables, so there are only two
 * dirty bits. Bit 0x1 is set when the include reports a change, and 0x2 is set by invalidateAll.
 * Each rebind pass clears the flags and runs the included binding.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.BR;

public class FragmentItemListBindingImpl extends FragmentItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root RelativeLayout at 0, the empty-state include at 1 (declared inside
        // slot 0), and the id-mapped RecyclerView and FastScroller at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_item_list_empty_state"},
            new int[] {1},
            new int[] {com.welmevia.R.layout.include_item_list_empty_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.recyclerList, 2);
        sViewsWithIds.put(com.welmevia.R.id.fastScrollBar, 3);
    }
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange uses for the included binding.
        super(bindingComponent, root, 1
            , (com.welmevia.widget.recycler.FastScroller) bindings[3]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        setContainedBinding(this.itemListEmptyState);
        this.swipeListRoot.setTag("heapIgnore");
        setRootTag(root);
        // Replaces the all-bits initial flag value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        itemListEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemListEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, because no branch sets variableSet to false; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the empty-state binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemListEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemListEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemListEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding ItemListEmptyState, int fieldId) {
        // Only the whole-object change sets bit 0x1; any other field id is ignored and returns
        // false.
        switch (fieldId) {
            case BR._all: {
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
        // No values are read, so the pass only clears the flags and then runs the included
        // binding, whatever bits were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemListEmptyState);
    }
}
