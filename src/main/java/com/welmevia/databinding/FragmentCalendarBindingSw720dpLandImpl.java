/*
 * Binds a calendar fragment layout whose only bound parts are three included layouts: an app bar,
 * an empty state and a loading placeholder. The public constructor maps the inflated tree into a
 * ten-slot array. The private constructor unpacks that array by index into the parent and
 * registers each include as contained. Include changes set bits in mDirtyFlags through
 * onFieldChange. executeBindings clears those bits and forwards the pass to the three includes, as
 * invalidateAll, hasPendingBindings and setLifecycleOwner also do.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCalendarBindingSw720dpLandImpl extends FragmentCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root coordinator, 1 the frame hosting two includes, 2 to 4 the
        // include bindings and 5 to 9 the views located by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_calendar_appbar"},
            new int[] {2},
            new int[] {com.welmevia.R.layout.include_calendar_appbar});
        // Slot 1 holds two includes, bound into slots 3 and 4 in the order their names are listed.
        sIncludes.setIncludes(1, 
            new String[] {"include_calendar_list_empty_state", "include_calendar_loading_placeholder"},
            new int[] {3, 4},
            new int[] {com.welmevia.R.layout.include_calendar_list_empty_state,
                com.welmevia.R.layout.include_calendar_loading_placeholder});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welmevia.R.id.calendar_week_header, 5);
        sViewsWithIds.put(com.welmevia.R.id.calendar_view, 6);
        sViewsWithIds.put(com.welmevia.R.id.calendar_items_swipe_refresh, 7);
        sViewsWithIds.put(com.welmevia.R.id.date_items_list, 8);
        sViewsWithIds.put(com.welmevia.R.id.fast_scroller, 9);
    }
    /**
     * Frame at slot 1; the parent constructor has no parameter for it, so only this class keeps
     * it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentCalendarBindingSw720dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingSw720dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the observed-field count, one per include, matching the cases in onFieldChange;
        // the first view argument is null, so the parent field that receives it holds no view
        // here.
        super(bindingComponent, root, 3
            , null
            , (com.welmevia.databinding.IncludeCalendarAppbarBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.welmevia.databinding.IncludeCalendarListEmptyStateBinding) bindings[3]
            , (com.welmevia.databinding.IncludeCalendarLoadingPlaceholderBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.welmevia.widget.calendar.calendar.WelmeviaCalendarView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.welmevia.widget.recycler.FastScroller) bindings[9]
            );
        // Contained includes route their rebind requests through this binding instead of
        // scheduling their own.
        setContainedBinding(this.calendarAppbarLayout);
        this.calendarCoordinatorLayout.setTag("heapIgnore");
        setContainedBinding(this.calendarItemsEmptyState);
        setContainedBinding(this.calendarItemsLoadingState);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the tag mapBindings found the frame by; the coordinator above gets the string
        // heapIgnore instead.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because it calls into the includes, which must already be assigned and
        // registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending include bits with flag 3 alone, the bit the map lists as
                // null; the includes are invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        calendarAppbarLayout.invalidateAll();
        calendarItemsEmptyState.invalidateAll();
        calendarItemsLoadingState.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are read under the lock; the includes are asked afterwards, outside it, and the
     * first with pending work returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarAppbarLayout.hasPendingBindings()) {
            return true;
        }
        if (calendarItemsEmptyState.hasPendingBindings()) {
            return true;
        }
        if (calendarItemsLoadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so every id, with any value, is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calendarAppbarLayout.setLifecycleOwner(lifecycleOwner);
        calendarItemsEmptyState.setLifecycleOwner(lifecycleOwner);
        calendarItemsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order 0 app bar, 1 loading, 2 empty state; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarAppbarLayout((com.welmevia.databinding.IncludeCalendarAppbarBinding) object, fieldId);
            case 1 :
                return onChangeCalendarItemsLoadingState((com.welmevia.databinding.IncludeCalendarLoadingPlaceholderBinding) object, fieldId);
            case 2 :
                return onChangeCalendarItemsEmptyState((com.welmevia.databinding.IncludeCalendarListEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarAppbarLayout(com.welmevia.databinding.IncludeCalendarAppbarBinding CalendarAppbarLayout, int fieldId) {
        // fieldId 0 is the whole-object change id; only that case sets bit 0x1 and returns true,
        // the same rule the two handlers below apply with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarItemsLoadingState(com.welmevia.databinding.IncludeCalendarLoadingPlaceholderBinding CalendarItemsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarItemsEmptyState(com.welmevia.databinding.IncludeCalendarListEmptyStateBinding CalendarItemsEmptyState, int fieldId) {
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
        // Flags are reset before the includes run, so a change reported during the pass stays
        // recorded for the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(calendarAppbarLayout);
        executeBindingsOn(calendarItemsEmptyState);
        executeBindingsOn(calendarItemsLoadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarAppbarLayout
        flag 1 (0x2L): calendarItemsLoadingState
        flag 2 (0x4L): calendarItemsEmptyState
        flag 3 (0x8L): null
    flag mapping end*/
}
