/*
 * A text view that shows an integer count as its text; setCounterColor just sets the text colour.
 */
package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number of items, e.g. the sub-items of a row.
 */
public class ItemCounterView extends AppCompatTextView {

    public ItemCounterView(Context context) {
        super(context);
    }

    public ItemCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        // Writes the number as it is, so 0 and negative counts appear as digits; ChatCounterView
        // adds its visibility rule on top.
        setText(String.valueOf(count));
    }

    public void setCounterColor(int color) {
        setTextColor(color);
    }
}
