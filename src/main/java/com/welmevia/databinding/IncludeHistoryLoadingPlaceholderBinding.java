/*
 * Gives typed access to the history loading placeholder layout, whose root ShimmerFrameLayout is
 * exposed as itemListLoadingPlaceholderContainer. Callers either inflate
 * R.layout.include_history_loading_placeholder or bind an existing view of it, and each path goes
 * through ViewDataBinding with that layout id. The subclass fills the shimmer field through the
 * protected constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmevia.R;

public abstract class IncludeHistoryLoadingPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout itemListLoadingPlaceholderContainer;

  /**
   * The subclass passes the shimmer root already cast. This constructor stores it and forwards the
   * field count to ViewDataBinding.
   */
  protected IncludeHistoryLoadingPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout itemListLoadingPlaceholderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemListLoadingPlaceholderContainer = itemListLoadingPlaceholderContainer;
  }

  @NonNull
  public static IncludeHistoryLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so the caller does not have to provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHistoryLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view becomes a child of root. Otherwise root only
    // shapes its layout parameters.
    return ViewDataBinding.<IncludeHistoryLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_history_loading_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeHistoryLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHistoryLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent.
    return ViewDataBinding.<IncludeHistoryLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_history_loading_placeholder, null, false, component);
  }

  public static IncludeHistoryLoadingPlaceholderBinding bind(@NonNull View view) {
    // Binds a view that is already the root of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHistoryLoadingPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the data binding mapper return this binding class, which keeps the cast
    // valid.
    return (IncludeHistoryLoadingPlaceholderBinding)bind(component, view, R.layout.include_history_loading_placeholder);
  }
}
