/*
 * Concrete binding for the projects layout. Static tables describe an 8-slot array that
 * mapBindings fills, and the private constructor unpacks it into the base fields plus mboundView1.
 * mDirtyFlags uses bit 0x1 for an empty-state change, 0x2 for a loading-placeholder change and 0x4
 * for invalidateAll. executeBindings only clears those bits and runs the two included bindings.
 * setVariable stores nothing.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentProjectsBindingImpl extends FragmentProjectsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 slots are: 0 the root swipe-refresh layout, 1 the FrameLayout holding the
        // includes, 2 and 3 the includes, and 4 to 7 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The includes are children of slot 1 and land in slots 2 and 3. The three arrays are
        // matched by position.
        sIncludes.setIncludes(1, 
            new String[] {"include_projects_empty_state", "include_projects_loading_placeholder"},
            new int[] {2, 3},
            new int[] {com.welmevia.R.layout.include_projects_empty_state,
                com.welmevia.R.layout.include_projects_loading_placeholder});
        // Each id maps to the slot the constructor casts, 4 to 7. Both places must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.projects_root, 4);
        sViewsWithIds.put(com.welmevia.R.id.projects_list, 5);
        sViewsWithIds.put(com.welmevia.R.id.projects_empty_search_stub, 6);
        sViewsWithIds.put(com.welmevia.R.id.projects_fast_scroller, 7);
    }
    /**
     * The FrameLayout from slot 1 that hosts both includes. It is kept only in this class and is
     * not exposed by the base type.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentProjectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProjectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two cases in onFieldChange, and each cast must match the view type in
        // its slot.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (com.welmevia.databinding.IncludeProjectsEmptyStateBinding) bindings[2]
            , (com.welmevia.widget.recycler.FastScroller) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.welmevia.databinding.IncludeProjectsLoadingPlaceholderBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The tag left from mapping is cleared to null.
        this.mboundView1.setTag(null);
        setContainedBinding(this.projectsEmptyState);
        setContainedBinding(this.projectsLoadingState);
        // The swipe-refresh root, from slot 0, gets a fixed string tag instead of a cleared one.
        this.projectsSwipeRefresh.setTag("heapIgnore");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, setting 0x4 as the invalidate-all bit. The
                // includes are invalidated on their own below.
                mDirtyFlags = 0x4L;
        }
        projectsEmptyState.invalidateAll();
        projectsLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if this binding's flags are nonzero or if either include has pending
        // bindings.
        if (projectsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (projectsLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to both includes so their observers share this lifecycle.
        projectsEmptyState.setLifecycleOwner(lifecycleOwner);
        projectsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty state and 1 is the loading placeholder, which sets bit 0x1
        // and bit 0x2 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeProjectsEmptyState((com.welmevia.databinding.IncludeProjectsEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeProjectsLoadingState((com.welmevia.databinding.IncludeProjectsLoadingPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProjectsEmptyState(com.welmevia.databinding.IncludeProjectsEmptyStateBinding ProjectsEmptyState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectsLoadingState(com.welmevia.databinding.IncludeProjectsLoadingPlaceholderBinding ProjectsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so changes signalled while they execute
            // set new bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(projectsEmptyState);
        executeBindingsOn(projectsLoadingState);
    }
    /**
     * After the superclass constructor this sets every bit. The constructor body's invalidateAll
     * then replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
