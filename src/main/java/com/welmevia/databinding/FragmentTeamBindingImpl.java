/*
 * Binds the team screen and keeps the included loading placeholder binding in step with it. The
 * constructor maps the views and the include, makes the placeholder a contained binding, and marks
 * both bindings dirty. From then on, invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to the placeholder. mDirtyFlags holds two bits under this object's
 * lock: 0x1 for a change the placeholder reports and 0x2 for a full invalidation.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTeamBindingImpl extends FragmentTeamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 to 3 are the views with ids below, and 4 is the include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0 and its binding fills slot 4, which is why the cast below
        // reads bindings[4].
        sIncludes.setIncludes(0, 
            new String[] {"include_team_loading_placeholder"},
            new int[] {4},
            new int[] {com.welmevia.R.layout.include_team_loading_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.team_fast_scroll, 1);
        sViewsWithIds.put(com.welmevia.R.id.team_list, 2);
        sViewsWithIds.put(com.welmevia.R.id.team_sync_swipe_refresh, 3);
    }
    // views
    // variables

    public FragmentTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the placeholder, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (com.welmevia.widget.recycler.FastScroller) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.welmevia.databinding.IncludeTeamLoadingPlaceholderBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Makes the placeholder a child of this binding, so rebind requests it raises are routed
        // through this binding.
        setContainedBinding(this.teamLoadingState);
        // swipeListRoot is the root view here, so its tag is cleared directly.
        this.swipeListRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2; the placeholder is invalidated
                // separately on the next line.
                mDirtyFlags = 0x2L;
        }
        teamLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no flags set here, work is still pending while the placeholder has unexecuted
        // changes.
        if (teamLoadingState.hasPendingBindings()) {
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
        // Gives the placeholder the same lifecycle owner as this binding.
        teamLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeamLoadingState((com.welmevia.databinding.IncludeTeamLoadingPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeamLoadingState(com.welmevia.databinding.IncludeTeamLoadingPlaceholderBinding TeamLoadingState, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0x1. For example, mDirtyFlags goes from
        // 0 to 0x1 and hasPendingBindings turns true; any other field id returns false and leaves
        // the flags as they were.
        if (fieldId == com.welmevia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the placeholder's pending bindings whichever bit was set, whether 0x2 from
        // invalidateAll or 0x1 from a placeholder change.
        executeBindingsOn(teamLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teamLoadingState
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
