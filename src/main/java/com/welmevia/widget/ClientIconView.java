package com.welmevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A client's colour mark: a rounded square, unlike the round project mark.
 */
public class ClientIconView extends ProjectIconView {

    public ClientIconView(Context context) {
        super(context);
    }

    public ClientIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawShape(Canvas canvas, RectF bounds) {
        float radius = bounds.width() / 4;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
