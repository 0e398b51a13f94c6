/*
 * Binds list_item_alert, whose LinearLayout root holds a description TextView and an icon
 * ImageView. Each child is looked up once with findViewById and kept in a final field. Both
 * inflate overloads run the same bind step, and a missing child ends in a NullPointerException
 * that names its resource.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ListItemAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemAlertDescription;

  @NonNull
  public final ImageView listItemAlertIcon;

  private ListItemAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemAlertDescription, @NonNull ImageView listItemAlertIcon) {
    this.rootView = rootView;
    this.listItemAlertDescription = listItemAlertDescription;
    this.listItemAlertIcon = listItemAlertIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the inflater's return value, and the optional attach
    // happens separately, so bind always receives that root.
    View root = inflater.inflate(R.layout.list_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, description then icon; the first null breaks out of the block
    // with id still naming that view.
    missingId: {
      id = R.id.list_item_alert_description;
      TextView listItemAlertDescription = rootView.findViewById(id);
      if (listItemAlertDescription == null) {
        break missingId;
      }

      id = R.id.list_item_alert_icon;
      ImageView listItemAlertIcon = rootView.findViewById(id);
      if (listItemAlertIcon == null) {
        break missingId;
      }

      return new ListItemAlertBinding((LinearLayout) rootView, listItemAlertDescription,
          listItemAlertIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
