/*
 * Binds the list_item_contact_empty layout and exposes a MaterialButton, an ImageView and a
 * TextView found by ID, plus teamEmptyStateContainer. teamEmptyStateContainer is not searched for:
 * bind takes the root itself as that container, so it and getRoot return the same LinearLayout.
 * inflate builds the tree and relies on bind for validation, which fails on the first of the three
 * looked-up children that is absent.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmevia.R;

public final class ListItemContactEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton teamEmptyCreateProject;

  @NonNull
  public final ImageView teamEmptyImage;

  @NonNull
  public final LinearLayout teamEmptyStateContainer;

  @NonNull
  public final TextView teamEmptyTextHint;

  private ListItemContactEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton teamEmptyCreateProject, @NonNull ImageView teamEmptyImage,
      @NonNull LinearLayout teamEmptyStateContainer, @NonNull TextView teamEmptyTextHint) {
    this.rootView = rootView;
    this.teamEmptyCreateProject = teamEmptyCreateProject;
    this.teamEmptyImage = teamEmptyImage;
    this.teamEmptyStateContainer = teamEmptyStateContainer;
    this.teamEmptyTextHint = teamEmptyTextHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind sees the layout root; an attachToParent of true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_contact_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order button, image, hint; the break leaves id at the first one
    // missing.
    missingId: {
      id = R.id.team_empty_create_project;
      MaterialButton teamEmptyCreateProject = (MaterialButton) rootView.findViewById(id);
      if (teamEmptyCreateProject == null) {
        break missingId;
      }

      id = R.id.team_empty_image;
      ImageView teamEmptyImage = (ImageView) rootView.findViewById(id);
      if (teamEmptyImage == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the container is the root view and cannot
      // be missing, though the cast needs the root to be a LinearLayout.
      LinearLayout teamEmptyStateContainer = (LinearLayout) rootView;

      id = R.id.team_empty_text_hint;
      TextView teamEmptyTextHint = (TextView) rootView.findViewById(id);
      if (teamEmptyTextHint == null) {
        break missingId;
      }

      return new ListItemContactEmptyBinding((LinearLayout) rootView, teamEmptyCreateProject,
          teamEmptyImage, teamEmptyStateContainer, teamEmptyTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
