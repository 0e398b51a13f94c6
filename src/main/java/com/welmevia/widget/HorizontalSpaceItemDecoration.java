/*
 * Adds a gap of space pixels before each item of a horizontal RecyclerView except the first. The
 * gap goes on the left, or on the right in right-to-left layouts.
 */
package com.welmevia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space between the items of a horizontal list, none before the first.
 */
public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorizontalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no gap, and neither does NO_POSITION (-1), which a view being removed
        // can report.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // In a right-to-left layout the previous item lies to the right.
            outRect.right = space;
        } else {
            outRect.left = space;
        }
    }
}
