/*
 * Binds the list_item_coment_right layout, which uses the same child IDs li_ct_icon and li_ct_text
 * as the left variant but has a RelativeLayout root. Because of that root, the two bindings cannot
 * be used on the same view. inflate creates and optionally attaches the tree, and bind checks both
 * children before wrapping the root.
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

public final class ListItemComentRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView liCtIcon;

  @NonNull
  public final TextView liCtText;

  private ListItemComentRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView liCtIcon, @NonNull TextView liCtText) {
    this.rootView = rootView;
    this.liCtIcon = liCtIcon;
    this.liCtText = liCtText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemComentRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemComentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; if attachToParent is true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.list_item_coment_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemComentRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, then text; the first null ends the block with id pointing at that
    // view.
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

      // Binding a root from the left-hand layout fails here with ClassCastException, because that
      // root is a LinearLayout.
      return new ListItemComentRightBinding((RelativeLayout) rootView, liCtIcon, liCtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
