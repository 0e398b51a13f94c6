/*
 * Declares the data-binding type for a sync-result row: one TextView for the time, plus two
 * bindable values, the time text and a failed flag. Setters are abstract so the concrete binding
 * can record each change and schedule a rebind; getters read the protected fields directly. Static
 * inflate and bind overloads resolve the list_item_sync_result layout through ViewDataBinding
 * helpers, using DataBindingUtil's default component when none is given.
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

public abstract class ListItemSyncResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView syncResultsItemTime;

  /**
   * Written only through the subclass setter. It may be null, and the getter returns it as stored.
   */
  @Bindable
  protected CharSequence mSyncTime;

  /**
   * Stays false until setIsFailedSync runs.
   */
  @Bindable
  protected boolean mIsFailedSync;

  protected ListItemSyncResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView syncResultsItemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.syncResultsItemTime = syncResultsItemTime;
  }

  /**
   * An implementation stores the value and marks it dirty; the view text changes on the next
   * rebind, not at once.
   */
  public abstract void setSyncTime(@Nullable CharSequence syncTime);

  @Nullable
  public CharSequence getSyncTime() {
    return mSyncTime;
  }

  public abstract void setIsFailedSync(boolean isFailedSync);

  public boolean getIsFailedSync() {
    return mIsFailedSync;
  }

  @NonNull
  public static ListItemSyncResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemSyncResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for this layout, which the cast expects to be this type.
    return (ListItemSyncResultBinding)inflateInternal(inflater, R.layout.list_item_sync_result, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSyncResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ListItemSyncResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false, so the returned row is detached.
    return (ListItemSyncResultBinding)inflateInternal(inflater, R.layout.list_item_sync_result, null, false, component);
  }

  public static ListItemSyncResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static ListItemSyncResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected helper takes component, view and layout id in that order.
    return (ListItemSyncResultBinding)bind(component, view, R.layout.list_item_sync_result);
  }
}
