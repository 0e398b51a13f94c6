/*
 * Contract for brief on-screen notifications carrying text, optionally an action label with a
 * listener, and a duration. The NotificationDuration IntDef limits the duration to DURATION_SHORT
 * or DURATION_LONG. The overloads let callers omit the action, the duration or both, and
 * implementations choose the defaults.
 */
package com.welmevia.ui.informing.popupnotificator;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OnScreenNotificator {

    interface OnActionListener {
        void onActionClick();
    }

    /**
     * These values are identifiers, not milliseconds; implementations map them to real times.
     */
    int DURATION_SHORT = 0;
    int DURATION_LONG = 1;

    @IntDef({DURATION_SHORT, DURATION_LONG})
    @interface NotificationDuration {
    }

    void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text
    );

    void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text,
            @Nullable String actionLabel,
            @Nullable OnActionListener listener
    );

    void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text,
            @NotificationDuration int duration
    );

    void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text,
            @Nullable String actionLabel,
            @Nullable OnActionListener listener,
            @NotificationDuration int duration
    );
}
