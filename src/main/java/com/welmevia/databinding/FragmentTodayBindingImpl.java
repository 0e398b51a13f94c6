/*
 * Builds the concrete binding for fragment_today. A static table tells mapBindings which slot of a
 * 13-entry array each view or included layout fills, and the constructor passes those slots up to
 * the parent's fields. The three includes are registered as child bindings, and a long of dirty
 * bits records which of them changed. invalidateAll and onFieldChange set those bits,
 * hasPendingBindings reads them together with each child's state, and executeBindings clears them
 * and runs the children, because this layout binds no variables of its own.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public class FragmentTodayBindingImpl extends FragmentTodayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 must equal the count passed to mapBindings below, and every slot number used here
        // and in sViewsWithIds must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root LinearLayout, contains the search app bar include, which fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_items_with_search_appbar"},
            new int[] {3},
            new int[] { R.layout.include_items_with_search_appbar});
        // Slot 1 is todayParentContainer; it holds the loading placeholder include, which fills
        // slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"include_items_loading_placeholder"},
            new int[] {5},
            new int[] { R.layout.include_items_loading_placeholder});
        // Slot 2 is todaySwipeRefreshChildContainer; its empty state include fills slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"include_item_list_empty_state"},
            new int[] {4},
            new int[] { R.layout.include_item_list_empty_state});
        // Views that are found by id take slots 6 through 12, after the root, the containers and
        // the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_swipe_refresh, 6);
        sViewsWithIds.put(R.id.today_view_switcher, 7);
        sViewsWithIds.put(R.id.today_list, 8);
        sViewsWithIds.put(R.id.today_agenda_switcher, 9);
        sViewsWithIds.put(R.id.fab_create_item_id, 10);
        sViewsWithIds.put(R.id.today_tags_suggestions, 11);
        sViewsWithIds.put(R.id.today_fast_scroller, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields and matches cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[10]
            , (android.widget.ViewSwitcher) bindings[9]
            , (com.welmevia.databinding.IncludeItemListEmptyStateBinding) bindings[4]
            , (com.welmevia.widget.recycler.FastScroller) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow) bindings[11]
            , (com.welmevia.databinding.IncludeItemsWithSearchAppbarBinding) bindings[3]
            , (android.widget.ViewSwitcher) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag("heapIgnore");
        // Registering each include as contained routes its changes to onFieldChange and lets
        // executeBindings run it.
        setContainedBinding(this.todayEmptyState);
        setContainedBinding(this.todayLoadingState);
        // Clears the tag on these two containers once mapBindings has used it to find them.
        this.todayParentContainer.setTag(null);
        this.todaySwipeRefreshChildContainer.setTag(null);
        setContainedBinding(this.todayToolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit with no field behind it, so a full refresh is pending without
                // marking any single include.
                mDirtyFlags = 0x8L;
        }
        todayToolbarInclude.invalidateAll();
        todayEmptyState.invalidateAll();
        todayLoadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, under the lock. The children are asked
            // only when none are set, and the first true answer returns.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (todayToolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (todayEmptyState.hasPendingBindings()) {
            return true;
        }
        if (todayLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The flag table lists no variables, so any id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        todayToolbarInclude.setLifecycleOwner(lifecycleOwner);
        todayEmptyState.setLifecycleOwner(lifecycleOwner);
        todayLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map 0 to the empty state, 1 to the toolbar and 2 to the loading include;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTodayEmptyState((com.welmevia.databinding.IncludeItemListEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeTodayToolbarInclude((com.welmevia.databinding.IncludeItemsWithSearchAppbarBinding) object, fieldId);
            case 2 :
                return onChangeTodayLoadingState((com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTodayEmptyState(com.welmevia.databinding.IncludeItemListEmptyStateBinding TodayEmptyState, int fieldId) {
        // Only fieldId 0 marks the include dirty; other ids return false and leave the flags
        // unchanged. For example, with flags at 0, a change with fieldId 0 makes them 0x1, and
        // hasPendingBindings then reports true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayToolbarInclude(com.welmevia.databinding.IncludeItemsWithSearchAppbarBinding TodayToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayLoadingState(com.welmevia.databinding.IncludeItemsLoadingPlaceholderBinding TodayLoadingState, int fieldId) {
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
        // The flags are cleared before the children run, so a change that arrives while they
        // execute sets its bit again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(todayToolbarInclude);
        executeBindingsOn(todayEmptyState);
        executeBindingsOn(todayLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayEmptyState
        flag 1 (0x2L): todayToolbarInclude
        flag 2 (0x4L): todayLoadingState
        flag 3 (0x8L): null
    flag mapping end*/
}
