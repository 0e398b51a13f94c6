/*
 * View binding for the team member navigation screen, whose root is a coordinator layout. inflate
 * creates the view tree and hands it to bind. bind looks up each child by id and returns an
 * instance only when all seven are found; otherwise it throws with the missing id's resource name.
 * The fields are final and set only by the private constructor.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.welmevia.R;
import com.welmevia.ui.item.base.ItemSortingDropdownView;
import com.welmevia.widget.BadgedTabLayout;
import com.welmevia.widget.SwipeAbleViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentTeamMemberNavigationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeAbleViewPager frTeamMemberPager;

  @NonNull
  public final BadgedTabLayout frTeamMemberTablayout;

  @NonNull
  public final MaterialToolbar frTeamMemberToolbar;

  @NonNull
  public final RoundedImageView frTeamMemberToolbarLogo;

  @NonNull
  public final ItemSortingDropdownView frTeamMemberToolbarSortingDropdown;

  @NonNull
  public final Space frTeamMemberToolbarSpace;

  @NonNull
  public final TextView frTeamMemberToolbarTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private FragmentTeamMemberNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeAbleViewPager frTeamMemberPager,
      @NonNull BadgedTabLayout frTeamMemberTablayout,
      @NonNull MaterialToolbar frTeamMemberToolbar,
      @NonNull RoundedImageView frTeamMemberToolbarLogo,
      @NonNull ItemSortingDropdownView frTeamMemberToolbarSortingDropdown,
      @NonNull Space frTeamMemberToolbarSpace, @NonNull TextView frTeamMemberToolbarTitle) {
    this.rootView = rootView;
    this.frTeamMemberPager = frTeamMemberPager;
    this.frTeamMemberTablayout = frTeamMemberTablayout;
    this.frTeamMemberToolbar = frTeamMemberToolbar;
    this.frTeamMemberToolbarLogo = frTeamMemberToolbarLogo;
    this.frTeamMemberToolbarSortingDropdown = frTeamMemberToolbarSortingDropdown;
    this.frTeamMemberToolbarSpace = frTeamMemberToolbarSpace;
    this.frTeamMemberToolbarTitle = frTeamMemberToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMemberNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMemberNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_team_member_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMemberNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out while id still holds the id that failed.
    // Reaching the end of the block returns the binding.
    missingId: {
      // Each id is assigned before its lookup, so the error path below can name the view that was
      // not found.
      id = R.id.fr_team_member_pager;
      SwipeAbleViewPager frTeamMemberPager = rootView.findViewById(id);
      if (frTeamMemberPager == null) {
        break missingId;
      }
      id = R.id.fr_team_member_tablayout;
      BadgedTabLayout frTeamMemberTablayout = rootView.findViewById(id);
      if (frTeamMemberTablayout == null) {
        break missingId;
      }
      id = R.id.fr_team_member_toolbar;
      MaterialToolbar frTeamMemberToolbar = rootView.findViewById(id);
      if (frTeamMemberToolbar == null) {
        break missingId;
      }
      id = R.id.fr_team_member_toolbar_logo;
      RoundedImageView frTeamMemberToolbarLogo = rootView.findViewById(id);
      if (frTeamMemberToolbarLogo == null) {
        break missingId;
      }
      id = R.id.fr_team_member_toolbar_sorting_dropdown;
      ItemSortingDropdownView frTeamMemberToolbarSortingDropdown = rootView.findViewById(id);
      if (frTeamMemberToolbarSortingDropdown == null) {
        break missingId;
      }
      id = R.id.fr_team_member_toolbar_space;
      Space frTeamMemberToolbarSpace = rootView.findViewById(id);
      if (frTeamMemberToolbarSpace == null) {
        break missingId;
      }
      id = R.id.fr_team_member_toolbar_title;
      TextView frTeamMemberToolbarTitle = rootView.findViewById(id);
      if (frTeamMemberToolbarTitle == null) {
        break missingId;
      }
      // The cast assumes the root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new FragmentTeamMemberNavigationBinding((CoordinatorLayout) rootView, frTeamMemberPager,
          frTeamMemberTablayout, frTeamMemberToolbar, frTeamMemberToolbarLogo,
          frTeamMemberToolbarSortingDropdown, frTeamMemberToolbarSpace, frTeamMemberToolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // pager is reported by a name ending in fr_team_member_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
