/*
 * Draws a filled shape in one colour, centred in the view: by default a circle, while subclasses
 * can override drawShape. The preferred size is widget_icon_size in both directions, limited by
 * what the parent allows. onDraw fits the largest square into the padded area and hands it to
 * drawShape, and setColor changes the paint and redraws.
 */
package com.welmevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welmevia.R;

/**
 * A project's colour mark: a filled circle in the project's colour.
 */
public class ProjectIconView extends View {

    /**
     * Protected so that a subclass's drawShape paints in the same colour.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw instead of being allocated each time.
     */
    private final RectF bounds = new RectF();

    public ProjectIconView(Context context) {
        this(context, null);
    }

    public ProjectIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.widget_icon_default));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getResources().getDimensionPixelSize(R.dimen.widget_icon_size);
        // resolveSize keeps the preferred size unless the measure spec forces or caps it.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side of the largest square in the padded area; for example, 40 wide and 30 high with
        // no padding gives 30, placed 5 in from the left and 0 from the top.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        drawShape(canvas, bounds);
    }

    protected void drawShape(Canvas canvas, RectF bounds) {
        canvas.drawOval(bounds, paint);
    }
}
