/*
 * Binds a contact-picker list row: a RelativeLayout root holding an avatar image and a name text.
 * Either inflate overload builds the layout unattached, adds it to the parent when asked, and
 * hands the root to bind. bind looks up both children and throws if either is absent.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the found views as final fields, so callers do not repeat findViewById on each use.
 */
public final class ListItemPermissionsContactPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView addPerCtAvatar;

  @NonNull
  public final TextView addPerCtName;

  private ListItemPermissionsContactPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView addPerCtAvatar, @NonNull TextView addPerCtName) {
    this.rootView = rootView;
    this.addPerCtAvatar = addPerCtAvatar;
    this.addPerCtName = addPerCtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPermissionsContactPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached and sized only by its own
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPermissionsContactPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets bind run on the root view itself.
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_item_permissions_contact_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPermissionsContactPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing resource. For example, if add_per_ct_name is missing, id holds that id
    // and the message names it.
    missingId: {
      id = R.id.add_per_ct_avatar;
      RoundedImageView addPerCtAvatar = rootView.findViewById(id);
      if (addPerCtAvatar == null) {
        break missingId;
      }

      id = R.id.add_per_ct_name;
      TextView addPerCtName = rootView.findViewById(id);
      if (addPerCtName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ListItemPermissionsContactPickerBinding((RelativeLayout) rootView, addPerCtAvatar,
          addPerCtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
