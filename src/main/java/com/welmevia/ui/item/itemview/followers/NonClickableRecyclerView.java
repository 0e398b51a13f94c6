/*
 * A horizontal list that neither takes focus nor reacts to clicks, so it can sit inside a larger
 * clickable row. All setup happens in the three-argument constructor, and the shorter constructors
 * delegate to it, so every inflation path gets the same layout manager and flags.
 */
package com.welmevia.ui.item.itemview.followers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NonClickableRecyclerView extends RecyclerView {

    public NonClickableRecyclerView(Context context) {
        this(context, null);
    }

    public NonClickableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonClickableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean onRequestChildFocus(RecyclerView parent, State state, View child, View focused) {
                //always return true, to disable items to request focus and scroll recycler view
                return true;
            }
        });
        setFocusable(false);
        setClickable(false);
        // A view cache size of zero sends detached rows straight to the shared pool instead of
        // keeping them for reuse by position.
        setItemViewCacheSize(0);
    }

}
