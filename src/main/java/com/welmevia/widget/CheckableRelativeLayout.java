/*
 * Gives a RelativeLayout the same checked-state handling as CheckableLinearLayout, reusing its
 * static helpers for the drawable state and the children.
 */
package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * RelativeLayout twin of {@link CheckableLinearLayout}.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    /**
     * Read by onCreateDrawableState and changed only through setChecked.
     */
    private boolean checked;

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
        // Runs on every call, even when the flag is unchanged, as in CheckableLinearLayout.
        CheckableLinearLayout.setChildrenChecked(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one slot for state_checked, which addCheckedState adds only while checked.
        return CheckableLinearLayout.addCheckedState(super.onCreateDrawableState(extraSpace + 1), checked);
    }
}
