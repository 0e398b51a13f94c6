/*
 * Binds the sw600dp calendar fragment layout, which has no base container view, to typed fields.
 * Static tables place the root, one included app bar binding and five id-tagged views into a
 * 7-entry array that the constructor fills and passes to the base binding. mDirtyFlags is the only
 * mutable state: the change handlers set single bits, invalidateAll sets the full-rebind bit, and
 * executeBindings clears it. Invalidation, pending checks, lifecycle owner and rebinds are all
 * passed down to the nested app bar binding.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class FragmentCalendarBindingSw600dpImpl extends FragmentCalendarBinding {

    /**
     * Says that the root view in slot 0 contains include_calendar_appbar, whose binding is stored
     * in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 6; for example R.id.date_items_list goes to slot 5 and is cast
     * to RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"include_calendar_appbar"},
                new int[] {1},
                new int[] {R.layout.include_calendar_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_items_swipe_refresh, 2);
        sViewsWithIds.put(R.id.calendar_week_header, 3);
        sViewsWithIds.put(R.id.calendar_view, 4);
        sViewsWithIds.put(R.id.date_items_list, 5);
        sViewsWithIds.put(R.id.fast_scroller, 6);
    }

    public FragmentCalendarBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 7 is one more than the highest slot, 6, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first null fills the RelativeLayout position, since this layout has no
        // base_container, and the next two nulls fill the empty-state and loading-placeholder
        // positions; 3 is the number of local fields that onFieldChange handles.
        super(bindingComponent, root, 3
            , null
            , (IncludeCalendarAppbarBinding) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , null
            , null
            , (SwipeRefreshLayout) bindings[2]
            , (WelmeviaCalendarView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (FastScroller) bindings[6]
            );
        // Makes the app bar binding a child, so that this binding's rebind and lifecycle calls
        // cover it.
        setContainedBinding(this.calendarAppbarLayout);
        // Has to follow super, which is where calendarCoordinatorLayout is assigned.
        this.calendarCoordinatorLayout.setTag("heapIgnore");
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x8 and schedules the first full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind marker; because this is an assignment, it discards
                // any bits for individual includes.
                mDirtyFlags = 0x8L;
        }
        calendarAppbarLayout.invalidateAll();
        // Requested last, so the flags of both this binding and its child are already set when the
        // rebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the local flags are checked while holding the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested app bar binding counts as pending for this binding too.
        if (calendarAppbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is set on this binding first, then forwarded so the app bar binding follows
        // the same lifecycle.
        calendarAppbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 go to the app bar, loading and empty-state handlers, which set bits 0x1,
        // 0x2 and 0x4; other ids return false.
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
        // For example, fieldId 0 ORs in 0x1 and returns true; any other fieldId returns false and
        // leaves the flags as they were.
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
                    // ORing keeps the bits set by other handlers.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarItemsEmptyState(IncludeCalendarListEmptyStateBinding CalendarItemsEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule as the other handlers, using bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags before the nested rebind means a change raised meanwhile leaves
            // a fresh bit behind.
            mDirtyFlags = 0;
        }
        // No local view has a bound expression, so this only runs the app bar binding's pending
        // work.
        executeBindingsOn(calendarAppbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so nothing is stored and any id returns true.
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
