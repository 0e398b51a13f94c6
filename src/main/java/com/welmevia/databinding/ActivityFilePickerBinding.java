/*
 * Wraps the inflated file-picker layout so callers can reach its root. No child views are bound,
 * and both inflate overloads end in bind, which only null-checks the root before wrapping it.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ActivityFilePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityFilePickerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePickerBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so the check is explicit.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityFilePickerBinding(rootView);
  }
}
