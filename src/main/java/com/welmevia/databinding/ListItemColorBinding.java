/*
 * Wraps the list_item_color layout, rooted in a CheckableLinearLayout, in an object that exposes
 * its TextView and RadioButton as final fields. inflate creates the tree, attaches it only on
 * request, then hands the root to bind, which checks that each child exists before building the
 * binding.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.welmevia.widget.CheckableLinearLayout;

public final class ListItemColorBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final TextView liCColor;

  @NonNull
  public final RadioButton liCSelected;

  private ListItemColorBinding(@NonNull CheckableLinearLayout rootView, @NonNull TextView liCColor,
      @NonNull RadioButton liCSelected) {
    this.rootView = rootView;
    this.liCColor = liCColor;
    this.liCSelected = liCSelected;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind must receive the layout root, which is why attaching is a separate addView call rather
    // than the inflater's attach flag.
    View root = inflater.inflate(R.layout.list_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColorBinding bind(@NonNull View rootView) {
    int id;
    // li_c_color is searched first, so if both children are absent the exception names li_c_color.
    missingId: {
      id = R.id.li_c_color;
      TextView liCColor = (TextView) rootView.findViewById(id);
      if (liCColor == null) {
        break missingId;
      }

      id = R.id.li_c_selected;
      RadioButton liCSelected = (RadioButton) rootView.findViewById(id);
      if (liCSelected == null) {
        break missingId;
      }

      // A root that is not a CheckableLinearLayout throws ClassCastException here.
      return new ListItemColorBinding((CheckableLinearLayout) rootView, liCColor, liCSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
