/*
 * Declares the typed binding for one followers row. It exposes the avatars
 * NonClickableRecyclerView, the TextView whose visibility the implementation ties to
 * shouldShowEmptyStab, and the current ItemFollowersRowViewModel. The generated subclass
 * implements setViewModel. The static inflate and bind methods create or attach the binding for
 * R.layout.fragment_item_followers_row, defaulting to DataBindingUtil's default component.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.welmevia.ui.item.followers.ItemFollowersRowViewModel;
import com.welmevia.ui.item.itemview.followers.NonClickableRecyclerView;

public abstract class FragmentItemFollowersRowBinding extends ViewDataBinding {
  @NonNull
  public final NonClickableRecyclerView itemParticipantsRowAvatarsList;

  @NonNull
  public final TextView itemParticipantsRowEmpty;

  @Bindable
  protected ItemFollowersRowViewModel mViewModel;

  /**
   * The views come from the subclass, which takes them out of the inflated tree; _localFieldCount
   * is the number of observable objects the subclass tracks.
   */
  protected FragmentItemFollowersRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NonClickableRecyclerView itemParticipantsRowAvatarsList,
      TextView itemParticipantsRowEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemParticipantsRowAvatarsList = itemParticipantsRowAvatarsList;
    this.itemParticipantsRowEmpty = itemParticipantsRowEmpty;
  }

  public abstract void setViewModel(@Nullable ItemFollowersRowViewModel viewModel);

  @Nullable
  public ItemFollowersRowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentItemFollowersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemFollowersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through. With true the row is added to root at once; with false root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentItemFollowersRowBinding>inflateInternal(inflater, R.layout.fragment_item_followers_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemFollowersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemFollowersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's root view gets no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<FragmentItemFollowersRowBinding>inflateInternal(inflater, R.layout.fragment_item_followers_row, null, false, component);
  }

  public static FragmentItemFollowersRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemFollowersRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentItemFollowersRowBinding) ViewDataBinding.bind(component, view, R.layout.fragment_item_followers_row);
  }
}
