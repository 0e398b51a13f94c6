/*
 * Binds the activity feed layout variant whose root is a LinearLayout and which also contains an
 * app bar and a toolbar. mapBindings fills a nine-slot array in one walk of the view tree, and the
 * private constructor casts those slots into all eight parent fields, none of them null. Dirty
 * tracking in mDirtyFlags covers only the two included bindings. Invalidation, pending checks,
 * lifecycle owner and execution are forwarded to both includes, and the constructor ends with
 * invalidateAll so the first pass is scheduled.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentActivityFeedBindingSw600dpImpl extends FragmentActivityFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 container, 2 and 3 includes, 4 to 8 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The includes sit inside slot 1; position in the three arrays pairs each layout name with
        // its slot and resource, so the empty state takes slot 2 and the loading placeholder slot
        // 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_feed_list_empty_state", "include_feed_loading_placeholder"},
            new int[] {2, 3},
            new int[] {com.welmevia.R.layout.include_feed_list_empty_state,
                com.welmevia.R.layout.include_feed_loading_placeholder});
        // The app bar and toolbar take slots 4 and 5, which shifts the swipe refresh, list and
        // fast scroller to 6, 7 and 8 compared with the RelativeLayout variant.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_appbar, 4);
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_toolbar, 5);
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_swipe_refresh, 6);
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_list, 7);
        sViewsWithIds.put(com.welmevia.R.id.activity_feed_fast_scroller, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentActivityFeedBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentActivityFeedBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike FragmentActivityFeedBindingImpl, both nullable parent fields receive views here.
        super(bindingComponent, root, 2
            , (com.welmevia.widget.DividerAppBarLayout) bindings[4]
            , (com.welmevia.widget.recycler.FastScroller) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.welmevia.databinding.IncludeFeedListEmptyStateBinding) bindings[2]
            , (com.welmevia.databinding.IncludeFeedLoadingPlaceholderBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            );
        // Each include records this binding as its container, so rebind requests from an include
        // go through this binding.
        setContainedBinding(this.activityFeedListEmptyState);
        setContainedBinding(this.activityFeedListLoadingState);
        // Removes the tag the container had in the inflated layout.
        this.activityFeedRootContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root keeps a fixed string tag instead of being cleared.
        this.rootLayout.setTag("heapIgnore");
        // Registers this binding on the root so later lookups on that view return this instance.
        setRootTag(root);
        // Called last, when every field is set; it narrows the all-ones initial flags to 0x4.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, invalidates both includes, then requests one rebind for the
     * whole tree.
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
     * Returns true as soon as either own dirty bits or a pending include is found; it returns
     * false only when all three are clean.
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
     * Nothing is stored; any id and value give true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Keeps both includes on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activityFeedListEmptyState.setLifecycleOwner(lifecycleOwner);
        activityFeedListLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes local field 0 to the loading placeholder and 1 to the empty state; any other id
     * yields false.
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
     * fieldId 0 sets bit 0x1 and asks for a rebind by returning true; other field ids return
     * false.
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
     * fieldId 0 sets bit 0x2; other field ids are ignored.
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
     * Clearing first means a change that arrives while the includes execute marks a bit again. No
     * view values are set here beyond running the two includes.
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
