/*
 * Gives typed access to the three views of the include_item_list_empty_state layout: an image, a
 * hint text and the RelativeLayout container around them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads cast the result of the
 * base bind for an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Instances come from a concrete subclass, which finds the
 * views and hands them to the protected constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class IncludeItemListEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemListEmptyImage;

  @NonNull
  public final RelativeLayout itemListEmptyStateContainer;

  @NonNull
  public final TextView itemListEmptyTextHint;

  /**
   * Stores each view reference once, and the fields are final. Subclasses pass the views found in
   * the inflated tree, and _localFieldCount tells the base class how many tracked local fields it
   * keeps.
   */
  protected IncludeItemListEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemListEmptyImage,
      RelativeLayout itemListEmptyStateContainer, TextView itemListEmptyTextHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListEmptyImage = itemListEmptyImage;
    this.itemListEmptyStateContainer = itemListEmptyStateContainer;
    this.itemListEmptyTextHint = itemListEmptyTextHint;
  }

  @NonNull
  public static IncludeItemListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeItemListEmptyStateBinding>inflateInternal(inflater, R.layout.include_item_list_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeItemListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<IncludeItemListEmptyStateBinding>inflateInternal(inflater, R.layout.include_item_list_empty_state, null, false, component);
  }

  public static IncludeItemListEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemListEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from include_item_list_empty_state.
    return (IncludeItemListEmptyStateBinding)bind(component, view, R.layout.include_item_list_empty_state);
  }
}
