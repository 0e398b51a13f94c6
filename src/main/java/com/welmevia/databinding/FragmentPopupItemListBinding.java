/*
 * Exposes the views of the fragment_popup_item_list layout as typed final fields. Three of these
 * fields are bindings for included layouts, not views. The static inflate and bind factories pass
 * the layout id to the ViewDataBinding helpers, which create the concrete binding. That concrete
 * binding's constructor supplies every field, so all of them are set once at construction time.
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

/**
 * The class is abstract; the instance returned by the factories is a subclass that maps the
 * inflated views onto these fields.
 */
public abstract class FragmentPopupItemListBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSearchCompletedWithTagsControlsBinding itemsSortingSearchControlsInclude;

  @NonNull
  public final FastScroller popupFastScroller;

  /**
   * The empty-state and loading-state fields are also bindings for included layouts.
   */
  @NonNull
  public final IncludeItemListEmptyStateBinding popupItemListEmptyState;

  @NonNull
  public final IncludeItemsLoadingPlaceholderBinding popupItemListLoadingState;

  @NonNull
  public final DividerAppBarLayout popupItemsAppbar;

  @NonNull
  public final RecyclerView popupItemsList;

  @NonNull
  public final ChildScrollableSwipeRefreshLayout popupItemsSwipeRefresh;

  @NonNull
  public final SearchByTagsSuggestionsRow popupItemsTagsSuggestions;

  @NonNull
  public final MaterialToolbar popupItemsToolbar;

  @NonNull
  public final FrameLayout popupItemsToolbarContainer;

  @NonNull
  public final TextView popupItemsToolbarTitle;

  @NonNull
  public final FrameLayout swipeListRoot;

  /**
   * _localFieldCount goes to the superclass to size its observable slots; every field is assigned
   * exactly once here.
   */
  protected FragmentPopupItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSearchCompletedWithTagsControlsBinding itemsSortingSearchControlsInclude,
      FastScroller popupFastScroller, IncludeItemListEmptyStateBinding popupItemListEmptyState,
      IncludeItemsLoadingPlaceholderBinding popupItemListLoadingState,
      DividerAppBarLayout popupItemsAppbar, RecyclerView popupItemsList,
      ChildScrollableSwipeRefreshLayout popupItemsSwipeRefresh,
      SearchByTagsSuggestionsRow popupItemsTagsSuggestions, MaterialToolbar popupItemsToolbar,
      FrameLayout popupItemsToolbarContainer, TextView popupItemsToolbarTitle,
      FrameLayout swipeListRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsSortingSearchControlsInclude = itemsSortingSearchControlsInclude;
    this.popupFastScroller = popupFastScroller;
    this.popupItemListEmptyState = popupItemListEmptyState;
    this.popupItemListLoadingState = popupItemListLoadingState;
    this.popupItemsAppbar = popupItemsAppbar;
    this.popupItemsList = popupItemsList;
    this.popupItemsSwipeRefresh = popupItemsSwipeRefresh;
    this.popupItemsTagsSuggestions = popupItemsTagsSuggestions;
    this.popupItemsToolbar = popupItemsToolbar;
    this.popupItemsToolbarContainer = popupItemsToolbarContainer;
    this.popupItemsToolbarTitle = popupItemsToolbarTitle;
    this.swipeListRoot = swipeListRoot;
  }

  @NonNull
  public static FragmentPopupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The no-component overloads fill in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when it is true the inflated tree is added to
    // root, and when it is false root only supplies layout parameters.
    return ViewDataBinding.<FragmentPopupItemListBinding>inflateInternal(inflater, R.layout.fragment_popup_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopupItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPopupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPopupItemListBinding>inflateInternal(inflater, R.layout.fragment_popup_item_list, null, false, component);
  }

  public static FragmentPopupItemListBinding bind(@NonNull View view) {
    // The view is expected to be the root of a fragment_popup_item_list layout, because the result
    // is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopupItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a FragmentPopupItemListBinding.
    return (FragmentPopupItemListBinding)bind(component, view, R.layout.fragment_popup_item_list);
  }
}
