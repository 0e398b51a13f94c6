/*
 * Applies the app's trigger distance and one refresh colour in the constructor, so layouts using
 * this class need no setup code; the one-argument constructor passes a null AttributeSet to the
 * two-argument one.
 */
package com.welmevia.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welmevia.R;

/**
 * A SwipeRefreshLayout with the app's drag distance and colours (as initWithAppDefaults sets them).
 */
public class AppSwipeRefreshLayout extends SwipeRefreshLayout {

    public AppSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public AppSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDistanceToTriggerSync(getResources().getDimensionPixelSize(R.dimen.swipe_refresh_dragging_distance));
        setColorSchemeColors(ContextCompat.getColor(context, R.color.swiperefresh));
    }
}
