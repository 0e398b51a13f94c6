/*
 * Builds the popup list binding from the inflated views; it has no variables or binding
 * expressions of its own. Static tables tell mapBindings which array slots hold the three included
 * layouts and which slots hold views that have only an id. The constructor casts that 13-slot
 * array into the parent's fields and links the three include bindings as children. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to those children, so the
 * whole screen rebinds as one unit.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class FragmentPopupItemListBindingImpl extends FragmentPopupItemListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 13 matches the number of binding slots passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include found under the view in slot 1 (the toolbar container) is stored in slot 3;
        // the string, index and layout arrays are read in parallel by position.
        sIncludes.setIncludes(1, 
            new String[] {"include_search_completed_with_tags_controls"},
            new int[] {3},
            new int[] {R.layout.include_search_completed_with_tags_controls});
        // The view in slot 2 (swipeListRoot) holds two includes, stored in slots 4 and 5 in the
        // order listed, so the three arrays must keep the same order.
        sIncludes.setIncludes(2, 
            new String[] {"include_item_list_empty_state", "include_items_loading_placeholder"},
            new int[] {4, 5},
            new int[] {R.layout.include_item_list_empty_state,
                R.layout.include_items_loading_placeholder});
        // Views that carry an id but no expressions are placed in slots 6 to 12 by their resource
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popup_items_appbar, 6);
        sViewsWithIds.put(R.id.popup_items_toolbar, 7);
        sViewsWithIds.put(R.id.popup_items_toolbar_title, 8);
        sViewsWithIds.put(R.id.popup_items_swipe_refresh, 9);
        sViewsWithIds.put(R.id.popup_items_list, 10);
        sViewsWithIds.put(R.id.popup_fast_scroller, 11);
        sViewsWithIds.put(R.id.popup_items_tags_suggestions, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentPopupItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPopupItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each include binding, numbered as in onFieldChange: 0 is
        // the empty state, 1 is the search controls, 2 is the loading state. This order differs
        // from the order of the constructor arguments.
        super(bindingComponent, root, 3
            , (com.welmevia.databinding.IncludeSearchCompletedWithTagsControlsBinding) bindings[3]
            , (com.welmevia.widget.recycler.FastScroller) bindings[11]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[4]
            , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[5]
            , (com.welmevia.widget.DividerAppBarLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[9]
            , (com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root CoordinatorLayout sits in slot 0 and is kept privately rather than exposed as a
        // public field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        // Registers each include binding as a child of this binding; executeBindingsOn later runs
        // their pending bindings.
        setContainedBinding(this.itemsSortingSearchControlsInclude);
        setContainedBinding(this.popupItemListEmptyState);
        setContainedBinding(this.popupItemListLoadingState);
        this.popupItemsToolbarContainer.setTag(null);
        this.swipeListRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 only marks the binding as not clean; executeBindings does not test
                // individual bits.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so a full refresh reaches every included layout.
        itemsSortingSearchControlsInclude.invalidateAll();
        popupItemListEmptyState.invalidateAll();
        popupItemListLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts as pending for the whole binding, even when this
        // binding's own flags are 0.
        if (itemsSortingSearchControlsInclude.hasPendingBindings()) {
            return true;
        }
        if (popupItemListEmptyState.hasPendingBindings()) {
            return true;
        }
        if (popupItemListLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each child so that their lifecycle-aware observation follows
        // this screen.
        itemsSortingSearchControlsInclude.setLifecycleOwner(lifecycleOwner);
        popupItemListEmptyState.setLifecycleOwner(lifecycleOwner);
        popupItemListLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePopupItemListEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeItemsSortingSearchControlsInclude((com.welmevia.databinding.IncludeSearchCompletedWithTagsControlsBinding) object, fieldId);
            case 2 :
                return onChangePopupItemListLoadingState((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopupItemListEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding popupItemListEmptyState, int fieldId) {
        // Each included binding sets its own bit (0x1, 0x2 or 0x4), but only when field id 0 is
        // reported; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsSortingSearchControlsInclude(com.welmevia.databinding.IncludeSearchCompletedWithTagsControlsBinding itemsSortingSearchControlsInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopupItemListLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding popupItemListLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because every pass runs all three children
            // regardless of which bit was set.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, in the same order as the includes appear in the
        // constructor.
        executeBindingsOn(itemsSortingSearchControlsInclude);
        executeBindingsOn(popupItemListEmptyState);
        executeBindingsOn(popupItemListLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popupItemListEmptyState
        flag 1 (0x2L): itemsSortingSearchControlsInclude
        flag 2 (0x4L): popupItemListLoadingState
        flag 3 (0x8L): null
    flag mapping end*/
}
