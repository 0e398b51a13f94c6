/*
 * Wires the all-items fragment layout to three included layout bindings and keeps their rebinding
 * in step with this one. Static tables tell mapBindings which include sits under which container
 * and which id-tagged views land in which array slot, and the constructor hands those slots to the
 * superclass fields. A dirty-flag word records which include reported a change. executeBindings
 * clears the flags and then runs each included binding, since the layout has no variables of its
 * own.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class FragmentAllItemsBindingImpl extends FragmentAllItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots: 0 is the root FrameLayout, 1 and 2 are containers, 3 to 5 are
        // the included bindings and 6 to 10 are the id-tagged views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"include_items_with_search_appbar"},
            new int[] {3},
            new int[] {R.layout.include_items_with_search_appbar});
        // Both includes sit inside the container at slot 2 and land at slots 4 and 5 by position,
        // so the name, slot and layout arrays must stay aligned.
        sIncludes.setIncludes(2, 
            new String[] {"include_item_list_empty_state", "include_items_loading_placeholder"},
            new int[] {4, 5},
            new int[] {R.layout.include_item_list_empty_state,
                R.layout.include_items_loading_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_items_swipe_refresh, 6);
        sViewsWithIds.put(R.id.all_items_list, 7);
        sViewsWithIds.put(R.id.all_items_tags_suggestions, 8);
        sViewsWithIds.put(R.id.all_items_fast_scroller, 9);
        sViewsWithIds.put(R.id.all_items_create_view, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Every bit starts set, so the binding counts as pending before its first executeBindings. Bit
     * 0x1 is the toolbar include, 0x2 the empty state, 0x4 the loading state and 0x8 a full
     * invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAllItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAllItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per include, matching the cases in
        // onFieldChange. Each cast reads a fixed slot, so changing the tables above without
        // changing these indexes breaks the casts.
        super(bindingComponent, root, 3
            , (com.welmevia.ui.item.fab.CreateItemFloatingMenu) bindings[10]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[4]
            , (com.welmevia.widget.recycler.FastScroller) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[5]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow) bindings[8]
            , (com.welmevia.databinding.IncludeItemsWithSearchAppbarBinding) bindings[3]
            );
        setContainedBinding(this.allItemsEmptyState);
        setContainedBinding(this.allItemsLoadingState);
        // Clears the tags that mapBindings used to locate views, except the slot-1 container,
        // which gets the "heapIgnore" string tag instead.
        this.allItemsSwipeRefreshContentContainer.setTag(null);
        setContainedBinding(this.allItemsToolbarInclude);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag("heapIgnore");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only the full-invalidation bit. Each include
                // is then invalidated before a single rebind is requested.
                mDirtyFlags = 0x8L;
        }
        allItemsToolbarInclude.invalidateAll();
        allItemsEmptyState.invalidateAll();
        allItemsLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flags are read under the lock. The includes are asked afterwards, outside
            // the lock, and the first pending one decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (allItemsToolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (allItemsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (allItemsLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        allItemsToolbarInclude.setLifecycleOwner(lifecycleOwner);
        allItemsEmptyState.setLifecycleOwner(lifecycleOwner);
        allItemsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks this binding for a rebind. Any local field id other than 0 to 2
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAllItemsToolbarInclude
                ((com.welmevia.databinding.IncludeItemsWithSearchAppbarBinding) object, fieldId);
            case 1 :
                return onChangeAllItemsEmptyState
                ((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
            case 2 :
                return onChangeAllItemsLoadingState
                ((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    // Field id 0 means "all properties changed"
    private boolean onChangeAllItemsToolbarInclude(com.welmevia.databinding.IncludeItemsWithSearchAppbarBinding AllItemsToolbarInclude, int fieldId) {
        // Property-specific ids are ignored and return false. For example, an all-properties
        // change turns flags 0 into 0x1, and hasPendingBindings then reports true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllItemsEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding AllItemsEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllItemsLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding AllItemsLoadingState, int fieldId) {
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
            // With no expressions of its own, the flags are only reset, and then the includes run
            // in the order toolbar, empty state, loading.
            mDirtyFlags = 0;
        }
        executeBindingsOn(allItemsToolbarInclude);
        executeBindingsOn(allItemsEmptyState);
        executeBindingsOn(allItemsLoadingState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
