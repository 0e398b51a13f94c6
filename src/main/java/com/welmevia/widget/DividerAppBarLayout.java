/*
 * Draws a divider line at the bottom edge of an AppBarLayout while it is lifted. setLifted records
 * the state and redraws only when it changes. dispatchDraw paints the line after the children, so
 * it lies on top of them.
 */
package com.welmevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.welmevia.R;

/**
 * An app bar that draws a divider along its bottom while it is lifted, i.e. while the list below
 * is scrolled (see enableAppBarLiftOnScroll).
 */
public class DividerAppBarLayout extends AppBarLayout {

    private final Paint dividerPaint = new Paint();
    private final int dividerHeight;
    /**
     * Copy of the state last given to setLifted; false until the first call.
     */
    private boolean lifted;

    public DividerAppBarLayout(Context context) {
        this(context, null);
    }

    public DividerAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.widget_divider));
        dividerHeight = getResources().getDimensionPixelSize(R.dimen.widget_divider_height);
    }

    @Override
    public boolean setLifted(boolean lifted) {
        if (this.lifted != lifted) {
            this.lifted = lifted;
            // Only a change leads to a redraw.
            invalidate();
        }
        // The base class still handles the lift itself and supplies the return value.
        return super.setLifted(lifted);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (lifted) {
            // Spans the full width across the bottom dividerHeight pixels; for example, a height
            // of 56 and a divider of 1 fill the band from 55 to 56.
            canvas.drawRect(0, getHeight() - dividerHeight, getWidth(), getHeight(), dividerPaint);
        }
    }
}
