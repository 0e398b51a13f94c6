/*
 * Plain view binding for the create project layout, whose FrameLayout root holds a floating action
 * menu and a transition view. Both inflate overloads inflate detached and then go through bind.
 * bind looks up each required child by id and, if one is missing, fails with the full resource
 * name of the first one not found.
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

public final class LayoutCreateProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionMenu fabNewProject;

  @NonNull
  public final View transitionFabNewProject;

  private LayoutCreateProjectBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionMenu fabNewProject, @NonNull View transitionFabNewProject) {
    this.rootView = rootView;
    this.fabNewProject = fabNewProject;
    this.transitionFabNewProject = transitionFabNewProject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added below only on request, so bind always receives
    // the layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateProjectBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing id,
    // so both children share one error path.
    missingId: {
      id = R.id.fab_new_project;
      FloatingActionMenu fabNewProject = rootView.findViewById(id);
      if (fabNewProject == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the error names the right view.
      id = R.id.transition_fab_new_project;
      View transitionFabNewProject = rootView.findViewById(id);
      if (transitionFabNewProject == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutCreateProjectBinding((FrameLayout) rootView, fabNewProject,
          transitionFabNewProject);
    }
    // Gives the full resource name, such as com.welmevia:id/fab_new_project, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
