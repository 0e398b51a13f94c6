/*
 * Plain view binding for the invite-to-team layout, with no variables or rebind cycle. inflate
 * inflates detached, optionally adds the result to the parent, then hands the root to bind. bind
 * looks up the FloatingActionMenu and the transition view by id, and stops with an error naming
 * the first one it cannot find.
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
import com.welmevia.widget.fab.FloatingActionMenu;

public final class LayoutInviteToTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionMenu fabInviteToTeam;

  @NonNull
  public final View transitionFabInviteToTeam;

  private LayoutInviteToTeamBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionMenu fabInviteToTeam, @NonNull View transitionFabInviteToTeam) {
    this.rootView = rootView;
    this.fabInviteToTeam = fabInviteToTeam;
    this.transitionFabInviteToTeam = transitionFabInviteToTeam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root as a FrameLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static LayoutInviteToTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteToTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterwards. With attachToParent true, a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_invite_to_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteToTeamBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so when the block is left early the error message
    // names the view that was missing.
    missingId: {
      id = R.id.fab_invite_to_team;
      FloatingActionMenu fabInviteToTeam = rootView.findViewById(id);
      if (fabInviteToTeam == null) {
        break missingId;
      }

      id = R.id.transition_fab_invite_to_team;
      View transitionFabInviteToTeam = rootView.findViewById(id);
      if (transitionFabInviteToTeam == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutInviteToTeamBinding((FrameLayout) rootView, fabInviteToTeam,
          transitionFabInviteToTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
