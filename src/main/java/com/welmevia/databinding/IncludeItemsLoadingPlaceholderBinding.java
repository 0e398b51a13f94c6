/*
 * Exposes the two named views of include_items_loading_placeholder: a Space used as a header
 * placeholder and the ShimmerFrameLayout that wraps the layout. The inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id, while bind wraps an already inflated view.
 * Overloads without a component substitute DataBindingUtil.getDefaultComponent(). A concrete
 * subclass locates the views and passes them to the protected constructor, so the fields are
 * filled once and never reassigned.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmevia.R;

public abstract class IncludeItemsLoadingPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final Space itemListHeaderPlaceholder;

  @NonNull
  public final ShimmerFrameLayout itemListLoadingPlaceholderContainer;

  /**
   * _localFieldCount goes straight to the base class. The header and container arguments become
   * the final public fields.
   */
  protected IncludeItemsLoadingPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space itemListHeaderPlaceholder,
      ShimmerFrameLayout itemListLoadingPlaceholderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListHeaderPlaceholder = itemListHeaderPlaceholder;
    this.itemListLoadingPlaceholderContainer = itemListLoadingPlaceholderContainer;
  }

  @NonNull
  public static IncludeItemsLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the shimmer root is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemsLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeItemsLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_items_loading_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeItemsLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeItemsLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place getRoot() in the view tree.
    return ViewDataBinding.<IncludeItemsLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_items_loading_placeholder, null, false, component);
  }

  public static IncludeItemsLoadingPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeItemsLoadingPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which assumes the view comes from
    // include_items_loading_placeholder.
    return (IncludeItemsLoadingPlaceholderBinding)bind(component, view, R.layout.include_items_loading_placeholder);
  }
}
