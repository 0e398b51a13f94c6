/*
 * Each afterTextChanged removes the callback still waiting and posts a new one after the delay. As
 * a result, only the last edit of a quick burst reaches afterTextChangedDebounced, which
 * subclasses implement.
 */
package com.welmevia.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

/**
 * Reports the text once it has not changed for delayMillis, on the main thread.
 */
public abstract class DebounceTextWatcher extends SimpleTextWatcher {

    private final long delayMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The callback posted last, kept so the next edit can remove it.
     */
    private Runnable pending;

    public DebounceTextWatcher(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public abstract void afterTextChangedDebounced(Editable s);

    @Override
    public void afterTextChanged(final Editable s) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        // For example, typing three letters within the delay removes two posts and gives a single
        // call, delayMillis after the third letter.
        pending = () -> afterTextChangedDebounced(s);
        handler.postDelayed(pending, delayMillis);
    }
}
