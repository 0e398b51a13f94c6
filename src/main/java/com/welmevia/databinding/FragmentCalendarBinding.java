/*
 * Holds typed references to the views of the fragment_calendar layout, including the nested app
 * bar binding. Its inflate and bind entry points go through ViewDataBinding with
 * R.layout.fragment_calendar. The constructor stores whatever it receives. Three fields,
 * baseContainer and the two placeholder bindings, are marked @Nullable because
 * FragmentCalendarBindingImpl passes null for them. The class declares no variable, so there is no
 * getter or setter for one.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevia.R;
import com.welmevia.widget.calendar.calendar.WelmeviaCalendarView;
import com.welmevia.widget.recycler.FastScroller;

@SuppressWarnings("unused")
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  /**
   * FragmentCalendarBindingImpl passes null here, so callers must check before using this field.
   */
  @Nullable
  public final RelativeLayout baseContainer;

  @NonNull
  public final CoordinatorLayout calendarCoordinatorLayout;

  /**
   * This is a nested binding for the app bar include. The subclass forwards invalidation,
   * lifecycle and execution calls to it.
   */
  @NonNull
  public final IncludeCalendarAppbarBinding calendarAppbarLayout;

  @NonNull
  public final SwipeRefreshLayout calendarItemsSwipeRefresh;

  @NonNull
  public final WelmeviaCalendarView calendarView;

  @NonNull
  public final LinearLayout calendarWeekHeader;

  @NonNull
  public final RecyclerView dateItemsList;

  @NonNull
  public final FastScroller fastScroller;

  /**
   * Both placeholder bindings are declared nullable and receive null from
   * FragmentCalendarBindingImpl, so callers must check before using them.
   */
  @Nullable
  public final IncludeCalendarListEmptyStateBinding calendarItemsEmptyState;

  @Nullable
  public final IncludeCalendarLoadingPlaceholderBinding calendarItemsLoadingState;

  /**
   * The parameter order differs from the field declaration order, and subclasses must pass
   * arguments in this order.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseContainer, IncludeCalendarAppbarBinding calendarAppbarLayout,
      CoordinatorLayout calendarCoordinatorLayout,
      IncludeCalendarListEmptyStateBinding calendarItemsEmptyState,
      IncludeCalendarLoadingPlaceholderBinding calendarItemsLoadingState,
      SwipeRefreshLayout calendarItemsSwipeRefresh, WelmeviaCalendarView calendarView,
      LinearLayout calendarWeekHeader, RecyclerView dateItemsList, FastScroller fastScroller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.calendarAppbarLayout = calendarAppbarLayout;
    this.calendarCoordinatorLayout = calendarCoordinatorLayout;
    this.calendarItemsEmptyState = calendarItemsEmptyState;
    this.calendarItemsLoadingState = calendarItemsLoadingState;
    this.calendarItemsSwipeRefresh = calendarItemsSwipeRefresh;
    this.calendarView = calendarView;
    this.calendarWeekHeader = calendarWeekHeader;
    this.dateItemsList = dateItemsList;
    this.fastScroller = fastScroller;
  }

  /**
   * With attachToParent true, the root is added to parent at once. With false, parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and the default component, so the root gets no container layout
   * params.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_calendar instead of inflating a new one.
   */
  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
