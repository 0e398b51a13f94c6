/*
 * Binds list_item_history_title, a LinearLayout root holding two text views for a username and a
 * formatted time. bind looks up both children and, if one is absent, throws an error that names
 * its resource; inflate builds the layout and then calls bind.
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

public final class ListItemHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liHtPrettyTime;

  @NonNull
  public final TextView liHtUsername;

  private ListItemHistoryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liHtPrettyTime, @NonNull TextView liHtUsername) {
    this.rootView = rootView;
    this.liHtPrettyTime = liHtPrettyTime;
    this.liHtUsername = liHtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The pretty-time view is checked first, so if both views are missing the error names
      // li_ht_pretty_time.
      id = R.id.li_ht_pretty_time;
      // There is no explicit null check; a null rootView throws NullPointerException on this first
      // lookup.
      TextView liHtPrettyTime = rootView.findViewById(id);
      if (liHtPrettyTime == null) {
        // Leaving the labeled block keeps id at the value whose lookup failed, which the code
        // after the block reports.
        break missingId;
      }

      id = R.id.li_ht_username;
      TextView liHtUsername = rootView.findViewById(id);
      if (liHtUsername == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast still throws if the layout root is not a
      // LinearLayout.
      return new ListItemHistoryTitleBinding((LinearLayout) rootView, liHtPrettyTime, liHtUsername);
    }
    // getResourceName gives the full package:type/name form, for example
    // com.welmevia:id/li_ht_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
