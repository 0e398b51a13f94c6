/*
 * Binds list_item_feed_no_more, whose root is itself the label TextView, so both fields refer to
 * the same view. inflate creates the layout and passes it to bind, which null-checks and casts
 * instead of searching for children.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

@SuppressWarnings("deprecation")
public final class ListItemFeedNoMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView activityFeedNoMoreLabel;

  private ListItemFeedNoMoreBinding(@NonNull TextView rootView,
      @NonNull TextView activityFeedNoMoreLabel) {
    this.rootView = rootView;
    this.activityFeedNoMoreLabel = activityFeedNoMoreLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the view is inflated unattached
    // and then added manually.
    View root = inflater.inflate(R.layout.list_item_feed_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedNoMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById here: the label is the root, and a root of any other type throws
    // ClassCastException.
    TextView activityFeedNoMoreLabel = (TextView) rootView;

    return new ListItemFeedNoMoreBinding((TextView) rootView, activityFeedNoMoreLabel);
  }
}
