/*
 * Gives typed access to the feed loading placeholder layout, whose root is a ShimmerFrameLayout
 * exposed as activityFeedLoadingPlaceholderContainer. The static inflate and bind overloads route
 * through ViewDataBinding using R.layout.include_feed_loading_placeholder. The concrete subclass
 * calls the protected constructor with the shimmer root.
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

public abstract class IncludeFeedLoadingPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout activityFeedLoadingPlaceholderContainer;

  /**
   * Stores the shimmer root supplied by the subclass and passes the observed-field count on to
   * ViewDataBinding.
   */
  protected IncludeFeedLoadingPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout activityFeedLoadingPlaceholderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityFeedLoadingPlaceholderContainer = activityFeedLoadingPlaceholderContainer;
  }

  @NonNull
  public static IncludeFeedLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFeedLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout parameters and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<IncludeFeedLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_feed_loading_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeFeedLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFeedLoadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot set to false leaves the new view detached for the caller to
    // place.
    return ViewDataBinding.<IncludeFeedLoadingPlaceholderBinding>inflateInternal(inflater, R.layout.include_feed_loading_placeholder, null, false, component);
  }

  public static IncludeFeedLoadingPlaceholderBinding bind(@NonNull View view) {
    // Binds an already inflated copy of this layout; the view must be its root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFeedLoadingPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data binding mapper pick this class, so the cast succeeds for views
    // of this layout.
    return (IncludeFeedLoadingPlaceholderBinding)bind(component, view, R.layout.include_feed_loading_placeholder);
  }
}
