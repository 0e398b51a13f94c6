/*
 * Holds typed references to three children of a checkable row: a check image, a rounded image and
 * a name. Inflating the row's layout and passing an existing root both lead into bind. bind looks
 * up each child in a fixed order and fails on the first one that is absent.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.CheckableRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemCalendarAssigneeBinding implements ViewBinding {
  @NonNull
  private final CheckableRelativeLayout rootView;

  @NonNull
  public final ImageView liAChecked;

  @NonNull
  public final RoundedImageView liAImage;

  @NonNull
  public final TextView liAName;

  private ListItemCalendarAssigneeBinding(@NonNull CheckableRelativeLayout rootView,
      @NonNull ImageView liAChecked, @NonNull RoundedImageView liAImage,
      @NonNull TextView liAName) {
    this.rootView = rootView;
    this.liAChecked = liAChecked;
    this.liAImage = liAImage;
    this.liAName = liAName;
  }

  @Override
  @NonNull
  public CheckableRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarAssigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarAssigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added explicitly afterwards, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_calendar_assignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarAssigneeBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run check image, rounded image, then name. If only the rounded image is absent, id
    // still holds li_a_image when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.li_a_checked;
      ImageView liAChecked = rootView.findViewById(id);
      if (liAChecked == null) {
        break missingId;
      }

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

      // The root must itself be a CheckableRelativeLayout or this cast fails.
      return new ListItemCalendarAssigneeBinding((CheckableRelativeLayout) rootView, liAChecked,
          liAImage, liAName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
