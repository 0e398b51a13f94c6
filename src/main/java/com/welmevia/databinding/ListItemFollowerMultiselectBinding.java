/*
 * Wraps the list_item_follower_multiselect row in a data-binding object whose final fields hold
 * its avatar, check box and name views. Each static inflate or bind method routes through
 * ViewDataBinding, either inflating the layout or attaching to a view already inflated from it,
 * and returns the concrete binding matched to that layout resource. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("unused")
public abstract class ListItemFollowerMultiselectBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView itemParticipantAvatar;

  @NonNull
  public final CheckBox itemParticipantCheckBox;

  @NonNull
  public final TextView itemParticipantName;

  /**
   * Keeps the three child views found by the concrete binding; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ListItemFollowerMultiselectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView itemParticipantAvatar, CheckBox itemParticipantCheckBox,
      TextView itemParticipantName) {
    super( _bindingComponent, _root, _localFieldCount);
    this.itemParticipantAvatar = itemParticipantAvatar;
    this.itemParticipantCheckBox = itemParticipantCheckBox;
    this.itemParticipantName = itemParticipantName;
  }

  /**
   * The parent only supplies layout parameters unless attachToRoot is true, in which case the row
   * is also added to it.
   */
  @NonNull
  public static ListItemFollowerMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes a binding component; the three-argument inflate reaches it with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ListItemFollowerMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFollowerMultiselectBinding>inflateInternal(inflater, R.layout.list_item_follower_multiselect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ListItemFollowerMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFollowerMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFollowerMultiselectBinding>inflateInternal(inflater, R.layout.list_item_follower_multiselect, null, false, component);
  }

  /**
   * Returns the binding for a view that was already inflated; the cast assumes the view came from
   * list_item_follower_multiselect.
   */
  public static ListItemFollowerMultiselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFollowerMultiselectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemFollowerMultiselectBinding)bind(component, view, R.layout.list_item_follower_multiselect);
  }
}
