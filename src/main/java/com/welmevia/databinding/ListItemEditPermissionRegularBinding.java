/*
 * Wraps the inflated list_item_edit_permission_regular layout, whose root LinearLayout is the only
 * view it exposes. inflate builds the view and hands it to bind, which checks for null and casts;
 * no child views are looked up.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

@SuppressWarnings("deprecation")
public final class ListItemEditPermissionRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemEditPermissionRegularBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditPermissionRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditPermissionRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout params, then adds the
    // view itself only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.list_item_edit_permission_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditPermissionRegularBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ListItemEditPermissionRegularBinding((LinearLayout) rootView);
  }
}
