/*
 * View binding for the item-alerts layout, whose root view is itself the RecyclerView. bind checks
 * the root for null, then casts it. It uses the same object for both the root and the
 * itemAlertList field, so getRoot() and itemAlertList refer to one view.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class LayoutItemAlertsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemAlertList;

  private LayoutItemAlertsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemAlertList) {
    this.rootView = rootView;
    this.itemAlertList = itemAlertList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; attachToParent true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.layout_item_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAlertsBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails with the message "rootView" rather than later in a
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the list is the root itself; a non-RecyclerView root throws
    // ClassCastException.
    RecyclerView itemAlertList = (RecyclerView) rootView;

    return new LayoutItemAlertsBinding((RecyclerView) rootView, itemAlertList);
  }
}
