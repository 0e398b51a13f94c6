/*
 * Binds a placeholder project row: a RelativeLayout root with an icon holder frame, a date text
 * and a title text. The inflate overloads create the layout, optionally add it to the parent, and
 * pass it to bind. bind resolves the three children in order and builds the binding only when none
 * is missing.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

/**
 * Its holder, date and title use the same ids as the matching fields of ListItemProjectBinding.
 */
public final class ListItemProjectPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout liPIconProgressHolder;

  @NonNull
  public final TextView projectListItemDate;

  @NonNull
  public final TextView projectListItemTitle;

  private ListItemProjectPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout liPIconProgressHolder, @NonNull TextView projectListItemDate,
      @NonNull TextView projectListItemTitle) {
    this.rootView = rootView;
    this.liPIconProgressHolder = liPIconProgressHolder;
    this.projectListItemDate = projectListItemDate;
    this.projectListItemTitle = projectListItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProjectPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProjectPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_project_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProjectPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go holder, date, title. A missing date stops the search there, so a layout lacking
    // both date and title is reported as missing the date.
    missingId: {
      id = R.id.li_p_icon_progress_holder;
      FrameLayout liPIconProgressHolder = rootView.findViewById(id);
      if (liPIconProgressHolder == null) {
        break missingId;
      }

      id = R.id.project_list_item_date;
      TextView projectListItemDate = rootView.findViewById(id);
      if (projectListItemDate == null) {
        break missingId;
      }

      id = R.id.project_list_item_title;
      TextView projectListItemTitle = rootView.findViewById(id);
      if (projectListItemTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ListItemProjectPlaceholderBinding((RelativeLayout) rootView,
          liPIconProgressHolder, projectListItemDate, projectListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
