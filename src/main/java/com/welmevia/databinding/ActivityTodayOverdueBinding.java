/*
 * Wraps an inflated layout whose root is a single FrameLayout. The same frame is exposed both as
 * the root and as todayOverdueContainer, and both inflate overloads end in bind, which builds the
 * wrapper.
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

public final class ActivityTodayOverdueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout todayOverdueContainer;

  private ActivityTodayOverdueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout todayOverdueContainer) {
    this.rootView = rootView;
    this.todayOverdueContainer = todayOverdueContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodayOverdueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodayOverdueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so root is the layout's own frame
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_today_overdue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodayOverdueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the container, so the cast fails if bind is given a view that is not
    // a FrameLayout.
    FrameLayout todayOverdueContainer = (FrameLayout) rootView;

    return new ActivityTodayOverdueBinding((FrameLayout) rootView, todayOverdueContainer);
  }
}
