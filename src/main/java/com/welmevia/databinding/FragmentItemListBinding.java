/*
 * Holds typed references to the four views of fragment_item_list, one of which is the included
 * empty-state layout exposed as its own binding. It also provides static factories that inflate
 * that layout or bind an existing view. Each factory ends in a ViewDataBinding call with the
 * fragment_item_list layout id, and the subclass constructor supplies the views.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.widget.recycler.FastScroller;

public abstract class FragmentItemListBinding extends ViewDataBinding {
  @NonNull
  public final FastScroller fastScrollBar;

  /**
   * The empty state comes from an include, so callers reach its views through this nested binding.
   */
  @NonNull
  public final IncludeItemListEmptyStateBinding itemListEmptyState;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout swipeListRoot;

  /**
   * Each field is assigned once here from the views the subclass found in the inflated layout.
   */
  protected FragmentItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FastScroller fastScrollBar, IncludeItemListEmptyStateBinding itemListEmptyState,
      RecyclerView recyclerList, RelativeLayout swipeListRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastScrollBar = fastScrollBar;
    this.itemListEmptyState = itemListEmptyState;
    this.recyclerList = recyclerList;
    this.swipeListRoot = swipeListRoot;
  }

  /**
   * Uses the default binding component; the overloads without a parent pass null and false to
   * inflateInternal.
   */
  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemListBinding>inflateInternal(inflater, R.layout.fragment_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemListBinding>inflateInternal(inflater, R.layout.fragment_item_list, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_item_list instead of inflating a new one.
   */
  public static FragmentItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemListBinding)bind(component, view, R.layout.fragment_item_list);
  }
}
