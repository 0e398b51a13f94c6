/*
 * Wraps the list_item_history_action row, whose root is itself a single TextView, so getRoot and
 * liHaAction return the same view.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ListItemHistoryActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView liHaAction;

  private ListItemHistoryActionBinding(@NonNull TextView rootView, @NonNull TextView liHaAction) {
    this.rootView = rootView;
    this.liHaAction = liHaAction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the parent only lends layout parameters; the
    // attach is done by hand below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_history_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryActionBinding bind(@NonNull View rootView) {
    // Fails at once with the parameter name, even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so a root of any other type throws ClassCastException
    // here.
    TextView liHaAction = (TextView) rootView;

    return new ListItemHistoryActionBinding((TextView) rootView, liHaAction);
  }
}
