/*
 * Base binding for the activity_item_preview layout, which exposes no views and no variables. It
 * offers only static inflate and bind entry points, and each of them ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_item_preview.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;

public abstract class ActivityItemPreviewBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the parent's table of observed objects; the subclass passes 0 because
   * nothing is observed.
   */
  protected ActivityItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, following LayoutInflater
    // rules.
    return ViewDataBinding.<ActivityItemPreviewBinding>inflateInternal(inflater, R.layout.activity_item_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment to a container.
    return ViewDataBinding.<ActivityItemPreviewBinding>inflateInternal(inflater, R.layout.activity_item_preview, null, false, component);
  }

  public static ActivityItemPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from
    // activity_item_preview.
    return (ActivityItemPreviewBinding) ViewDataBinding.bind(component, view, R.layout.activity_item_preview);
  }
}
