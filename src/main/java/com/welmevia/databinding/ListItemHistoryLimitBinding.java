/*
 * Holds the root LinearLayout of list_item_history_limit and exposes no child views; inflate
 * builds the layout and hands the result to bind.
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

public final class ListItemHistoryLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListItemHistoryLimitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachToParent is applied by hand below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_history_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryLimitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new ListItemHistoryLimitBinding((LinearLayout) rootView);
  }
}
