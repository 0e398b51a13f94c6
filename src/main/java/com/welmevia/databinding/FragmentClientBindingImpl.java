/*
 * Concrete binding for fragment_client. Its public constructor maps the inflated tree into 21
 * slots. The private constructor unpacks those slots into the parent's view fields, clears the
 * tags of the three container views and registers the three includes. The only bound work is
 * forwarding: include changes set dirty bits, and executeBindings, invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the search controls, empty state
 * and loading placeholder. The view model is stored, but no binding step reads it.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentClientBindingImpl extends FragmentClientBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the content container at the root, 1 the toolbar container, 2 the list
        // container, 3 to 5 the include bindings and 6 to 20 views found by id; the constructor
        // passes the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The toolbar container at slot 1 hosts the search controls include, bound into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_search_with_tags_controls"},
            new int[] {3},
            new int[] {com.welmevia.R.layout.include_search_with_tags_controls});
        // The list container at slot 2 hosts the empty-state and loading includes, in slots 4 and
        // 5 in that order.
        sIncludes.setIncludes(2, 
            new String[] {"include_item_list_empty_state", "include_items_loading_placeholder"},
            new int[] {4, 5},
            new int[] {com.welmevia.R.layout.include_item_list_empty_state,
                com.welmevia.R.layout.include_items_loading_placeholder});
        // Views reached by resource id rather than by tag; only the slot each id names matters,
        // not the order of the puts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.client_items_toolbar, 6);
        sViewsWithIds.put(com.welmevia.R.id.client_items_sorting_dropdown, 7);
        sViewsWithIds.put(com.welmevia.R.id.client_items_coordinator, 8);
        sViewsWithIds.put(com.welmevia.R.id.client_items_app_bar, 9);
        sViewsWithIds.put(com.welmevia.R.id.client_items_constraint, 10);
        sViewsWithIds.put(com.welmevia.R.id.client_items_icon, 11);
        sViewsWithIds.put(com.welmevia.R.id.client_items_header, 12);
        sViewsWithIds.put(com.welmevia.R.id.client_items_header_space, 13);
        sViewsWithIds.put(com.welmevia.R.id.client_items_title, 14);
        sViewsWithIds.put(com.welmevia.R.id.client_items_description, 15);
        sViewsWithIds.put(com.welmevia.R.id.client_items_swipe_refresh, 16);
        sViewsWithIds.put(com.welmevia.R.id.client_items_list, 17);
        sViewsWithIds.put(com.welmevia.R.id.client_items_tags_suggestions, 18);
        sViewsWithIds.put(com.welmevia.R.id.client_items_fast_scroller, 19);
        sViewsWithIds.put(com.welmevia.R.id.client_items_fab_container, 20);
    }

    public FragmentClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numeric order, so each cast must
        // match the slot mapBindings filled; the leading 3 counts the observed includes.
        super(bindingComponent, root, 3
            , (com.welmevia.widget.DividerAppBarLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[4]
            , (com.welmevia.ui.item.fab.CreateItemFloatingMenu) bindings[20]
            , (com.welmevia.widget.recycler.FastScroller) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Space) bindings[13]
            , (com.welmevia.widget.ClientIconView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[5]
            , (com.welmevia.databinding.IncludeSearchWithTagsControlsBinding) bindings[3]
            , (com.welmevia.ui.item.base.ItemSortingDropdownView) bindings[7]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[16]
            , (com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Each container's tag is cleared once mapBindings has used it; the includes are
        // registered as contained so they rebind through this binding.
        this.clientItemsContentContainer.setTag(null);
        setContainedBinding(this.clientItemsEmptyState);
        this.clientItemsListContainer.setTag(null);
        setContainedBinding(this.clientItemsLoadingState);
        setContainedBinding(this.clientItemsSearchControlsInclude);
        this.clientItemsToolbarContainer.setTag(null);
        // Root tag first, then invalidateAll, so the first rebind finds the binding attached and
        // all includes registered.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 alone, the bit the map lists as null, marks a full invalidation; bits 0
                // to 2 from earlier include changes are dropped.
                mDirtyFlags = 0x10L;
        }
        clientItemsSearchControlsInclude.invalidateAll();
        clientItemsEmptyState.invalidateAll();
        clientItemsLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock before the includes are asked one by one; the answer
        // is true as soon as any of them has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clientItemsSearchControlsInclude.hasPendingBindings()) {
            return true;
        }
        if (clientItemsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (clientItemsLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 77 is routed to setViewModel and returns true; any other id leaves the binding
        // unchanged and returns false.
        if (77 == variableId) {
            setViewModel((com.welmevia.ui.client.view.ClientItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welmevia.ui.client.view.ClientItemsViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner reaches each include, so their lifecycle-aware observation follows this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        clientItemsSearchControlsInclude.setLifecycleOwner(lifecycleOwner);
        clientItemsEmptyState.setLifecycleOwner(lifecycleOwner);
        clientItemsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 empty state, 1 search controls, 2 loading, which differs from the
        // order in which the includes are invalidated and executed.
        switch (localFieldId) {
            case 0 :
                return onChangeClientItemsEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeClientItemsSearchControlsInclude((com.welmevia.databinding.IncludeSearchWithTagsControlsBinding) object, fieldId);
            case 2 :
                return onChangeClientItemsLoadingState((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClientItemsEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding ClientItemsEmptyState, int fieldId) {
        // Only a whole-object change, fieldId 0, is recorded: as bit 0x1 here, and as 0x2 and 0x4
        // in the next two handlers; other ids return false, so the change is not treated as
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClientItemsSearchControlsInclude(com.welmevia.databinding.IncludeSearchWithTagsControlsBinding ClientItemsSearchControlsInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClientItemsLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding ClientItemsLoadingState, int fieldId) {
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
        // The reset comes before forwarding, so changes raised while the includes execute are kept
        // for a later pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(clientItemsSearchControlsInclude);
        executeBindingsOn(clientItemsEmptyState);
        executeBindingsOn(clientItemsLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clientItemsEmptyState
        flag 1 (0x2L): clientItemsSearchControlsInclude
        flag 2 (0x4L): clientItemsLoadingState
        flag 4 (0x10L): null
    flag mapping end*/
}
