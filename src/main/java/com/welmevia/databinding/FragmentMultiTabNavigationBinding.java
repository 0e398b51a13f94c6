/*
 * Gives typed access to the two FrameLayout containers of the fragment_multi_tab_navigation
 * layout, whose root is a LinearLayout. inflate always inflates unattached and then adds the root
 * to the parent itself, and bind looks up both containers by id, throwing with the resource name
 * of the first one that is missing.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class FragmentMultiTabNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabDetailNavigationContainer;

  @NonNull
  public final FrameLayout tabMasterNavigationContainer;

  private FragmentMultiTabNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tabDetailNavigationContainer,
      @NonNull FrameLayout tabMasterNavigationContainer) {
    this.rootView = rootView;
    this.tabDetailNavigationContainer = tabDetailNavigationContainer;
    this.tabMasterNavigationContainer = tabMasterNavigationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent still supplies
    // layout parameters, and then adds the view explicitly. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_multi_tab_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so breaking out leaves id naming the first
    // container that was not found, and the code after the block reports it by resource name.
    missingId: {
      id = R.id.tab_detail_navigation_container;
      FrameLayout tabDetailNavigationContainer = rootView.findViewById(id);
      if (tabDetailNavigationContainer == null) {
        break missingId;
      }

      id = R.id.tab_master_navigation_container;
      FrameLayout tabMasterNavigationContainer = rootView.findViewById(id);
      if (tabMasterNavigationContainer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
      return new FragmentMultiTabNavigationBinding((LinearLayout) rootView,
          tabDetailNavigationContainer, tabMasterNavigationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
