/*
 * View binding for the member calendar list empty state, a FrameLayout root that also serves as
 * the state container and holds a LinearLayout and an ImageView. inflate always inflates without
 * attaching, adds the view to the parent itself when asked, and then hands the root to bind. bind
 * looks each child up by id and throws, naming the missing id, if a view is absent.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class IncludeMemberCalendarListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout calendarListEmptyContainer;

  @NonNull
  public final ImageView calendarListEmptyImage;

  /**
   * This is the same object as rootView, exposed under the container name.
   */
  @NonNull
  public final FrameLayout calendarListStateContainer;

  private IncludeMemberCalendarListEmptyStateBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout calendarListEmptyContainer, @NonNull ImageView calendarListEmptyImage,
      @NonNull FrameLayout calendarListStateContainer) {
    this.rootView = rootView;
    this.calendarListEmptyContainer = calendarListEmptyContainer;
    this.calendarListEmptyImage = calendarListEmptyImage;
    this.calendarListStateContainer = calendarListStateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMemberCalendarListEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMemberCalendarListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView attaches the view afterwards. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_member_calendar_list_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMemberCalendarListEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found, so a single error path can report whichever view was absent.
    missingId: {
      id = R.id.calendar_list_empty_container;
      LinearLayout calendarListEmptyContainer = rootView.findViewById(id);
      if (calendarListEmptyContainer == null) {
        break missingId;
      }

      id = R.id.calendar_list_empty_image;
      ImageView calendarListEmptyImage = rootView.findViewById(id);
      if (calendarListEmptyImage == null) {
        break missingId;
      }

      // The root doubles as the state container; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout calendarListStateContainer = (FrameLayout) rootView;

      return new IncludeMemberCalendarListEmptyStateBinding((FrameLayout) rootView,
          calendarListEmptyContainer, calendarListEmptyImage, calendarListStateContainer);
    }
    // getResourceName turns the numeric id into its resource name, so finding the container but
    // not the image reports the image's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
