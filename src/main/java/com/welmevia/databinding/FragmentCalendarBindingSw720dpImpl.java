/*
 * Binds the sw720dp calendar fragment layout, with the same slot layout as the sw600dp landscape
 * variant. Static tables place the root, a FrameLayout holding the list-state includes, the app
 * bar include and five id-tagged views into a 10-entry array filled by walking the view tree. Only
 * dirty bits are tracked: each include change sets its own bit, invalidateAll sets the full-rebind
 * bit, and executeBindings clears all of them. Every invalidate, pending check, lifecycle change
 * and rebind is forwarded to the three nested bindings: app bar, empty state and loading
 * placeholder.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevia.R;
import com.welmevia.widget.calendar.calendar.WelmeviaCalendarView;
import com.welmevia.widget.recycler.FastScroller;

public class FragmentCalendarBindingSw720dpImpl extends FragmentCalendarBinding {

    /**
     * The root in slot 0 includes the app bar binding in slot 2, and the view in slot 1 includes
     * the empty-state and loading bindings in slots 3 and 4.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 9; for example R.id.calendar_week_header goes to slot 5 and is
     * cast to LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"include_calendar_appbar"},
                new int[] {2},
                new int[] {R.layout.include_calendar_appbar});
        sIncludes.setIncludes(1,
                new String[] {"include_calendar_list_empty_state", "include_calendar_loading_placeholder"},
                new int[] {3, 4},
                new int[] {R.layout.include_calendar_list_empty_state,
                R.layout.include_calendar_loading_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_week_header, 5);
        sViewsWithIds.put(R.id.calendar_view, 6);
        sViewsWithIds.put(R.id.calendar_items_swipe_refresh, 7);
        sViewsWithIds.put(R.id.date_items_list, 8);
        sViewsWithIds.put(R.id.fast_scroller, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;

    public FragmentCalendarBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count: slots 0 to 4 come from the root and the includes, and slots
        // 5 to 9 come from view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the RelativeLayout position gets null; slots 3 and 4 fill the empty-state and
        // loading-placeholder positions; 3 tells the base class how many local field ids
        // onFieldChange receives.
        super(bindingComponent, root, 3
            , null
            , (IncludeCalendarAppbarBinding) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (IncludeCalendarListEmptyStateBinding) bindings[3]
            , (IncludeCalendarLoadingPlaceholderBinding) bindings[4]
            , (SwipeRefreshLayout) bindings[7]
            , (WelmeviaCalendarView) bindings[6]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (FastScroller) bindings[9]
            );
        // Slot 1, the FrameLayout that hosts the list-state includes, is kept in a private field
        // because the base class has none for it.
        this.mboundView1 = (FrameLayout) bindings[1];
        // Clears the view's tag now that the slot array holds the view.
        this.mboundView1.setTag(null);
        // Registering each include as a child connects it to this binding's rebind and lifecycle
        // handling.
        setContainedBinding(this.calendarAppbarLayout);
        // Placed after super, which is where calendarCoordinatorLayout gets its value.
        this.calendarCoordinatorLayout.setTag("heapIgnore");
        setContainedBinding(this.calendarItemsEmptyState);
        setContainedBinding(this.calendarItemsLoadingState);
        setRootTag(root);
        // The first invalidate turns the all-ones start value into the single full-rebind bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any per-include bits; the full-rebind bit alone is enough to trigger
                // a pass.
                mDirtyFlags = 0x8L;
        }
        calendarAppbarLayout.invalidateAll();
        calendarItemsEmptyState.invalidateAll();
        calendarItemsLoadingState.invalidateAll();
        // Scheduled only after all three children are dirty, so a single pass rebinds them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The local flags are read under the lock, and the children are checked afterwards
            // without it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first child with pending work ends the scan; false comes back only when the local
        // flags are 0 and all three children are clean.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding keeps the three nested bindings on the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        calendarAppbarLayout.setLifecycleOwner(lifecycleOwner);
        calendarItemsEmptyState.setLifecycleOwner(lifecycleOwner);
        calendarItemsLoadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 goes to the app bar, 1 to the loading placeholder and 2 to the empty state; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCalendarAppbarLayout((IncludeCalendarAppbarBinding) object, fieldId);
            case 1 :
                return onChangeCalendarItemsLoadingState((IncludeCalendarLoadingPlaceholderBinding) object, fieldId);
            case 2 :
                return onChangeCalendarItemsEmptyState((IncludeCalendarListEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCalendarAppbarLayout(IncludeCalendarAppbarBinding CalendarAppbarLayout, int fieldId) {
        // Only fieldId 0 has an effect; for example, flags of 0x2 become 0x3 and the method
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarItemsLoadingState(IncludeCalendarLoadingPlaceholderBinding CalendarItemsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The loading placeholder's bit is 0x2, ORed in so other bits survive.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarItemsEmptyState(IncludeCalendarListEmptyStateBinding CalendarItemsEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The empty state's bit is 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change raised while the children rebind is kept as
            // a new bit.
            mDirtyFlags = 0;
        }
        // With no expressions on local views, the work is only the three nested rebinds, in the
        // same order as invalidateAll.
        executeBindingsOn(calendarAppbarLayout);
        executeBindingsOn(calendarItemsEmptyState);
        executeBindingsOn(calendarItemsLoadingState);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any variableId gives true.
        boolean variableSet = true;
            return variableSet;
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
