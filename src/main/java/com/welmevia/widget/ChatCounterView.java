/*
 * An ItemCounterView styled as a badge that is visible only for counts above zero. setCount writes
 * the number and sets the visibility together, and the constructor calls it with 0, so the view
 * starts hidden.
 */
package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.welmevia.R;

/**
 * The unread messages badge of a contact row: hidden while the count is 0.
 */
public class ChatCounterView extends ItemCounterView {

    public ChatCounterView(Context context) {
        this(context, null);
    }

    public ChatCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.widget_badge_background);
        setTextColor(ContextCompat.getColor(context, R.color.widget_badge_text));
        setGravity(Gravity.CENTER);
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.widget_badge_size));
        // Starts hidden, with the text 0, until a count is set.
        setCount(0);
    }

    @Override
    public void setCount(int count) {
        super.setCount(count);
        // Zero and negative counts both hide the view.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
