/*
 * Maps a date range onto one pager page per month and keeps the page's selected day in step with
 * taps and page moves. getCalendarAdapter fixes the page count and initialDate's page. setDate
 * either moves the pager or reselects on the current page. initCurrentCalendarView picks the date
 * for a page, and select pushes it to the view with getEventsList and tells the listener.
 * lastSelectDate carries the wanted date from a tap or setDate to the page it lands on.
 */
package com.welmevia.widget.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.welmevia.helper.CalendarHelper;
import com.welmevia.widget.calendar.adapter.CalendarAdapter;
import com.welmevia.widget.calendar.adapter.MonthAdapter;
import com.welmevia.widget.calendar.listener.OnClickMonthViewListener;
import com.welmevia.widget.calendar.view.CalendarView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Pages through months, one page a month from startDate to endDate. Showing a month selects the
 * last date chosen in it, else today if it is there, else its first day.
 */
class MonthCalendarPager extends CalendarPager implements OnClickMonthViewListener {

    private WelmeviaCalendarView.OnCalendarChangedListener listener;

    MonthCalendarPager(Context context, AttributeSet attrs, EventsContainer eventsContainer, LocalDate initialDate) {
        super(context, attrs, eventsContainer, initialDate);
    }

    void setOnCalendarChangedListener(WelmeviaCalendarView.OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** Runs from CalendarPager's constructor: it may use only CalendarPager's fields. */
    @Override
    protected CalendarAdapter getCalendarAdapter() {
        LocalDate firstMonth = startDate.withDayOfMonth(1);
        // Months are counted between first days, so partial end months still get whole pages: a
        // start late in one month and an end early in the month two later gives 2 + 1 = 3 pages.
        pageSize = (int) ChronoUnit.MONTHS.between(firstMonth, endDate.withDayOfMonth(1)) + 1;
        // Zero-based index of initialDate's month, passed to the adapter.
        currentPage = (int) ChronoUnit.MONTHS.between(firstMonth, initialDate.withDayOfMonth(1));
        return new MonthAdapter(getContext(), pageSize, currentPage, initialDate, this);
    }

    @Override
    protected void setDate(LocalDate date) {
        // A date outside the range has no page, so it is ignored and the selection stays as it
        // was.
        if (date.isBefore(startDate) || date.isAfter(endDate)) {
            return;
        }
        lastSelectDate = date;
        // Counts months from initialDate's month and adds currentPage: with currentPage 5 and a
        // date two months later, page is 7.
        int page = currentPage + (int) ChronoUnit.MONTHS.between(initialDate.withDayOfMonth(1), date.withDayOfMonth(1));
        // No page change will follow here, so the selection is applied directly.
        if (page == getCurrentItem()) {
            initCurrentCalendarView(page);
        } else {
            // Only a move to a neighbouring page is animated; longer jumps switch at once.
            setCurrentItem(page, Math.abs(page - getCurrentItem()) == 1);
        }
    }

    @Override
    protected void initCurrentCalendarView(int position) {
        // A position with no view held by the adapter selects nothing.
        CalendarView view = calendarAdapter.getCalendarViews().get(position);
        if (view == null) {
            return;
        }
        LocalDate month = view.getInitialDate();
        LocalDate date;
        // Prefers the date last chosen in this month, then today, then the 1st.
        if (CalendarHelper.isEqualsMonth(lastSelectDate, month)) {
            date = lastSelectDate;
        } else if (CalendarHelper.isEqualsMonth(LocalDate.now(), month)) {
            date = LocalDate.now();
        } else {
            date = month.withDayOfMonth(1);
        }
        select(view, date, false);
    }

    private void select(CalendarView view, LocalDate date, boolean animate) {
        // Worked out before selectedDate is overwritten, so the listener learns whether the month
        // differs from the previous selection.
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
    public void onClickCurrentMonth(LocalDate date) {
        CalendarView view = calendarAdapter.getCalendarViews().get(getCurrentItem());
        if (view != null) {
            select(view, date, true);
        }
    }

    @Override
    public void onClickLastMonth(LocalDate date) {
        // Stored first so that initCurrentCalendarView, on the previous month's page, picks the
        // tapped day rather than today or the 1st.
        lastSelectDate = date;
        toPreviousPager();
    }

    @Override
    public void onClickNextMonth(LocalDate date) {
        lastSelectDate = date;
        toNextPager();
    }
}
