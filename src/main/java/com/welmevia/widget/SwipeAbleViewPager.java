/*
 * A ViewPager whose touch handling can be switched off with setSwipeable. While swiping is off,
 * both touch callbacks return false without calling the pager's code, so a drag neither turns the
 * page nor is taken from the page's views. setCurrentItem still changes pages.
 */
package com.welmevia.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose paging by swipe can be turned off; setCurrentItem still pages.
 */
public class SwipeAbleViewPager extends ViewPager {

    private boolean swipeable = true;

    public SwipeAbleViewPager(Context context) {
        super(context);
    }

    public SwipeAbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isSwipeable() {
        return swipeable;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the touches to the views of the current page.
        return swipeable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the pager's own handling, a drag cannot move the page.
        return swipeable && super.onTouchEvent(event);
    }
}
