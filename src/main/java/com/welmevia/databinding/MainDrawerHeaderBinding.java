/*
 * View binding for the main_drawer_header layout that holds only its root view, with no child
 * lookups. inflate creates the layout, attaches it to the parent only when asked, and hands the
 * root to bind.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

import java.util.Objects;

public final class MainDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MainDrawerHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is false, and the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.main_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawerHeaderBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException with the message "rootView". No ids are checked, so
    // any view is accepted.
    Objects.requireNonNull(rootView, "rootView");

    return new MainDrawerHeaderBinding(rootView);
  }
}
