/*
 * Resolves the RoundedImageView icon and the TextView of the list_item_coment_left layout once, so
 * holders of this binding read them as fields instead of searching the tree. inflate and bind
 * share one path: inflate produces the root, and bind validates and wraps it.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListItemComentLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView liCtIcon;

  @NonNull
  public final TextView liCtText;

  private ListItemComentLeftBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView liCtIcon, @NonNull TextView liCtText) {
    this.rootView = rootView;
    this.liCtIcon = liCtIcon;
    this.liCtText = liCtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller adds it to a container if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_coment_left, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the root rather than the parent reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComentLeftBinding bind(@NonNull View rootView) {
    int id;
    // The label lets either failed lookup skip the constructor; id then names whichever view was
    // absent, with the icon checked first.
    missingId: {
      id = R.id.li_ct_icon;
      RoundedImageView liCtIcon = (RoundedImageView) rootView.findViewById(id);
      if (liCtIcon == null) {
        break missingId;
      }

      id = R.id.li_ct_text;
      TextView liCtText = (TextView) rootView.findViewById(id);
      if (liCtText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ListItemComentLeftBinding((LinearLayout) rootView, liCtIcon, liCtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
