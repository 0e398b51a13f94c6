/*
 * View binding for activity_project_view, whose root FrameLayout is itself the exposed container.
 * Both inflate overloads inflate without attaching and then go through bind. bind casts the root
 * and stores the same object in both fields.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ActivityProjectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aPvContainer;

  private ActivityProjectViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aPvContainer) {
    this.rootView = rootView;
    this.aPvContainer = aPvContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself; parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_project_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root is cast to FrameLayout, so bind throws ClassCastException for any other root type;
    // aPvContainer and getRoot() return the same object.
    return new ActivityProjectViewBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
