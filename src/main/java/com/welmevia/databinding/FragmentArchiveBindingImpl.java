/*
 * Maps the inflated archive fragment views into slots, passes them to the parent's fields and
 * tracks changes in the two included layouts. A dirty-flag word holds one bit per include plus one
 * for a full invalidation. onFieldChange sets the bits, and hasPendingBindings reads them together
 * with the includes' own state. executeBindings clears the bits and runs both included bindings.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class FragmentArchiveBindingImpl extends FragmentArchiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the swipe-refresh root, 1 is the container holding both
        // includes at slots 2 and 3, and 4 and 5 are the id-tagged list and fast scroller.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_archive_list_empty_state", "include_archive_loading_placeholder"},
            new int[] {2, 3},
            new int[] {R.layout.include_archive_list_empty_state,
                R.layout.include_archive_loading_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.archive_list, 4);
        sViewsWithIds.put(R.id.archive_fast_scroller, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * All bits start set, so the binding counts as pending until its first executeBindings. Bit
     * 0x1 is the loading include, 0x2 the empty state and 0x4 a full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields. Slot 0, the root view, is passed as
        // archiveSwipeRefresh, so the root doubles as that field.
        super(bindingComponent, root, 2
            , (com.welmevia.databinding.IncludeArchiveListEmptyStateBinding) bindings[2]
            , (com.welmevia.widget.recycler.FastScroller) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.welmevia.databinding.IncludeArchiveLoadingPlaceholderBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        setContainedBinding(this.archiveEmptyState);
        setContainedBinding(this.archiveLoadingState);
        this.archiveSwipeRefresh.setTag("heapIgnore");
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-invalidation bit alone, then invalidates both
                // includes before requesting one rebind.
                mDirtyFlags = 0x4L;
        }
        archiveEmptyState.invalidateAll();
        archiveLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (archiveEmptyState.hasPendingBindings()) {
            return true;
        }
        if (archiveLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        archiveEmptyState.setLifecycleOwner(lifecycleOwner);
        archiveLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading include and field 1 the empty state, the reverse of the
        // constructor argument order. Each flag bit therefore follows the field id, not the
        // argument position.
        switch (localFieldId) {
            case 0 :
                return onChangeArchiveLoadingState
                ((com.welmevia.databinding.IncludeArchiveLoadingPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeArchiveEmptyState
                ((com.welmevia.databinding.IncludeArchiveListEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means "all properties changed"
    private boolean onChangeArchiveLoadingState(com.welmevia.databinding.IncludeArchiveLoadingPlaceholderBinding ArchiveLoadingState, int fieldId) {
        // For example, a loading-state change with id 0 turns flags 0 into 0x1 and returns true.
        // Any other id leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArchiveEmptyState(com.welmevia.databinding.IncludeArchiveListEmptyStateBinding ArchiveEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions of its own, this only resets the flags and then runs the
            // empty-state and loading bindings in that order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(archiveEmptyState);
        executeBindingsOn(archiveLoadingState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
