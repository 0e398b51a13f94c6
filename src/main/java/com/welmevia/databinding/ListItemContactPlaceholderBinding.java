/*
 * Binds the list_item_contact_placeholder layout, which reuses the IDs li_c_image and li_c_name
 * from the contact layout under a RelativeLayout root. inflate creates the tree and delegates to
 * bind, which checks both children and throws naming the first absent ID.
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

public final class ListItemContactPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View liCImage;

  @NonNull
  public final TextView liCName;

  private ListItemContactPlaceholderBinding(@NonNull RelativeLayout rootView, @NonNull View liCImage,
      @NonNull TextView liCName) {
    this.rootView = rootView;
    this.liCImage = liCImage;
    this.liCName = liCName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_contact_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, bind gets the inflated root itself.
    return bind(root);
  }

  @NonNull
  public static ListItemContactPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.li_c_image;
      // There is no cast here: liCImage is typed as a plain View, so any view with this ID
      // satisfies the lookup, while ListItemContactBinding requires a RoundedImageView for the
      // same ID.
      View liCImage = rootView.findViewById(id);
      if (liCImage == null) {
        break missingId;
      }

      id = R.id.li_c_name;
      TextView liCName = (TextView) rootView.findViewById(id);
      if (liCName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, so a root from the contact layout, a FrameLayout, fails
      // here.
      return new ListItemContactPlaceholderBinding((RelativeLayout) rootView, liCImage, liCName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
