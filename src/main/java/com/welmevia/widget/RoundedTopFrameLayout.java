package com.welmevia.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.welmevia.R;

/**
 * A FrameLayout clipped to rounded top corners, e.g. a sheet-like screen on tablets.
 */
public class RoundedTopFrameLayout extends FrameLayout {

    public RoundedTopFrameLayout(Context context) {
        this(context, null);
    }

    public RoundedTopFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = getResources().getDimension(R.dimen.widget_rounded_top_radius);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rectangle reaches past the bottom edge, so only the top corners are rounded.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + Math.round(radius), radius);
            }
        });
        setClipToOutline(true);
    }
}
