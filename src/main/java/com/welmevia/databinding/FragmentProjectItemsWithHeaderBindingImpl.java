/*
 * Binds the project-items-with-header layout to typed fields. Two static tables tell mapBindings
 * how to fill a 20-slot array: slots found by view id, and two slots for included layouts. The
 * private constructor casts those slots into the superclass fields. The rest of the class keeps
 * dirty bits in mDirtyFlags and passes invalidation, lifecycle and execution on to the two
 * included bindings. Bit 0x1 marks a loading-placeholder change, 0x2 an empty-state change, and
 * 0x8 is written by invalidateAll. executeBindings clears the bits and then runs the included
 * bindings.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentProjectItemsWithHeaderBindingImpl extends FragmentProjectItemsWithHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 20 must equal the array length given to mapBindings. Slot 0 is the root
        // LinearLayout, slot 1 the RelativeLayout that holds the includes, slots 2 and 3 the
        // includes, and slots 4 to 19 views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The includes sit inside the view at index 1 and fill slots 2 and 3. The tag names, slot
        // indexes and layout ids are matched by position, so all three arrays must keep the same
        // order.
        sIncludes.setIncludes(1, 
            new String[] {"include_item_list_empty_state", "include_items_loading_placeholder"},
            new int[] {2, 3},
            new int[] {com.welmevia.R.layout.include_item_list_empty_state,
                com.welmevia.R.layout.include_items_loading_placeholder});
        // Maps each view id to its slot. The private constructor reads slots 4 to 19 by these same
        // numbers, so changing a number here means changing the matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.project_items_toolbar, 4);
        sViewsWithIds.put(com.welmevia.R.id.project_items_sorting_dropdown, 5);
        sViewsWithIds.put(com.welmevia.R.id.project_items_coordinator, 6);
        sViewsWithIds.put(com.welmevia.R.id.project_items_app_bar, 7);
        sViewsWithIds.put(com.welmevia.R.id.project_items_constraint, 8);
        sViewsWithIds.put(com.welmevia.R.id.project_items_color_strip, 9);
        sViewsWithIds.put(com.welmevia.R.id.project_items_header, 10);
        sViewsWithIds.put(com.welmevia.R.id.project_items_title, 11);
        sViewsWithIds.put(com.welmevia.R.id.project_items_description, 12);
        sViewsWithIds.put(com.welmevia.R.id.project_items_date, 13);
        sViewsWithIds.put(com.welmevia.R.id.project_items_completed_percentage_container, 14);
        sViewsWithIds.put(com.welmevia.R.id.project_items_completed_percentage, 15);
        sViewsWithIds.put(com.welmevia.R.id.project_items_swipe_refresh, 16);
        sViewsWithIds.put(com.welmevia.R.id.project_items_list, 17);
        sViewsWithIds.put(com.welmevia.R.id.project_items_fab_container, 18);
        sViewsWithIds.put(com.welmevia.R.id.project_items_fast_scroller, 19);
    }

    public FragmentProjectItemsWithHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 20-slot array that the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProjectItemsWithHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields and matches the two cases in onFieldChange.
        // Each cast must match the view type actually in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[2]
            , (com.welmevia.ui.item.fab.CreateItemFloatingMenu) bindings[18]
            , (com.welmevia.widget.recycler.FastScroller) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[3]
            , (com.welmevia.ui.item.base.ItemSortingDropdownView) bindings[5]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.welmevia.widget.DividerToolbar) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.projectItemsContentContainer.setTag("heapIgnore");
        // Registering each include as a contained binding routes a rebind requested by that
        // include through this binding.
        setContainedBinding(this.projectItemsEmptyState);
        setContainedBinding(this.projectItemsLoadingState);
        this.projectsItemsListContainer.setTag(null);
        setRootTag(root);
        // Invalidating here ensures the first frame runs a full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any earlier bits are replaced by the full-invalidate
        // bit 0x8. The includes keep their own flags, so each is invalidated separately below.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        projectItemsEmptyState.invalidateAll();
        projectItemsLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's flags are nonzero or if either include reports its
        // own pending bindings. The includes are checked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (projectItemsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (projectItemsLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 77 is accepted. Any other id leaves variableSet false, so the caller
        // can tell the variable was not applied.
        boolean variableSet = true;
        // 77 is the generated id of the viewModel variable
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.project.view.ProjectItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.project.view.ProjectItemsViewModel ViewModel) {
        // The model is only stored. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so their observers run under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        projectItemsEmptyState.setLifecycleOwner(lifecycleOwner);
        projectItemsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading placeholder and 1 is the empty state, in the same order as
        // the onChange methods below. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProjectItemsLoadingState((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeProjectItemsEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProjectItemsLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding ProjectItemsLoadingState, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field
        // id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectItemsEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding ProjectItemsEmptyState, int fieldId) {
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
            // Flags are cleared before the includes run. A change signalled while they execute
            // therefore sets new bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(projectItemsEmptyState);
        executeBindingsOn(projectItemsLoadingState);
    }
    /**
     * The superclass constructor runs first, then this initializer sets every bit. The constructor
     * body's invalidateAll then narrows the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
