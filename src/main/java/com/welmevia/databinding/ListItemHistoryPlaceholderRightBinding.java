/*
 * Holds the root LinearLayout of list_item_history_placeholder_right and no child views; inflate
 * builds the layout and bind wraps it.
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

public final class ListItemHistoryPlaceholderRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemHistoryPlaceholderRightBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryPlaceholderRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate gives a detached root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryPlaceholderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below handles
    // attachToParent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_history_placeholder_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryPlaceholderRightBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ListItemHistoryPlaceholderRightBinding((LinearLayout) rootView);
  }
}
