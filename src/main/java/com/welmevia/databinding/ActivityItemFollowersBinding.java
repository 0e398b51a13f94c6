/*
 * Base binding for the activity_item_followers layout. It holds the layout's one id-bearing
 * RecyclerView and the view model variable, leaves setViewModel to layout-specific subclasses, and
 * offers static inflate and bind entry points. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_item_followers.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;
import com.welmevia.ui.item.followers.ItemFollowersViewModel;

public abstract class ActivityItemFollowersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemParticipantsList;

  /**
   * Written by the subclass setViewModel implementations and read back by getViewModel; it stays
   * null until a model is set.
   */
  @Bindable
  protected ItemFollowersViewModel mViewModel;

  /**
   * _localFieldCount sizes the parent's table of observed objects; the subclasses pass 1, for the
   * view model.
   */
  protected ActivityItemFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemParticipantsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParticipantsList = itemParticipantsList;
  }

  /**
   * Each subclass registers the model for change tracking, stores it in mViewModel and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ItemFollowersViewModel viewModel);

  @Nullable
  public ItemFollowersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemFollowersBinding>inflateInternal(inflater, R.layout.activity_item_followers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment to a container.
    return ViewDataBinding.<ActivityItemFollowersBinding>inflateInternal(inflater, R.layout.activity_item_followers, null, false, component);
  }

  public static ActivityItemFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from
    // activity_item_followers.
    return (ActivityItemFollowersBinding) ViewDataBinding.bind(component, view, R.layout.activity_item_followers);
  }
}
