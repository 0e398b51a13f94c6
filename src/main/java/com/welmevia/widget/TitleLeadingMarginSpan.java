/*
 * A paragraph span that indents the opening lines by a fixed pixel margin and draws nothing in the
 * gap.
 */
package com.welmevia.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Adds a leading margin before the first {@code lines} lines of the text.
 * */
public class TitleLeadingMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
    private int lines;
    private int margin;

    public TitleLeadingMarginSpan(int lines, int margin) {
        this.lines = lines;
        this.margin = margin;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Layout passes first=true for lines inside getLeadingMarginLineCount. With lines=2 and
        // margin=40, two lines start 40 px in and the rest at 0.
        return first ? margin : 0;
    }

    @Override
    public int getLeadingMarginLineCount() {
        return lines;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
