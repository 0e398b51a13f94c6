/*
 * Draws a rounded handle whose height on the view mirrors the attached list's scroll offset, and
 * turns touches on the track back into a row. setRecyclerView moves one scroll listener from the
 * old list to the new one, and that listener redraws the handle on every scroll. onDraw turns the
 * list's offset into a 0 to 1 proportion of its scrollable range and places the handle on the
 * padded track. onTouchEvent turns the finger's height into the same proportion and scrolls to the
 * matching adapter position.
 */
package com.welmevia.widget.recycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmevia.R;

/**
 * A scroll handle beside a long list: it follows the list's position, and dragging it scrolls the
 * list to the matching row. Shown only for long lists (see setFastScroller).
 */
public class FastScroller extends View {

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF handle = new RectF();
    private final int handleHeight;
    private final int handleWidth;
    private RecyclerView recyclerView;

    /**
     * Held as one instance so that the same object can be removed from the previous list.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(ContextCompat.getColor(context, R.color.widget_fast_scroller_handle));
        handleHeight = getResources().getDimensionPixelSize(R.dimen.widget_fast_scroller_handle_height);
        handleWidth = getResources().getDimensionPixelSize(R.dimen.widget_fast_scroller_handle_width);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    /** 0 at the top of the list, 1 at its end. */
    private float getScrollProportion() {
        // Content height minus visible height; zero or less means the list fits, and the
        // proportion stays 0 instead of dividing by zero.
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0 : (float) recyclerView.computeVerticalScrollOffset() / range;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (recyclerView == null) {
            return;
        }
        // The track is the padded height minus the handle, so at proportion 1 the handle ends at
        // the bottom padding: height 500, no padding, handle 50 and proportion 0.5 give top 225.
        float top = getPaddingTop() + getScrollProportion() * (getHeight() - getPaddingTop() - getPaddingBottom() - handleHeight);
        float left = (getWidth() - handleWidth) / 2f;
        handle.set(left, top, left + handleWidth, top + handleHeight);
        // A radius of half the width makes both ends fully round.
        canvas.drawRoundRect(handle, handleWidth / 2f, handleWidth / 2f, handlePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps the parent from taking the gesture over as its own scroll while the handle
                // is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                int track = getHeight() - getPaddingTop() - getPaddingBottom() - handleHeight;
                // Centres the handle under the finger and clamps to 0 to 1: track 450, handle 50
                // and y 250 give (250 - 25) / 450 = 0.5.
                float proportion = track <= 0 ? 0
                        : Math.max(0f, Math.min(1f, (event.getY() - getPaddingTop() - handleHeight / 2f) / track));
                int itemCount = recyclerView.getAdapter().getItemCount();
                // Proportion 0.5 with 101 items scrolls to row 50.
                recyclerView.scrollToPosition(Math.round(proportion * (itemCount - 1)));
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
