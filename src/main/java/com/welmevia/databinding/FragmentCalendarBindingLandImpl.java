/*
 * Binds the landscape calendar fragment layout to typed fields. Two static tables map one included
 * app bar layout and six view ids to slots of an 8-entry array, and the public constructor fills
 * that array by walking the view tree. Nothing is bound to variables, so the only state is a set
 * of dirty bits in mDirtyFlags. The change handlers set single bits, invalidateAll sets the
 * full-rebind bit, and executeBindings clears them and forwards the rebind to the nested app bar
 * binding.
 */
package com.welmevia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class FragmentCalendarBindingLandImpl extends FragmentCalendarBinding {

    /**
     * Says that the view in slot 0, the root, holds include_calendar_appbar, and that its binding
     * is stored in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to slots 2 to 7; for example R.id.calendar_view goes to slot 5, which
     * the private constructor casts to WelmeviaCalendarView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"include_calendar_appbar"},
                new int[] {1},
                new int[] {R.layout.include_calendar_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_items_swipe_refresh, 2);
        sViewsWithIds.put(R.id.base_container, 3);
        sViewsWithIds.put(R.id.calendar_week_header, 4);
        sViewsWithIds.put(R.id.calendar_view, 5);
        sViewsWithIds.put(R.id.date_items_list, 6);
        sViewsWithIds.put(R.id.fast_scroller, 7);
    }

    public FragmentCalendarBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 has to exceed the highest slot read by the private constructor, which is 7,
        // or the cast of bindings[7] would fail with an index error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the root coordinator, slot 1 the app bar binding and slot 3 the
        // RelativeLayout; the empty-state and loading-placeholder positions get null because this
        // layout declares no such includes; 3 is the local field count that onFieldChange switches
        // over.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[3]
            , (IncludeCalendarAppbarBinding) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , null
            , null
            , (SwipeRefreshLayout) bindings[2]
            , (WelmeviaCalendarView) bindings[5]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[6]
            , (FastScroller) bindings[7]
            );
        // Registering the app bar binding as a child lets rebinds and lifecycle changes on this
        // binding reach it.
        setContainedBinding(this.calendarAppbarLayout);
        // This line must come after super, because the base constructor is what assigns
        // calendarCoordinatorLayout.
        this.calendarCoordinatorLayout.setTag("heapIgnore");
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so any per-include bits are dropped; a full pass
                // covers them anyway.
                mDirtyFlags = 0x8L;
        }
        // The child is marked dirty before requestRebind, so the scheduled pass finds work in both
        // bindings.
        calendarAppbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's flags are read under the lock; the child check below runs
            // outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when this binding's own bits are all zero, as long as the app
        // bar binding has some.
        if (calendarAppbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calendarAppbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the app bar, 1 the loading placeholder and 2 the empty state; any other id
        // returns false and changes nothing.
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
        // Only fieldId 0 marks the binding dirty: starting from flags 0, fieldId 0 gives 0x1 and
        // returns true, while fieldId 5 leaves the flags unchanged and returns false.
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
                    // Bit 0x2 belongs to the loading placeholder.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalendarItemsEmptyState(IncludeCalendarListEmptyStateBinding CalendarItemsEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs to the empty state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change that arrives during the
            // child's rebind sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // No expressions are bound on local views, so the only work is to rebind the app bar
        // include.
        executeBindingsOn(calendarAppbarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method returns true for any variableId.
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
