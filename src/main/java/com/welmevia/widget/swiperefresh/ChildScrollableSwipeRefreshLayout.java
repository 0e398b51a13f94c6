package com.welmevia.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose list need not be its direct child (e.g. a list inside a layout with
 * empty and loading states): it refreshes only when no shown descendant can scroll further up.
 */
public class ChildScrollableSwipeRefreshLayout extends SwipeRefreshLayout {

    public ChildScrollableSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ChildScrollableSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScrollUp(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
