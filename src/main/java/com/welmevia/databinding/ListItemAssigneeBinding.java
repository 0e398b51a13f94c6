/*
 * Holds typed references to the two child views of a checkable row, an image and a name. The
 * holder is obtained either by inflating the row's layout or by binding an existing root. Both
 * inflate paths end in bind, which checks that each required child exists before building the
 * holder.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemAssigneeBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final RoundedImageView liAImage;

  @NonNull
  public final TextView liAName;

  private ListItemAssigneeBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull RoundedImageView liAImage, @NonNull TextView liAName) {
    this.rootView = rootView;
    this.liAImage = liAImage;
    this.liAName = liAName;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root still receives the parent's layout params, then
    // adds it by hand. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.list_item_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAssigneeBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so after a break it names the first missing view; a row with the
    // image but no name reports li_a_name.
    missingId: {
      id = R.id.li_a_image;
      RoundedImageView liAImage = rootView.findViewById(id);
      if (liAImage == null) {
        break missingId;
      }

      id = R.id.li_a_name;
      TextView liAName = rootView.findViewById(id);
      if (liAName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CheckableLinearLayout.
      return new ListItemAssigneeBinding((CheckableLinearLayout) rootView, liAImage, liAName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
