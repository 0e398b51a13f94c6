/*
 * Binds fragment_calendar: mapBindings fills a 7-slot array from the static include table and id
 * map, and the private constructor casts each slot into the parent's fields. The app bar include
 * is the only nested binding actually present. Invalidation, pending checks, lifecycle and
 * execution are therefore forwarded to it alone. mDirtyFlags follows the flag map at the end of
 * the class, which gives one bit per observed field and bit 3 for invalidateAll.
 */
package com.welmevia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the coordinator, contains include_calendar_appbar, whose binding goes into slot 1.
    // The size of 7 equals the array length used by mapBindings below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"include_calendar_appbar"},
            new int[] {1},
            new int[] {R.layout.include_calendar_appbar});
    // The id map fills slots 2 to 6. For example, calendar_view goes into slot 4, which the
    // constructor casts to WelmeviaCalendarView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.calendar_items_swipe_refresh, 2);
    sViewsWithIds.put(R.id.calendar_week_header, 3);
    sViewsWithIds.put(R.id.calendar_view, 4);
    sViewsWithIds.put(R.id.date_items_list, 5);
    sViewsWithIds.put(R.id.fast_scroller, 6);
  }

  /**
   * All bits stay set until invalidateAll in the constructor replaces them with 8L.
   */
  private long mDirtyFlags = -1L;

  public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 matches the three cases in onFieldChange. The nulls go to baseContainer and the two
    // placeholder bindings.
    super(bindingComponent, root, 3
        , null
        , (com.welmevia.databinding.IncludeCalendarAppbarBinding) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , null
        , null
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (com.welmevia.widget.calendar.calendar.WelmeviaCalendarView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.welmevia.widget.recycler.FastScroller) bindings[6]
        );
    // Links the include before invalidateAll below, which invalidates it.
    setContainedBinding(this.calendarAppbarLayout);
    this.calendarCoordinatorLayout.setTag("heapIgnore");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only bit 3, the invalidateAll entry in the flag map, and drops any per-field bits.
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    calendarAppbarLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true while this binding's flags are non-zero or the app bar include still has pending
   * work.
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
    return false;
  }

  /**
   * This binding has no variable field, so nothing is stored, yet every id is reported as set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  /**
   * The app bar include gets the same owner; the null placeholder fields are not touched.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    calendarAppbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Ids follow the flag map: 0 for the app bar, 1 for the loading placeholder, 2 for the empty
   * state. Any other id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // 0 means every field of the included binding changed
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
          // Sets bit 1, the loading placeholder entry in the flag map.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCalendarItemsEmptyState(com.welmevia.databinding.IncludeCalendarListEmptyStateBinding CalendarItemsEmptyState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 2, the empty-state entry in the flag map.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears the flags first and then runs only the app bar include. For example, after
   * invalidateAll the flags go from 8L to 0 here.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(calendarAppbarLayout);
  }
  /* flag mapping
      flag 0 (0x1L): calendarAppbarLayout
      flag 1 (0x2L): calendarItemsLoadingState
      flag 2 (0x4L): calendarItemsEmptyState
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
