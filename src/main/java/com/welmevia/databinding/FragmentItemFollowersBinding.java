/*
 * Declares the typed binding for the followers screen layout. It holds the participants
 * RecyclerView and the current ItemFollowersViewModel, which the generated subclass supplies
 * through setViewModel. The static inflate and bind methods create a binding for
 * R.layout.fragment_item_followers or attach one to an existing view. The overloads without a
 * component argument pass DataBindingUtil's default component.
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

public abstract class FragmentItemFollowersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemParticipantsList;

  @Bindable
  protected ItemFollowersViewModel mViewModel;

  protected FragmentItemFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemParticipantsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParticipantsList = itemParticipantsList;
  }

  public abstract void setViewModel(@Nullable ItemFollowersViewModel viewModel);

  @Nullable
  public ItemFollowersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through as given. With false, root only supplies layout parameters,
    // and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentItemFollowersBinding>inflateInternal(inflater, R.layout.fragment_item_followers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is inflated without parent layout parameters and left
    // detached.
    return ViewDataBinding.<FragmentItemFollowersBinding>inflateInternal(inflater, R.layout.fragment_item_followers, null, false, component);
  }

  public static FragmentItemFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemFollowersBinding) ViewDataBinding.bind(component, view, R.layout.fragment_item_followers);
  }
}
