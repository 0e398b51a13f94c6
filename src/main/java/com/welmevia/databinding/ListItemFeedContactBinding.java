/*
 * Holds the views of one list_item_feed_contact row under a RelativeLayout root: the actor
 * container, a RoundedImageView icon, the actor name, top and bottom connector views and a date
 * label. inflate creates the layout and passes it to bind, which finds the six children by id one
 * after another. The binding is built only when every one of them exists. Otherwise the first id
 * that cannot be found is resolved to its resource name and thrown as a NullPointerException;
 * getRoot returns the RelativeLayout itself.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressWarnings("deprecation")
public final class ListItemFeedContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityFeedActorContainer;

  @NonNull
  public final RoundedImageView activityFeedActorIcon;

  @NonNull
  public final TextView activityFeedActorName;

  @NonNull
  public final View activityFeedConnectorBottom;

  @NonNull
  public final View activityFeedConnectorTop;

  @NonNull
  public final TextView activityFeedDate;

  private ListItemFeedContactBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityFeedActorContainer,
      @NonNull RoundedImageView activityFeedActorIcon, @NonNull TextView activityFeedActorName,
      @NonNull View activityFeedConnectorBottom, @NonNull View activityFeedConnectorTop,
      @NonNull TextView activityFeedDate) {
    this.rootView = rootView;
    this.activityFeedActorContainer = activityFeedActorContainer;
    this.activityFeedActorIcon = activityFeedActorIcon;
    this.activityFeedActorName = activityFeedActorName;
    this.activityFeedConnectorBottom = activityFeedConnectorBottom;
    this.activityFeedConnectorTop = activityFeedConnectorTop;
    this.activityFeedDate = activityFeedDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params while leaving
    // attachment to the caller's flag; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.list_item_feed_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedContactBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so breaking out of this block leaves id pointing at the view
    // that is missing.
    missingId: {
      id = R.id.activity_feed_actor_container;
      LinearLayout activityFeedActorContainer = rootView.findViewById(id);
      if (activityFeedActorContainer == null) {
        break missingId;
      }

      id = R.id.activity_feed_actor_icon;
      // findViewById is generic, so a view of another type under this id fails with
      // ClassCastException rather than breaking out.
      RoundedImageView activityFeedActorIcon = rootView.findViewById(id);
      if (activityFeedActorIcon == null) {
        break missingId;
      }

      id = R.id.activity_feed_actor_name;
      TextView activityFeedActorName = rootView.findViewById(id);
      if (activityFeedActorName == null) {
        break missingId;
      }

      id = R.id.activity_feed_connector_bottom;
      View activityFeedConnectorBottom = rootView.findViewById(id);
      if (activityFeedConnectorBottom == null) {
        break missingId;
      }

      id = R.id.activity_feed_connector_top;
      View activityFeedConnectorTop = rootView.findViewById(id);
      if (activityFeedConnectorTop == null) {
        break missingId;
      }

      id = R.id.activity_feed_date;
      TextView activityFeedDate = rootView.findViewById(id);
      if (activityFeedDate == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ListItemFeedContactBinding((RelativeLayout) rootView, activityFeedActorContainer,
          activityFeedActorIcon, activityFeedActorName, activityFeedConnectorBottom,
          activityFeedConnectorTop, activityFeedDate);
    }
    // With the date label absent, for example, the message ends in
    // com.welmevia:id/activity_feed_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
