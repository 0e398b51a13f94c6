/*
 * Abstract binding for the activity_project_items layout, whose only exposed view is a
 * FrameLayout. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and each bind overload ends in ViewDataBinding.bind. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityProjectItemsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout projectItemsWithHeaderFragmentContainer;

  /**
   * _localFieldCount sizes the base class table of observable slots; the implementation passes 0
   * because it binds no observables.
   */
  protected ActivityProjectItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout projectItemsWithHeaderFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.projectItemsWithHeaderFragmentContainer = projectItemsWithHeaderFragmentContainer;
  }

  @NonNull
  public static ActivityProjectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with root null, the layout
    // parameters of the layout are not applied.
    return ViewDataBinding.<ActivityProjectItemsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_project_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProjectItemsBinding>inflateInternal(inflater, com.welmevia.R.layout.activity_project_items, null, false, component);
  }

  public static ActivityProjectItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_project_items; any other layout does not
    // yield this type, and the cast can fail.
    return (ActivityProjectItemsBinding)bind(component, view, com.welmevia.R.layout.activity_project_items);
  }
}
