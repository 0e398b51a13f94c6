/*
 * Data-binding base for the list_item_time_log layout, exposing date, spent-time and user
 * TextViews and a RoundedImageView icon from the roundedimageview library. No bindable variables
 * are declared. The inflate and bind overloads all lead to ViewDataBinding.inflateInternal or bind
 * with R.layout.list_item_time_log, with the no-component forms supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemTimeLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView liTlDate;

  @NonNull
  public final RoundedImageView liTlIcon;

  @NonNull
  public final TextView liTlSpentTime;

  @NonNull
  public final TextView liTlUser;

  /**
   * Parameter order is date, icon, spent time, user. A subclass must pass views in exactly this
   * order, since three of them share the TextView type and a swap would not be caught at compile
   * time.
   */
  protected ListItemTimeLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView liTlDate, RoundedImageView liTlIcon, TextView liTlSpentTime, TextView liTlUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liTlDate = liTlDate;
    this.liTlIcon = liTlIcon;
    this.liTlSpentTime = liTlSpentTime;
    this.liTlUser = liTlUser;
  }

  @NonNull
  public static ListItemTimeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTimeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values pass straight through to inflation.
    return ViewDataBinding.<ListItemTimeLogBinding>inflateInternal(inflater, R.layout.list_item_time_log, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTimeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemTimeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent.
    return ViewDataBinding.<ListItemTimeLogBinding>inflateInternal(inflater, R.layout.list_item_time_log, null, false, component);
  }

  public static ListItemTimeLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTimeLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the framework's general binding to this type.
    return (ListItemTimeLogBinding)bind(component, view, R.layout.list_item_time_log);
  }
}
