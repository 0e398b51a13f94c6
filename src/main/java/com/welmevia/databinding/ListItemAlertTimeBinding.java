/*
 * Binds list_item_alert_time and keeps its time TextView and RadioButton next to the LinearLayout
 * root. inflate always inflates detached, adds the root to the parent if asked, then calls bind.
 * Both entry points therefore share the same lookup and error path.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class ListItemAlertTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemAlertTime;

  @NonNull
  public final RadioButton listItemAlertTimeRadioButton;

  private ListItemAlertTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemAlertTime,
      @NonNull RadioButton listItemAlertTimeRadioButton) {
    this.rootView = rootView;
    this.listItemAlertTime = listItemAlertTime;
    this.listItemAlertTimeRadioButton = listItemAlertTimeRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAlertTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_alert_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The time text is looked up first, so if both views are absent the error names this id.
      id = R.id.list_item_alert_time;
      TextView listItemAlertTime = rootView.findViewById(id);
      if (listItemAlertTime == null) {
        break missingId;
      }

      id = R.id.list_item_alert_time_radio_button;
      RadioButton listItemAlertTimeRadioButton = rootView.findViewById(id);
      if (listItemAlertTimeRadioButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ListItemAlertTimeBinding((LinearLayout) rootView, listItemAlertTime,
          listItemAlertTimeRadioButton);
    }
    // This line is reached only by break, so id is the one whose lookup returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
