/*
 * Placeholder for a calendar list that is visible only while the list mode is EMPTY; it inflates
 * one of two layouts when built and otherwise stays hidden.
 */
package com.welmevia.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmevia.R;
import com.welmevia.ui.item.itemlist.Mode;

public class CalendarListEmptyView extends FrameLayout {

    public CalendarListEmptyView(@NonNull Context context) {
        // The one-argument constructor uses the full-calendar layout.
        this(context, true);
    }

    public CalendarListEmptyView(@NonNull Context context, boolean isFullCalendar) {
        this(context, null, isFullCalendar);
    }

    public CalendarListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, boolean isFullCalendar) {
        this(context, attrs, 0, isFullCalendar);
    }

    public CalendarListEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isFullCalendar) {
        super(context, attrs, defStyleAttr);

        // The flag is read only here, so the layout cannot be switched after construction.
        int resourceId = isFullCalendar ? R.layout.include_calendar_view_list_empty_state : R.layout.include_member_calendar_list_empty_state;
        inflate(context, resourceId, this);


        // Hidden until setMode reports EMPTY.
        setVisibility(GONE);
    }

    public void setMode(Mode mode) {
        // Every mode other than EMPTY hides the view.
        switch (mode) {
            case EMPTY:
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
