/*
 * Concrete binding for the team member items layout. A static plan maps the views into a
 * seven-slot array, the private constructor casts each slot into the abstract parent's fields, and
 * both included bindings are registered as children. One dirty bitmask, locked on the instance,
 * records either a full refresh or a change reported by a child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own state
 * and then pass the call on to the two children.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTeamMemberItemsBindingImpl extends FragmentTeamMemberItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has seven slots: 0 is the swipe refresh root, 1 is the list container that
        // holds both includes, 2 and 3 are the includes, and 4 to 6 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_item_list_empty_state", "include_items_loading_placeholder"},
            new int[] {2, 3},
            new int[] {com.welmevia.R.layout.include_item_list_empty_state,
                com.welmevia.R.layout.include_items_loading_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor reads. The list is slot 4, the floating menu
        // slot 5 and the fast scroller slot 6.
        sViewsWithIds.put(com.welmevia.R.id.team_member_items_list, 4);
        sViewsWithIds.put(com.welmevia.R.id.team_member_items_fab_container, 5);
        sViewsWithIds.put(com.welmevia.R.id.team_member_fast_scroller, 6);
    }

    public FragmentTeamMemberItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTeamMemberItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast must keep its slot. For example,
        // the container comes from slot 1 and the root from slot 0.
        super(bindingComponent, root, 2
            , (com.welmevia.widget.recycler.FastScroller) bindings[6]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[2]
            , (com.welmevia.ui.item.fab.CreateItemFloatingMenu) bindings[5]
            , (com.welmevia.widget.TouchyRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[3]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[0]
            );
        setContainedBinding(this.teamMemberItemsEmptyState);
        // The container's tag is cleared after mapping, and the root swipe refresh layout is given
        // the tag "heapIgnore".
        this.teamMemberItemsListContainer.setTag(null);
        setContainedBinding(this.teamMemberItemsLoadingState);
        this.teamMemberItemsSwipeRefresh.setTag("heapIgnore");
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4 and invalidates both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It keeps hasPendingBindings true until
                // executeBindings resets the mask.
                mDirtyFlags = 0x4L;
        }
        teamMemberItemsEmptyState.invalidateAll();
        teamMemberItemsLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked under the lock first. Each child is asked only if
            // that mask is zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (teamMemberItemsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (teamMemberItemsLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no value is kept and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to the base class and then to each included binding, so all three observe
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        teamMemberItemsEmptyState.setLifecycleOwner(lifecycleOwner);
        teamMemberItemsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the loading placeholder and 1 is the empty state. Other ids fall
        // through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTeamMemberItemsLoadingState((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeTeamMemberItemsEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeamMemberItemsLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding TeamMemberItemsLoadingState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other field of the placeholder is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTeamMemberItemsEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding TeamMemberItemsEmptyState, int fieldId) {
        // In the same way, fieldId 0 of the empty state sets bit 0x2.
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
            // Resetting the mask before running the children lets a change made during their
            // binding set a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(teamMemberItemsEmptyState);
        executeBindingsOn(teamMemberItemsLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamMemberItemsLoadingState
        flag 1 (0x2L): teamMemberItemsEmptyState
        flag 2 (0x4L): null
    flag mapping end*/
}
