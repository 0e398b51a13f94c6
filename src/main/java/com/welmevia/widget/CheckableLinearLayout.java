/*
 * Makes a LinearLayout checkable, for example as a row in a list with a choice mode. setChecked
 * stores the flag, rebuilds the drawable state when the flag changes so state_checked selectors
 * update, and then passes the flag on to the checkable views inside. The two static helpers are
 * shared with CheckableRelativeLayout.
 */
package com.welmevia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A list row that can be checked: the checked state shows in its drawable state and in its
 * Checkable children (e.g. a RadioButton).
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {

    /**
     * Merged into the drawable state only while the row is checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean checked;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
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
            // Leads to onCreateDrawableState, which adds state_checked.
            refreshDrawableState();
        }
        // Outside the if, so children that have drifted out of step are set again even when the
        // flag is unchanged.
        setChildrenChecked(this, checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked before it is merged in.
        return addCheckedState(super.onCreateDrawableState(extraSpace + 1), checked);
    }

    /**
     * Returns the state unchanged when not checked.
     */
    static int[] addCheckedState(int[] state, boolean checked) {
        return checked ? mergeDrawableStates(state, CHECKED_STATE) : state;
    }

    static void setChildrenChecked(ViewGroup group, boolean checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A Checkable child is set but not searched further; any other ViewGroup is searched
            // recursively, so checkable views at any depth are reached.
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else if (child instanceof ViewGroup) {
                setChildrenChecked((ViewGroup) child, checked);
            }
        }
    }
}
