/*
 * Holds typed references to the icon, radio button and title inside a checkable picker row. The
 * two inflate overloads create the row from its layout and pass it to bind. bind is also the entry
 * point for an already inflated root and checks that every child is present.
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
import com.welmevia.widget.ClientIconView;

public final class ListItemClientPickerBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final ClientIconView liCpIcon;

  @NonNull
  public final RadioButton liCpRadioButton;

  @NonNull
  public final TextView liCpTitle;

  private ListItemClientPickerBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull ClientIconView liCpIcon, @NonNull RadioButton liCpRadioButton,
      @NonNull TextView liCpTitle) {
    this.rootView = rootView;
    this.liCpIcon = liCpIcon;
    this.liCpRadioButton = liCpRadioButton;
    this.liCpTitle = liCpTitle;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClientPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClientPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params; the row is attached afterwards when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_client_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClientPickerBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups go icon, radio button, title, and whichever is absent first leaves its ID in id; for
    // example, li_cp_radio_button is reported when only the icon was found.
    missingId: {
      id = R.id.li_cp_icon;
      ClientIconView liCpIcon = rootView.findViewById(id);
      if (liCpIcon == null) {
        break missingId;
      }

      id = R.id.li_cp_radio_button;
      RadioButton liCpRadioButton = rootView.findViewById(id);
      if (liCpRadioButton == null) {
        break missingId;
      }

      id = R.id.li_cp_title;
      TextView liCpTitle = rootView.findViewById(id);
      if (liCpTitle == null) {
        break missingId;
      }

      // Reached only with all three children found; a root of any type other than
      // CheckableLinearLayout fails at this cast.
      return new ListItemClientPickerBinding((CheckableLinearLayout) rootView, liCpIcon,
          liCpRadioButton, liCpTitle);
    }
    // Converts the numeric ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
