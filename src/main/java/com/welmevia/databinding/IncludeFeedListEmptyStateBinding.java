/*
 * Gives typed access to the feed list empty-state layout: a RelativeLayout container, an image and
 * a hint text. Instances come from inflating R.layout.include_feed_list_empty_state or from
 * binding a view already built from it. Each overload eventually calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The subclass
 * supplies the three views through the protected constructor, which stores them in final fields.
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

public abstract class IncludeFeedListEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView feedListEmptyImage;

  @NonNull
  public final RelativeLayout feedListEmptyStateContainer;

  @NonNull
  public final TextView feedListEmptyTextHint;

  /**
   * The views arrive already cast by the subclass. This constructor only stores them and forwards
   * the local field count.
   */
  protected IncludeFeedListEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView feedListEmptyImage,
      RelativeLayout feedListEmptyStateContainer, TextView feedListEmptyTextHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedListEmptyImage = feedListEmptyImage;
    this.feedListEmptyStateContainer = feedListEmptyStateContainer;
    this.feedListEmptyTextHint = feedListEmptyTextHint;
  }

  @NonNull
  public static IncludeFeedListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFeedListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child. Otherwise root
    // only provides layout parameters.
    return ViewDataBinding.<IncludeFeedListEmptyStateBinding>inflateInternal(inflater, R.layout.include_feed_list_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeFeedListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeFeedListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<IncludeFeedListEmptyStateBinding>inflateInternal(inflater, R.layout.include_feed_list_empty_state, null, false, component);
  }

  public static IncludeFeedListEmptyStateBinding bind(@NonNull View view) {
    // Use this when the layout is already inflated, for example as an included view. The view must
    // be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFeedListEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this binding class in the data binding mapper, which makes the cast
    // hold.
    return (IncludeFeedListEmptyStateBinding)bind(component, view, R.layout.include_feed_list_empty_state);
  }
}
