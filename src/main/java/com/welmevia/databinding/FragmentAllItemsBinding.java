/*
 * Holds typed references to the fragment_all_items layout: the list and its fast scroller, a swipe
 * refresh layout and its content container, a tags suggestion row, a floating create menu, and
 * three included bindings. The inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Each uses
 * DataBindingUtil's default component or an explicit one. A subclass resolves the views and passes
 * them, together with its observable field count, into the protected constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.ui.item.fab.CreateItemFloatingMenu;
import com.welmevia.ui.item.tags.SearchByTagsSuggestionsRow;
import com.welmevia.widget.recycler.FastScroller;
import com.welmevia.widget.swiperefresh.ChildScrollableSwipeRefreshLayout;

public abstract class FragmentAllItemsBinding extends ViewDataBinding {
  @NonNull
  public final CreateItemFloatingMenu allItemsCreateView;

  /**
   * One of three fields that hold bindings of included layouts rather than views; the loading
   * placeholder and the toolbar include are the others.
   */
  @NonNull
  public final IncludeItemListEmptyStateBinding allItemsEmptyState;

  @NonNull
  public final FastScroller allItemsFastScroller;

  @NonNull
  public final RecyclerView allItemsList;

  @NonNull
  public final IncludeItemsLoadingPlaceholderBinding allItemsLoadingState;

  /**
   * Typed as ChildScrollableSwipeRefreshLayout rather than the plain SwipeRefreshLayout used by
   * the activity feed binding.
   */
  @NonNull
  public final ChildScrollableSwipeRefreshLayout allItemsSwipeRefresh;

  @NonNull
  public final FrameLayout allItemsSwipeRefreshContentContainer;

  @NonNull
  public final SearchByTagsSuggestionsRow allItemsTagsSuggestions;

  /**
   * Gives access to the toolbar's views through the included binding rather than directly.
   */
  @NonNull
  public final IncludeItemsWithSearchAppbarBinding allItemsToolbarInclude;

  /**
   * Parameters arrive in the same order as the fields and are stored unchanged in final fields.
   */
  protected FragmentAllItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CreateItemFloatingMenu allItemsCreateView, IncludeItemListEmptyStateBinding allItemsEmptyState,
      FastScroller allItemsFastScroller, RecyclerView allItemsList,
      IncludeItemsLoadingPlaceholderBinding allItemsLoadingState,
      ChildScrollableSwipeRefreshLayout allItemsSwipeRefresh,
      FrameLayout allItemsSwipeRefreshContentContainer,
      SearchByTagsSuggestionsRow allItemsTagsSuggestions,
      IncludeItemsWithSearchAppbarBinding allItemsToolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allItemsCreateView = allItemsCreateView;
    this.allItemsEmptyState = allItemsEmptyState;
    this.allItemsFastScroller = allItemsFastScroller;
    this.allItemsList = allItemsList;
    this.allItemsLoadingState = allItemsLoadingState;
    this.allItemsSwipeRefresh = allItemsSwipeRefresh;
    this.allItemsSwipeRefreshContentContainer = allItemsSwipeRefreshContentContainer;
    this.allItemsTagsSuggestions = allItemsTagsSuggestions;
    this.allItemsToolbarInclude = allItemsToolbarInclude;
  }

  @NonNull
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id is fixed to fragment_all_items; the caller picks only the parent and
    // attachment.
    return ViewDataBinding.<FragmentAllItemsBinding>inflateInternal(inflater, R.layout.fragment_all_items, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends up inflating with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false give a detached root that has no container layout parameters.
    return ViewDataBinding.<FragmentAllItemsBinding>inflateInternal(inflater, R.layout.fragment_all_items, null, false, bindingComponent);
  }

  public static FragmentAllItemsBinding bind(@NonNull View view) {
    // Delegates with the default component; the result is not annotated NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllItemsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding found for the fragment_all_items layout id.
    return (FragmentAllItemsBinding)bind(bindingComponent, view, R.layout.fragment_all_items);
  }
}
