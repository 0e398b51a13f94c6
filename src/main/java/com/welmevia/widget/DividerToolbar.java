/*
 * A Toolbar that can draw a divider line across its bottom edge. setDividerVisible stores the flag
 * and invalidates only when it changes. dispatchDraw then paints the line over the children. The
 * divider starts hidden.
 */
package com.welmevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welmevia.R;

/**
 * A toolbar that can draw a divider along its bottom, shown while the list below is scrolled (see
 * enableToolbarLiftOnScroll).
 */
public class DividerToolbar extends Toolbar {

    private final Paint dividerPaint = new Paint();
    private final int dividerHeight;
    private boolean dividerVisible;

    public DividerToolbar(Context context) {
        this(context, null);
    }

    public DividerToolbar(Context context, AttributeSet attrs) {
        // Passes toolbarStyle as the default style attribute, so the theme's toolbar style still
        // applies when this view is inflated from XML.
        this(context, attrs, R.attr.toolbarStyle);
    }

    public DividerToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.widget_divider));
        dividerHeight = getResources().getDimensionPixelSize(R.dimen.widget_divider_height);
    }

    public boolean isDividerVisible() {
        return dividerVisible;
    }

    public void setDividerVisible(boolean visible) {
        if (dividerVisible != visible) {
            dividerVisible = visible;
            // Repeated calls with the same value do not redraw.
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerVisible) {
            // Drawn after super.dispatchDraw, so the line, widget_divider_height pixels tall,
            // covers any child that reaches the bottom edge.
            canvas.drawRect(0, getHeight() - dividerHeight, getWidth(), getHeight(), dividerPaint);
        }
    }
}
