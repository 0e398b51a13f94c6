/*
 * View binding for the notification_timer layout, holding typed references to pause/start and stop
 * image buttons, a Chronometer and a title TextView under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind resolves each child by id in a fixed order and throws
 * NullPointerException naming the first id not found.
 */
package com.welmevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmevia.R;

public final class NotificationTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nTButtonPauseOrStart;

  @NonNull
  public final ImageView nTButtonStop;

  @NonNull
  public final Chronometer nTChronometer;

  @NonNull
  public final TextView nTTitle;

  private NotificationTimerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView nTButtonPauseOrStart, @NonNull ImageView nTButtonStop,
      @NonNull Chronometer nTChronometer, @NonNull TextView nTTitle) {
    this.rootView = rootView;
    this.nTButtonPauseOrStart = nTButtonPauseOrStart;
    this.nTButtonStop = nTButtonStop;
    this.nTChronometer = nTChronometer;
    this.nTTitle = nTTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. Attaching happens only
    // below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.notification_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTimerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing view's id in it.
    missingId: {
      id = R.id.n_t_button_pause_or_start;
      ImageView nTButtonPauseOrStart = rootView.findViewById(id);
      if (nTButtonPauseOrStart == null) {
        break missingId;
      }

      id = R.id.n_t_button_stop;
      ImageView nTButtonStop = rootView.findViewById(id);
      if (nTButtonStop == null) {
        break missingId;
      }

      id = R.id.n_t_chronometer;
      Chronometer nTChronometer = rootView.findViewById(id);
      if (nTChronometer == null) {
        break missingId;
      }

      id = R.id.n_t_title;
      TextView nTTitle = rootView.findViewById(id);
      if (nTTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new NotificationTimerBinding((LinearLayout) rootView, nTButtonPauseOrStart,
          nTButtonStop, nTChronometer, nTTitle);
    }
    // Converts the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
