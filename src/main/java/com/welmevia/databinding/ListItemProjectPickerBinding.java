/*
 * Binds a project-picker row rooted in a CheckableLinearLayout with a project icon and a title.
 * inflate builds the layout unattached, adds it to the parent on request, and calls bind. bind
 * looks up the icon and then the title, and throws naming the first one it cannot find.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.CheckableLinearLayout;
import com.welmevia.widget.ProjectIconView;

/**
 * Keeps the root private behind getRoot, while the two children are public final fields.
 */
public final class ListItemProjectPickerBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final ProjectIconView liPpIcon;

  @NonNull
  public final TextView liPpTitle;

  private ListItemProjectPickerBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull ProjectIconView liPpIcon, @NonNull TextView liPpTitle) {
    this.rootView = rootView;
    this.liPpIcon = liPpIcon;
    this.liPpTitle = liPpTitle;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProjectPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProjectPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.list_item_project_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProjectPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if li_pp_icon is found but li_pp_title is not, id was last set to li_pp_title's
    // id before the break. getResourceName therefore returns that name for the message.
    missingId: {
      id = R.id.li_pp_icon;
      ProjectIconView liPpIcon = rootView.findViewById(id);
      if (liPpIcon == null) {
        break missingId;
      }

      id = R.id.li_pp_title;
      TextView liPpTitle = rootView.findViewById(id);
      if (liPpTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a CheckableLinearLayout.
      return new ListItemProjectPickerBinding((CheckableLinearLayout) rootView, liPpIcon, liPpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
