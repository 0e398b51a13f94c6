/*
 * Builds month pages, each a MonthView for the anchor date moved by the page's distance from
 * currentPage, all sharing one click listener.
 */
package com.welmevia.widget.calendar.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.welmevia.widget.calendar.listener.OnClickMonthViewListener;
import com.welmevia.widget.calendar.view.MonthView;

import org.threeten.bp.LocalDate;

public class MonthAdapter extends CalendarAdapter {

    private OnClickMonthViewListener onClickMonthViewListener;

    public MonthAdapter(Context context, int totalCount, int currentPage, LocalDate date, OnClickMonthViewListener onClickMonthViewListener) {
        super(context, totalCount, currentPage, date);
        this.onClickMonthViewListener = onClickMonthViewListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MonthView monthView = (MonthView) calendarViews.get(position);
        if (monthView == null) {
            // Offset in months from the anchor page. For example, with currentPage 600, position
            // 602 gives plusMonths(2) and position 599 gives plusMonths(-1).
            int month = position - currentPage;
            LocalDate date = this.date.plusMonths(month);
            monthView = new MonthView(context, date, onClickMonthViewListener);
            calendarViews.put(position, monthView);
        }

        // Runs for cached views too, since destroyItem detached them.
        container.addView(monthView);
        return monthView;
    }
}
