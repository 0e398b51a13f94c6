/*
 * Shows notifications as a Toast with a custom layout, pinned to the bottom and stretched across
 * the screen, with an optional action button. The three shorter overloads all delegate to the
 * five-argument one, passing null for any missing label or listener. Without an action the default
 * is short; with one it is long. The full overload turns the duration constant into milliseconds
 * and passes the toast to show, where a CountDownTimer cancels it. If building the custom toast
 * throws, a plain system Toast with the same text is shown instead.
 */
package com.welmevia.ui.informing.popupnotificator;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heapanalytics.android.internal.HeapInternal;
import com.welmevia.R;

public class CustomToastNotificator implements OnScreenNotificator {

    /**
     * Visible time of a DURATION_SHORT notification; the timer in show cancels the toast after
     * this many milliseconds.
     */
    private static final int SHORT_DURATION_MILLIS = 1000;
    private static final int LONG_DURATION_MILLIS = 2500;

    @Override
    public void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text
    ) {
        showScreenNotification(context, text, null, null, DURATION_SHORT);
    }

    @Override
    public void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text,
            @Nullable String actionLabel,
            @Nullable OnActionListener listener
    ) {
        // An action defaults to the long duration so the user has 2500 ms to reach the button.
        showScreenNotification(context, text, actionLabel, listener, DURATION_LONG);
    }

    @Override
    public void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text,
            @NotificationDuration int duration
    ) {
        showScreenNotification(context, text, null, null, duration);
    }

    @Override
    public void showScreenNotification(
            @NonNull Context context,
            @Nullable CharSequence text,
            @Nullable String actionLabel,
            @Nullable OnActionListener listener,
            @NotificationDuration int duration
    ) {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // No parent is passed because the Toast, not a layout, hosts this view.
            View view = layoutInflater.inflate(R.layout.layout_toast_rectangle, null, false);
            TextView toastText = view.findViewById(R.id.toast_text);
            HeapInternal.suppress_android_widget_TextView_setText(toastText, text);
            Button actionBtn = view.findViewById(R.id.toast_action);
            Toast toast = new Toast(context);
            // A non-null label is the only thing that reveals the button; a click with a null
            // listener still dismisses the toast.
            if (actionLabel != null) {
                actionBtn.setVisibility(View.VISIBLE);
                actionBtn.setOnClickListener(view1 -> {
                    if (listener != null) {
                        listener.onActionClick();
                    }
                    toast.cancel();
                });
            }
            toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 0);
            // The system duration is set to long, and the timer in show cancels the toast at the
            // chosen time.
            toast.setDuration(Toast.LENGTH_LONG);
            // Any value other than the two constants leaves 0 here, so the timer finishes at once
            // and cancels the toast almost immediately.
            int durationMillis = 0;
            if (duration == DURATION_SHORT) {
                durationMillis = SHORT_DURATION_MILLIS;
            } else if (duration == DURATION_LONG) {
                durationMillis = LONG_DURATION_MILLIS;
            }
            toast.setView(view);
            show(toast, durationMillis);
        } catch (Exception e) {
            // Any exception while building the custom view lands here, so the text still appears
            // but the action button is lost.
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the toast, then runs a timer of durationMillis with 1000 ms ticks that cancels it in
     * onFinish. For DURATION_LONG, 2500 ms gives ticks near 0, 1000 and 2000 ms and a cancel at
     * 2500 ms.
     */
    private void show(@NonNull Toast toast, int durationMillis) {
        CountDownTimer countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long l) {
                // On API 27 and below each tick shows the toast again to keep it up for the full
                // span; newer versions rely on the single show before the timer starts.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                    toast.show();
                }
            }

            @Override
            public void onFinish() {
                toast.cancel();
            }
        };
        toast.show();
        countDownTimer.start();
    }
}
