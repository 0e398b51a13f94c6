/*
 * Builds the concrete binding for fragment_today_overdue_item_list. Static tables place the root,
 * two containers, three includes and seven views found by id into a 13-slot array, which the
 * constructor passes to the parent's fields in the parent's argument order. Each include is a
 * contained child binding with its own dirty bit. onFieldChange sets that bit, invalidateAll sets
 * a general bit, hasPendingBindings checks the bits and then the children, and executeBindings
 * clears the bits before running each child.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class FragmentTodayOverdueItemListBindingImpl extends FragmentTodayOverdueItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 here and in mapBindings must agree. Slots 0 to 12 cover the root, two containers,
        // three includes and seven views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 1, the toolbar container, holds the search controls include, which fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_search_overdue_with_tags_controls"},
            new int[] {3},
            new int[] { R.layout.include_search_overdue_with_tags_controls});
        // Slot 2, swipeListRoot, holds two includes. Names, slots and layout ids are matched by
        // position, so the empty state takes slot 4 and the loading placeholder takes slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"include_item_list_empty_state", "include_items_loading_placeholder"},
            new int[] {4, 5},
            new int[] { R.layout.include_item_list_empty_state,
                R.layout.include_items_loading_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_overdue_items_appbar, 6);
        sViewsWithIds.put(R.id.today_overdue_items_toolbar, 7);
        sViewsWithIds.put(R.id.today_overdue_items_toolbar_title, 8);
        sViewsWithIds.put(R.id.today_overdue_items_swipe_refresh, 9);
        sViewsWithIds.put(R.id.today_overdue_items_list, 10);
        sViewsWithIds.put(R.id.overdue_fast_scroller, 11);
        sViewsWithIds.put(R.id.today_overdue_items_tags_suggestions, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentTodayOverdueItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTodayOverdueItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. Swapping two views
        // of the same type, such as the FrameLayouts at slots 1 and 2, would still compile.
        super(bindingComponent, root, 3
            , (com.welmevia.widget.recycler.FastScroller) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (com.welmevia.widget.DividerAppBarLayout) bindings[6]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[5]
            , (com.welmevia.databinding.IncludeSearchOverdueWithTagsControlsBinding) bindings[3]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[9]
            , (com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        // The container tags are cleared after mapping, while the root keeps the tag set just
        // above.
        this.swipeListRoot.setTag(null);
        setContainedBinding(this.todayOverdueItemsEmptyState);
        setContainedBinding(this.todayOverdueItemsLoadingState);
        setContainedBinding(this.todayOverdueItemsSearchControlsInclude);
        this.todayOverdueItemsToolbarContainer.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set here; the includes are invalidated through their own
                // bindings rather than through their bits.
                mDirtyFlags = 0x8L;
        }
        todayOverdueItemsSearchControlsInclude.invalidateAll();
        todayOverdueItemsEmptyState.invalidateAll();
        todayOverdueItemsLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the writers use, then each include is asked in
        // turn.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (todayOverdueItemsSearchControlsInclude.hasPendingBindings()) {
            return true;
        }
        if (todayOverdueItemsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (todayOverdueItemsLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true and the value is not kept, because the flag table lists no
        // variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include after the base class stores it.
        super.setLifecycleOwner(lifecycleOwner);
        todayOverdueItemsSearchControlsInclude.setLifecycleOwner(lifecycleOwner);
        todayOverdueItemsEmptyState.setLifecycleOwner(lifecycleOwner);
        todayOverdueItemsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here local field 0 is the search controls, 1 is the empty state and 2 is the loading
        // include. The bit set for a change therefore depends on this table, not on the today
        // screen's order.
        switch (localFieldId) {
            case 0 :
                return onChangeTodayOverdueItemsSearchControlsInclude((com.welmevia.databinding.IncludeSearchOverdueWithTagsControlsBinding) object, fieldId);
            case 1 :
                return onChangeTodayOverdueItemsEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
            case 2 :
                return onChangeTodayOverdueItemsLoadingState((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTodayOverdueItemsSearchControlsInclude(com.welmevia.databinding.IncludeSearchOverdueWithTagsControlsBinding TodayOverdueItemsSearchControlsInclude, int fieldId) {
        // Worked case: the search controls report fieldId 0, so 0x1 is ORed in. With the flags at
        // 0 they become 0x1, and a rebind is pending. Any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayOverdueItemsEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding TodayOverdueItemsEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayOverdueItemsLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding TodayOverdueItemsLoadingState, int fieldId) {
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
        // Clearing the flags before running the includes means a bit set during that run survives
        // to the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so executing it means running the three
        // includes.
        executeBindingsOn(todayOverdueItemsSearchControlsInclude);
        executeBindingsOn(todayOverdueItemsEmptyState);
        executeBindingsOn(todayOverdueItemsLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayOverdueItemsSearchControlsInclude
        flag 1 (0x2L): todayOverdueItemsEmptyState
        flag 2 (0x4L): todayOverdueItemsLoadingState
        flag 3 (0x8L): null
    flag mapping end*/
}
