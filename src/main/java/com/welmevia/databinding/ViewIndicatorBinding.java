/*
 * View binding for the view_indicator layout, whose root is itself a RadioButton. It has no child
 * views. inflate builds the layout, optionally adds it to the parent, and passes the root to bind.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

import java.util.Objects;

public final class ViewIndicatorBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewIndicatorBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below attaches the view when
    // requested, and fails if parent is null.
    View root = inflater.inflate(R.layout.view_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndicatorBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // requireNonNull above rejects null. This cast throws ClassCastException if the given view is
    // not a RadioButton.
    return new ViewIndicatorBinding((RadioButton) rootView);
  }
}
