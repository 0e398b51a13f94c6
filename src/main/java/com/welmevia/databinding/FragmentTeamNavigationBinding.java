/*
 * View binding for the team navigation layout. inflate builds the view, and bind finds the pager,
 * tab layout and toolbar by id and wraps them with the root. If the pager or toolbar is missing,
 * bind throws a NullPointerException naming the missing id. A missing tab layout is stored as
 * null.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.welmevia.R;

public final class FragmentTeamNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager frTeamNavigatorPager;

  /**
   * bind never checks this view, so it can be null, and callers must test it before use.
   */
  @Nullable
  public final TabLayout frTeamNavigatorTablayout;

  @NonNull
  public final MaterialToolbar frTeamNavigatorToolbar;

  private FragmentTeamNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager frTeamNavigatorPager, @Nullable TabLayout frTeamNavigatorTablayout,
      @NonNull MaterialToolbar frTeamNavigatorToolbar) {
    this.rootView = rootView;
    this.frTeamNavigatorPager = frTeamNavigatorPager;
    this.frTeamNavigatorTablayout = frTeamNavigatorTablayout;
    this.frTeamNavigatorToolbar = frTeamNavigatorToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_team_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamNavigationBinding bind(@NonNull View rootView) {
    int id;
    // When a required lookup breaks out of this block, id still holds the id that failed, for use
    // in the error message.
    missingId: {
      id = R.id.fr_team_navigator_pager;
      ViewPager frTeamNavigatorPager = rootView.findViewById(id);
      if (frTeamNavigatorPager == null) {
        break missingId;
      }
      // There is no null check here: a missing tab layout is not an error, and id moves on to the
      // toolbar before any break can report it.
      id = R.id.fr_team_navigator_tablayout;
      TabLayout frTeamNavigatorTablayout = rootView.findViewById(id);
      id = R.id.fr_team_navigator_toolbar;
      MaterialToolbar frTeamNavigatorToolbar = rootView.findViewById(id);
      if (frTeamNavigatorToolbar == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new FragmentTeamNavigationBinding((CoordinatorLayout) rootView, frTeamNavigatorPager,
          frTeamNavigatorTablayout, frTeamNavigatorToolbar);
    }
    // Only the pager or toolbar can reach this point. Their numeric id is turned into a resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
