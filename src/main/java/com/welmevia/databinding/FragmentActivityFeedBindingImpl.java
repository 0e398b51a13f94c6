/*
 * Binds the activity feed layout variant whose root is a RelativeLayout and which has no app bar
 * or toolbar. The public constructor lets mapBindings walk the view tree once and fill a
 * seven-slot array; the private constructor casts those slots into the parent's fields. The two
 * included bindings are its only observed children, so dirty bits in mDirtyFlags, pending checks,
 * lifecycle changes and executeBindings all forward to them. The constructor's closing
 * invalidateAll schedules the first binding pass.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentActivityFeedBindingImpl extends FragmentActivityFeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the container, 2 and 3 the two includes, and 4 to 6 the
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included inside slot 1, the FrameLayout container. The name, slot and
        // layout arrays line up by position, so the empty state lands in slot 2 and the loading
        // placeholder in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_feed_list_empty_state", "include_feed_loading_placeholder"},
            new int[] {2, 3},
            new int[] {com.welmevia.R.layout.include_feed_list_empty_state,
                com.welmevia.R.layout.include_feed_loading_placeholder});
        // Maps each view id to the array slot that mapBindings stores that view in.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_swipe_refresh, 4);
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_list, 5);
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_fast_scroller, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentActivityFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentActivityFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // App bar and toolbar are null because no slot exists for them in this layout; 2 matches
        // the two local field ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , null
            , (com.welmevia.widget.recycler.FastScroller) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.welmevia.databinding.IncludeFeedListEmptyStateBinding) bindings[2]
            , (com.welmevia.databinding.IncludeFeedLoadingPlaceholderBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , null
            );
        // Makes this binding the container of each include, so a rebind request from an include is
        // routed through this binding.
        setContainedBinding(this.activityFeedListEmptyState);
        setContainedBinding(this.activityFeedListLoadingState);
        // Clears the tag the container carried in the inflated layout.
        this.activityFeedRootContainer.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root gets a fixed string tag rather than being cleared.
        this.rootLayout.setTag("heapIgnore");
        // Stores this binding on the root view so a later bind or getBinding on that view returns
        // it instead of creating another.
        setRootTag(root);
        // Runs after every field is set. The field initializer has already set mDirtyFlags to all
        // ones, and invalidateAll narrows it to 0x4.
        invalidateAll();
    }

    /**
     * Assigning 0x4 rather than OR-ing replaces any partial dirty bits. Each include is then
     * invalidated and one rebind requested, so a single pass refreshes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        activityFeedListEmptyState.invalidateAll();
        activityFeedListLoadingState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either include does. For example,
     * flags of 0 with the empty state still dirty returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityFeedListEmptyState.hasPendingBindings()) {
            return true;
        }
        if (activityFeedListLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ignores both arguments and stores nothing, returning true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the owner to both includes as well, so they observe with the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activityFeedListEmptyState.setLifecycleOwner(lifecycleOwner);
        activityFeedListLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the loading placeholder and 1 the empty state. Any other id returns false,
     * so no rebind is scheduled for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityFeedListLoadingState((com.welmevia.databinding.IncludeFeedLoadingPlaceholderBinding) object, fieldId);
            case 1 :
                return onChangeActivityFeedListEmptyState((com.welmevia.databinding.IncludeFeedListEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 of the include sets bit 0x1 and returns true; other field ids are ignored.
     */
    private boolean onChangeActivityFeedListLoadingState(com.welmevia.databinding.IncludeFeedLoadingPlaceholderBinding ActivityFeedListLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the loading state, but it sets bit 0x2.
     */
    private boolean onChangeActivityFeedListEmptyState(com.welmevia.databinding.IncludeFeedListEmptyStateBinding ActivityFeedListEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the includes run, so a change arriving during the pass sets a bit
     * again and is not lost. The pass sets no view values of its own; it only executes each
     * include.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(activityFeedListEmptyState);
        executeBindingsOn(activityFeedListLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityFeedListLoadingState
        flag 1 (0x2L): activityFeedListEmptyState
        flag 2 (0x4L): null
    flag mapping end*/
}
