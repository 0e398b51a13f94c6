/*
 * Gives typed access to the two required children of the list_item_client_placeholder layout. Both
 * inflate overloads create the view tree and then pass its root to bind. bind looks up each child
 * by ID in a fixed order and either returns a binding holding the root and both views, or throws
 * for the first ID it cannot find. The binding keeps no state beyond these final references.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ListItemClientPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout liPIconProgressHolder;

  @NonNull
  public final TextView projectListItemTitle;

  private ListItemClientPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout liPIconProgressHolder, @NonNull TextView projectListItemTitle) {
    this.rootView = rootView;
    this.liPIconProgressHolder = liPIconProgressHolder;
    this.projectListItemTitle = projectListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClientPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClientPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent, and
    // the parent, when given, only supplies layout params. An attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_client_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClientPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found.
    missingId: {
      id = R.id.li_p_icon_progress_holder;
      FrameLayout liPIconProgressHolder = (FrameLayout) rootView.findViewById(id);
      if (liPIconProgressHolder == null) {
        break missingId;
      }

      id = R.id.project_list_item_title;
      TextView projectListItemTitle = (TextView) rootView.findViewById(id);
      if (projectListItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ListItemClientPlaceholderBinding((RelativeLayout) rootView, liPIconProgressHolder,
          projectListItemTitle);
    }
    // getResourceName turns the missing integer ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
