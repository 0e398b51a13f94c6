/*
 * Slides the second child over the first by animating its translationY, so the panel's layout
 * bounds never change. panelState is the shared state: setPanelState animates toward it, onLayout
 * re-pins a collapsed panel after each layout, drawChild paints the scrim while it is EXPANDED,
 * and the two touch methods turn a tap above the panel into a collapse.
 */
package com.welmevia.widget.slidingpanel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welmevia.R;

/**
 * Holds the screen's content (first child) and a panel (second child) that slides up over it from
 * the bottom edge. While the panel is expanded the content is dimmed with the theme's
 * slidingPanelBackgroundScrim, and a tap on the dimmed content collapses the panel.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {EXPANDED, COLLAPSED}

    private static final long SLIDE_DURATION = 250;

    private PanelState panelState = PanelState.COLLAPSED;
    private final int scrimColor;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // With resolveRefs true, a colour reference in the theme is resolved into value.data; a
        // theme without the attribute gets the constant colour.
        scrimColor = context.getTheme().resolveAttribute(R.attr.slidingPanelBackgroundScrim, value, true) ? value.data : 0x99000000;
        setWillNotDraw(false);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        panelState = state;
        View panel = getPanel();
        if (panel != null) {
            panel.setVisibility(VISIBLE);
            // Translation 0 is the laid-out place; collapsing shifts the panel down by its own
            // height, e.g. by 600 for a 600-pixel panel.
            float target = state == PanelState.EXPANDED ? 0 : panel.getHeight();
            panel.animate().translationY(target).setDuration(SLIDE_DURATION).withEndAction(() -> {
                // Reads the field when the animation ends, not the state passed in, so an expand
                // requested meanwhile is not hidden.
                if (panelState == PanelState.COLLAPSED) {
                    panel.setVisibility(INVISIBLE);
                }
            });
        }
        invalidate();
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getPanel();
        // Repeated on each layout because the height may change, and before the first layout
        // getHeight() is 0, which would leave an earlier collapse unshifted.
        if (panel != null && panelState == PanelState.COLLAPSED) {
            panel.setTranslationY(panel.getHeight());
            panel.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Painted after the first child and before the panel, so only the content is dimmed.
        if (child == getChildAt(0) && panelState == PanelState.EXPANDED) {
            canvas.drawColor(scrimColor);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View panel = getPanel();
        // The panel's drawn top is getTop() plus its translation: with top 400 and no translation,
        // a tap at y 300 is intercepted, while one at y 500 reaches the panel.
        return panelState == PanelState.EXPANDED && panel != null
                && event.getY() < panel.getTop() + panel.getTranslationY();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (panelState == PanelState.EXPANDED) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                setPanelState(PanelState.COLLAPSED);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
