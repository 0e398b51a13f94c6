/*
 * Reports whether this app bar is fully expanded, from a flag that its own offset listener updates
 * as the bar moves.
 */
package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An AppBarLayout that tells whether it is fully expanded.
 */
public class WelmeviaAppBarLayout extends AppBarLayout {

    private boolean expanded = true;

    public WelmeviaAppBarLayout(Context context) {
        this(context, null);
    }

    public WelmeviaAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An offset of 0 means fully expanded, and any other offset clears the flag.
        addOnOffsetChangedListener((OnOffsetChangedListener) (appBarLayout, verticalOffset) -> expanded = verticalOffset == 0);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
