/*
 * Holds the two TextViews of the list_item_contact_email layout, li_ce_email and li_ce_type,
 * together with its LinearLayout root. Callers either inflate the layout, which then calls bind,
 * or bind a view they already inflated. In both cases bind throws if either child is absent.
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

public final class ListItemContactEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liCeEmail;

  @NonNull
  public final TextView liCeType;

  private ListItemContactEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView liCeEmail,
      @NonNull TextView liCeType) {
    this.rootView = rootView;
    this.liCeEmail = liCeEmail;
    this.liCeType = liCeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_contact_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root here, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ListItemContactEmailBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share one failure exit; whichever lookup fails first leaves its ID in id.
    missingId: {
      id = R.id.li_ce_email;
      TextView liCeEmail = (TextView) rootView.findViewById(id);
      if (liCeEmail == null) {
        break missingId;
      }

      id = R.id.li_ce_type;
      TextView liCeType = (TextView) rootView.findViewById(id);
      if (liCeType == null) {
        break missingId;
      }

      return new ListItemContactEmailBinding((LinearLayout) rootView, liCeEmail, liCeType);
    }
    // Only the first missing ID is reported, even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
