/*
 * Maps a date range onto one pager page per week and keeps the selected day in step with taps and
 * page moves, in the same way as the month pager. Pages are counted between week starts taken from
 * CalendarHelper.getWeekCalendar, so a partial first or last week still gets its own page. select
 * updates selectedDate and lastSelectDate, pushes the date and getEventsList to the week view, and
 * tells the listener whether the month changed.
 */
package com.welmevia.widget.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.welmevia.helper.CalendarHelper;
import com.welmevia.widget.calendar.adapter.CalendarAdapter;
import com.welmevia.widget.calendar.adapter.WeekAdapter;
import com.welmevia.widget.calendar.listener.OnClickWeekViewListener;
import com.welmevia.widget.calendar.view.CalendarView;
import com.welmevia.widget.calendar.view.WeekView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Pages through weeks from startDate to endDate. Showing a week selects the last date chosen in
 * it, else the same weekday as initialDate.
 */
class WeekCalendarPager extends CalendarPager implements OnClickWeekViewListener {

    private WelmeviaCalendarView.OnCalendarChangedListener listener;

    WeekCalendarPager(Context context, AttributeSet attrs, EventsContainer eventsContainer, LocalDate initialDate) {
        super(context, attrs, eventsContainer, initialDate);
    }

    void setOnCalendarChangedListener(WelmeviaCalendarView.OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Pages are counted between these starts, so dates in the middle of a week line up with their
     * page.
     */
    private static LocalDate weekStart(LocalDate date) {
        return CalendarHelper.getWeekCalendar(date, false).dateList.get(0);
    }

    /** Runs from CalendarPager's constructor: it may use only CalendarPager's fields. */
    @Override
    protected CalendarAdapter getCalendarAdapter() {
        LocalDate firstWeek = weekStart(startDate);
        // Ends whose week starts lie three weeks apart give 3 + 1 = 4 pages.
        pageSize = (int) ChronoUnit.WEEKS.between(firstWeek, weekStart(endDate)) + 1;
        currentPage = (int) ChronoUnit.WEEKS.between(firstWeek, weekStart(initialDate));
        return new WeekAdapter(getContext(), pageSize, currentPage, initialDate, this);
    }

    @Override
    protected void setDate(LocalDate date) {
        if (date.isBefore(startDate) || date.isAfter(endDate)) {
            return;
        }
        lastSelectDate = date;
        // With currentPage 10 and a date one week before initialDate's week, page is 9, a
        // neighbour move that setCurrentItem animates.
        int page = currentPage + (int) ChronoUnit.WEEKS.between(weekStart(initialDate), weekStart(date));
        if (page == getCurrentItem()) {
            initCurrentCalendarView(page);
        } else {
            setCurrentItem(page, Math.abs(page - getCurrentItem()) == 1);
        }
    }

    @Override
    protected void initCurrentCalendarView(int position) {
        // The cast gives access to contains, which the fallback below needs.
        WeekView view = (WeekView) calendarAdapter.getCalendarViews().get(position);
        if (view == null) {
            return;
        }
        // Keeps the last chosen date if this week holds it, else the page's initial date; a null
        // lastSelectDate takes the same fallback.
        select(view, lastSelectDate != null && view.contains(lastSelectDate) ? lastSelectDate : view.getInitialDate(), false);
    }

    private void select(CalendarView view, LocalDate date, boolean animate) {
        boolean monthChanged = !CalendarHelper.isEqualsMonth(selectedDate, date);
        selectedDate = date;
        lastSelectDate = date;
        if (animate) {
            view.setDateAndEventsWithAnimation(date, getEventsList());
        } else {
            view.setDateAndEvents(date, getEventsList());
        }
        if (listener != null) {
            listener.onCalendarChanged(date, monthChanged);
        }
    }

    @Override
    public void onClickCurrentWeek(LocalDate date) {
        CalendarView view = calendarAdapter.getCalendarViews().get(getCurrentItem());
        if (view != null) {
            select(view, date, true);
        }
    }
}
