/*
 * Plain view binding whose whole layout is a single ClientIconView, so bind only checks for null
 * and casts, with no child lookups.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.ClientIconView;

public final class LayoutClientIconBinding implements ViewBinding {
  @NonNull
  private final ClientIconView rootView;

  private LayoutClientIconBinding(@NonNull ClientIconView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClientIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClientIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClientIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_client_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClientIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ClientIconView.
    return new LayoutClientIconBinding((ClientIconView) rootView);
  }
}
