/*
 * Gives typed access to include_items_with_search_appbar_without_sort: the nested binding for the
 * search-with-tags controls, a MaterialToolbar and a FrameLayout container. Unlike the sortable
 * appbar binding, it holds no sorting dropdown and no appbar field. The inflate overloads hand
 * this layout id to ViewDataBinding.inflateInternal, and bind casts the base bind of an existing
 * view. Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the three references through the protected constructor.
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

public abstract class IncludeItemsWithSearchAppbarWithoutSortBinding extends ViewDataBinding {
  /**
   * This field is a binding rather than a view, so the search controls are reached through its own
   * fields.
   */
  @NonNull
  public final IncludeSearchWithTagsControlsBinding itemsSortingSearchControlsInclude;

  @NonNull
  public final MaterialToolbar itemsSortingToolbar;

  @NonNull
  public final FrameLayout itemsSortingToolbarContainer;

  /**
   * Fills the three final fields once, and the nested binding arrives already created.
   */
  protected IncludeItemsWithSearchAppbarWithoutSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      IncludeSearchWithTagsControlsBinding itemsSortingSearchControlsInclude,
      MaterialToolbar itemsSortingToolbar, FrameLayout itemsSortingToolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsSortingSearchControlsInclude = itemsSortingSearchControlsInclude;
    this.itemsSortingToolbar = itemsSortingToolbar;
    this.itemsSortingToolbarContainer = itemsSortingToolbarContainer;
  }

  @NonNull
  public static IncludeItemsWithSearchAppbarWithoutSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemsWithSearchAppbarWithoutSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeItemsWithSearchAppbarWithoutSortBinding>inflateInternal(inflater, R.layout.include_items_with_search_appbar_without_sort, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeItemsWithSearchAppbarWithoutSortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemsWithSearchAppbarWithoutSortBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent: the caller attaches getRoot() itself, and the root's
    // layout_ attributes are not applied.
    return ViewDataBinding.<IncludeItemsWithSearchAppbarWithoutSortBinding>inflateInternal(inflater, R.layout.include_items_with_search_appbar_without_sort, null, false, component);
  }

  public static IncludeItemsWithSearchAppbarWithoutSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemsWithSearchAppbarWithoutSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from include_items_with_search_appbar_without_sort.
    return (IncludeItemsWithSearchAppbarWithoutSortBinding)bind(component, view, R.layout.include_items_with_search_appbar_without_sort);
  }
}
