/*
 * Exposes the views and included bindings of the fragment_today_overdue_item_list layout as final
 * fields. The constructor sets them all once, from views that a subclass has already located. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, which creates the tree
 * and the concrete subclass. The overloads without a component fill in the default component from
 * DataBindingUtil.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.welmevia.R;
import com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow;
import com.welmevia.widget.DividerAppBarLayout;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

public abstract class FragmentTodayOverdueItemListBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller overdueFastScroller;

  /**
   * In the subclass, this FrameLayout hosts both the empty state include and the loading include.
   */
  @NonNull
  public final FrameLayout swipeListRoot;

  @NonNull
  public final DividerAppBarLayout todayOverdueItemsAppbar;

  /**
   * The empty state and loading fields use the same include binding classes as the today screen.
   */
  @NonNull
  public final IncludeItemListEmptyStateBinding todayOverdueItemsEmptyState;

  @NonNull
  public final RecyclerView todayOverdueItemsList;

  @NonNull
  public final IncludeItemsLoadingPlaceholderBinding todayOverdueItemsLoadingState;

  /**
   * Binding of the search controls include; the views inside that include are reached through this
   * object.
   */
  @NonNull
  public final IncludeSearchOverdueWithTagsControlsBinding todayOverdueItemsSearchControlsInclude;

  @NonNull
  public final ChildScrollableSwipeRefreshLayout todayOverdueItemsSwipeRefresh;

  @NonNull
  public final SearchByTagsSuggestionsRow todayOverdueItemsTagsSuggestions;

  /**
   * The toolbar title is held as a separate TextView field rather than taken from the toolbar.
   */
  @NonNull
  public final MaterialToolbar todayOverdueItemsToolbar;

  @NonNull
  public final FrameLayout todayOverdueItemsToolbarContainer;

  @NonNull
  public final TextView todayOverdueItemsToolbarTitle;

  /**
   * _localFieldCount is forwarded to the base class; the subclass passes 3, one for each observed
   * include binding.
   */
  protected FragmentTodayOverdueItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FastScroller overdueFastScroller, FrameLayout swipeListRoot,
      DividerAppBarLayout todayOverdueItemsAppbar,
      IncludeItemListEmptyStateBinding todayOverdueItemsEmptyState,
      RecyclerView todayOverdueItemsList,
      IncludeItemsLoadingPlaceholderBinding todayOverdueItemsLoadingState,
      IncludeSearchOverdueWithTagsControlsBinding todayOverdueItemsSearchControlsInclude,
      ChildScrollableSwipeRefreshLayout todayOverdueItemsSwipeRefresh,
      SearchByTagsSuggestionsRow todayOverdueItemsTagsSuggestions,
      MaterialToolbar todayOverdueItemsToolbar, FrameLayout todayOverdueItemsToolbarContainer,
      TextView todayOverdueItemsToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overdueFastScroller = overdueFastScroller;
    this.swipeListRoot = swipeListRoot;
    this.todayOverdueItemsAppbar = todayOverdueItemsAppbar;
    this.todayOverdueItemsEmptyState = todayOverdueItemsEmptyState;
    this.todayOverdueItemsList = todayOverdueItemsList;
    this.todayOverdueItemsLoadingState = todayOverdueItemsLoadingState;
    this.todayOverdueItemsSearchControlsInclude = todayOverdueItemsSearchControlsInclude;
    this.todayOverdueItemsSwipeRefresh = todayOverdueItemsSwipeRefresh;
    this.todayOverdueItemsTagsSuggestions = todayOverdueItemsTagsSuggestions;
    this.todayOverdueItemsToolbar = todayOverdueItemsToolbar;
    this.todayOverdueItemsToolbarContainer = todayOverdueItemsToolbarContainer;
    this.todayOverdueItemsToolbarTitle = todayOverdueItemsToolbarTitle;
  }

  @NonNull
  public static FragmentTodayOverdueItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayOverdueItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; when it is false, a non-null
    // root still supplies layout parameters.
    return ViewDataBinding.<FragmentTodayOverdueItemListBinding>inflateInternal(inflater, R.layout.fragment_today_overdue_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodayOverdueItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayOverdueItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view to a container.
    return ViewDataBinding.<FragmentTodayOverdueItemListBinding>inflateInternal(inflater, R.layout.fragment_today_overdue_item_list, null, false, component);
  }

  /**
   * Wraps an existing view tree from this layout instead of inflating a new one.
   */
  public static FragmentTodayOverdueItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodayOverdueItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind method which binding class to create before the result is
    // cast to this type.
    return (FragmentTodayOverdueItemListBinding)bind(component, view, R.layout.fragment_today_overdue_item_list);
  }
}
