/*
 * Exposes the views of include_items_with_search_appbar: a DividerAppBarLayout, a FrameLayout
 * toolbar container, a MaterialToolbar, an ItemSortingDropdownView, and the nested binding for the
 * search-with-tags controls include. The inflate overloads go through
 * ViewDataBinding.inflateInternal with this layout id. bind casts the base bind of an existing
 * view. The default component is used when none is given.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.welmevia.R;
import com.welmevia.ui.item.base.ItemSortingDropdownView;
import com.welmevia.widget.DividerAppBarLayout;

public abstract class IncludeItemsWithSearchAppbarBinding extends ViewDataBinding {
  @NonNull
  public final DividerAppBarLayout itemsSortingAppbar;

  /**
   * This field is a binding, not a view, so callers reach the search controls through its own
   * fields. The concrete subclass forwards invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final IncludeSearchWithTagsControlsBinding itemsSortingSearchControlsInclude;

  @NonNull
  public final MaterialToolbar itemsSortingToolbar;

  @NonNull
  public final FrameLayout itemsSortingToolbarContainer;

  @NonNull
  public final ItemSortingDropdownView itemsSortingToolbarSortingDropdown;

  /**
   * The subclass supplies all five references, and the nested binding is passed in already created
   * rather than built here.
   */
  protected IncludeItemsWithSearchAppbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DividerAppBarLayout itemsSortingAppbar,
      IncludeSearchWithTagsControlsBinding itemsSortingSearchControlsInclude,
      MaterialToolbar itemsSortingToolbar, FrameLayout itemsSortingToolbarContainer,
      ItemSortingDropdownView itemsSortingToolbarSortingDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsSortingAppbar = itemsSortingAppbar;
    this.itemsSortingSearchControlsInclude = itemsSortingSearchControlsInclude;
    this.itemsSortingToolbar = itemsSortingToolbar;
    this.itemsSortingToolbarContainer = itemsSortingToolbarContainer;
    this.itemsSortingToolbarSortingDropdown = itemsSortingToolbarSortingDropdown;
  }

  @NonNull
  public static IncludeItemsWithSearchAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the appbar tree joins root or only takes its layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemsWithSearchAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeItemsWithSearchAppbarBinding>inflateInternal(inflater, R.layout.include_items_with_search_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeItemsWithSearchAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemsWithSearchAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's own layout_ attributes are not applied, and the caller must
    // attach getRoot().
    return ViewDataBinding.<IncludeItemsWithSearchAppbarBinding>inflateInternal(inflater, R.layout.include_items_with_search_appbar, null, false, component);
  }

  public static IncludeItemsWithSearchAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemsWithSearchAppbarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from include_items_with_search_appbar.
    return (IncludeItemsWithSearchAppbarBinding)bind(component, view, R.layout.include_items_with_search_appbar);
  }
}
