/*
 * Draws the dividers of a vertical list itself so that they are inset at both ends; all other
 * cases fall back to DividerItemDecoration. onDraw works out one left and one right edge for every
 * row from the list's padding and the start and end paddings, swapping them for right-to-left. It
 * then draws the divider along the bottom of each visible row. Item offsets are left to the base
 * class.
 */
package com.welmevia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A DividerItemDecoration whose dividers between the rows of a vertical list are inset by
 * startPadding and endPadding (swapped in right-to-left layouts).
 */
public class PaddingDividerItemDecoration extends DividerItemDecoration {

    /**
     * Checked in onDraw to decide whether the inset drawing applies.
     */
    private final int orientation;
    private final int startPadding;
    private final int endPadding;

    public PaddingDividerItemDecoration(Context context, int orientation, int startPadding, int endPadding) {
        super(context, orientation);
        this.orientation = orientation;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable divider = getDrawable();
        // Horizontal lists, a missing drawable or a missing layout manager use the base drawing,
        // without insets.
        if (orientation != VERTICAL || divider == null || parent.getLayoutManager() == null) {
            super.onDraw(canvas, parent, state);
            return;
        }
        boolean rtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;
        // Example: with paddingLeft 0, startPadding 72 and endPadding 16, left is 72 in
        // left-to-right and 16 in right-to-left.
        int left = parent.getPaddingLeft() + (rtl ? endPadding : startPadding);
        int right = parent.getWidth() - parent.getPaddingRight() - (rtl ? startPadding : endPadding);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding the translation keeps the divider with its row while the row is animated.
            int bottom = parent.getLayoutManager().getDecoratedBottom(child) + Math.round(child.getTranslationY());
            // The divider fills the bottom of the row's decorated area, ending exactly at its
            // bottom.
            divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
            divider.draw(canvas);
        }
    }
}
