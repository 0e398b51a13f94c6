/*
 * Builds week pages, each a WeekView for the anchor date shifted by whole weeks from currentPage,
 * all sharing one click listener and the cache in the base class.
 */
package com.welmevia.widget.calendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welmevia.widget.calendar.listener.OnClickWeekViewListener;
import com.welmevia.widget.calendar.view.WeekView;

import org.threeten.bp.LocalDate;

public class WeekAdapter extends CalendarAdapter {

    private OnClickWeekViewListener onClickWeekViewListener;

    public WeekAdapter(Context context, int totalCount, int currentPage, LocalDate date, OnClickWeekViewListener onClickWeekViewListener) {
        super(context, totalCount, currentPage, date);
        this.onClickWeekViewListener = onClickWeekViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekView weekView = (WeekView) calendarViews.get(position);
        if (weekView == null) {
            int week = position - currentPage;
            // Each page step is seven days. For example, with currentPage 600, position 598 gives
            // week -2, so the view is built for date.plusDays(-14).
            weekView = new WeekView(context, date.plusDays(week * 7), onClickWeekViewListener);
            calendarViews.put(position, weekView);
        }

        // Re-added on every instantiation because destroyItem only detached the cached view.
        container.addView(calendarViews.get(position));
        return calendarViews.get(position);
    }
}
