/*
 * Holds typed references to the views and included layout bindings of the fragment_today layout,
 * so callers reach them as fields instead of looking them up by id. The static inflate and bind
 * methods pass that layout id to the ViewDataBinding helpers, which build or wrap the view tree
 * and return an instance of the concrete subclass. The subclass constructor supplies every field
 * in one call, and none of them can change after that.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

public abstract class FragmentTodayBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so the layout may use any view class for this element without
   * changing the field type.
   */
  @NonNull
  public final View fabCreateItemId;

  @NonNull
  public final ViewSwitcher todayAgendaSwitcher;

  /**
   * This is the binding of an included layout, not a view; the views inside that include are
   * reached through its own fields.
   */
  @NonNull
  public final IncludeItemListEmptyStateBinding todayEmptyState;

  @NonNull
  public final FastScroller todayFastScroller;

  @NonNull
  public final RecyclerView todayList;

  @NonNull
  public final IncludeItemsLoadingPlaceholderBinding todayLoadingState;

  @NonNull
  public final RelativeLayout todayParentContainer;

  @NonNull
  public final ChildScrollableSwipeRefreshLayout todaySwipeRefresh;

  @NonNull
  public final FrameLayout todaySwipeRefreshChildContainer;

  @NonNull
  public final SearchByTagsSuggestionsRow todayTagsSuggestions;

  @NonNull
  public final IncludeItemsWithSearchAppbarBinding todayToolbarInclude;

  @NonNull
  public final ViewSwitcher todayViewSwitcher;

  /**
   * _localFieldCount tells the base class how many observed slots to allocate; the subclass in
   * this package passes 3, one for each included binding field.
   */
  protected FragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View fabCreateItemId, ViewSwitcher todayAgendaSwitcher,
      IncludeItemListEmptyStateBinding todayEmptyState, FastScroller todayFastScroller,
      RecyclerView todayList, IncludeItemsLoadingPlaceholderBinding todayLoadingState,
      RelativeLayout todayParentContainer, ChildScrollableSwipeRefreshLayout todaySwipeRefresh,
      FrameLayout todaySwipeRefreshChildContainer, SearchByTagsSuggestionsRow todayTagsSuggestions,
      IncludeItemsWithSearchAppbarBinding todayToolbarInclude, ViewSwitcher todayViewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabCreateItemId = fabCreateItemId;
    this.todayAgendaSwitcher = todayAgendaSwitcher;
    this.todayEmptyState = todayEmptyState;
    this.todayFastScroller = todayFastScroller;
    this.todayList = todayList;
    this.todayLoadingState = todayLoadingState;
    this.todayParentContainer = todayParentContainer;
    this.todaySwipeRefresh = todaySwipeRefresh;
    this.todaySwipeRefreshChildContainer = todaySwipeRefreshChildContainer;
    this.todayTagsSuggestions = todayTagsSuggestions;
    this.todayToolbarInclude = todayToolbarInclude;
    this.todayViewSwitcher = todayViewSwitcher;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; when it is false, root only
    // supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view in
    // a container.
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_today instead of inflating a new
   * one.
   */
  public static FragmentTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast to this
    // abstract type.
    return (FragmentTodayBinding)bind(component, view, R.layout.fragment_today);
  }
}
