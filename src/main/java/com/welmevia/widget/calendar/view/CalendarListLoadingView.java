/*
 * Shimmering placeholder for a calendar list that is visible and animating only while the mode is
 * FIRST_SYNC or IS_SYNCING; it starts stopped and hidden.
 */
package com.welmevia.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmevia.R;
import com.welmevia.ui.item.itemlist.Mode;

public class CalendarListLoadingView extends ShimmerFrameLayout {

    public CalendarListLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarListLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarListLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.include_calendar_view_loading_placeholder, this);

        // The placeholder starts idle and invisible, so nothing shimmers until setMode asks for
        // it.
        stopShimmer();
        setVisibility(GONE);
    }

    public void setMode(Mode mode) {
        switch (mode) {
            case FIRST_SYNC:
            case IS_SYNCING:
                // Made visible before the shimmer starts, so the animation begins on a shown view.
                setVisibility(VISIBLE);
                startShimmer();
                break;
            default:
                // Any other mode stops the animation before hiding the view.
                stopShimmer();
                setVisibility(GONE);
                break;
        }
    }
}
