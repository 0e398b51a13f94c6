package com.welmevia.widget.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.welmevia.R;

/**
 * A round floating button with an icon (android:src); the entries of a FloatingActionMenu.
 */
public class FloatingActionButton extends AppCompatImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackgroundResource(R.drawable.widget_fab_background);
        }
        setElevation(getResources().getDimension(R.dimen.widget_fab_elevation));
    }

    /** A max height of 0 hides the button, even where it is laid out (as menus hide entries). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getMaxHeight() < getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), getMaxHeight());
        }
    }
}
