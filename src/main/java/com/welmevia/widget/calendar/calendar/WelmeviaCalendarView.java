package com.welmevia.widget.calendar.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welmevia.R;
import com.welmevia.helper.CalendarAttrs;
import com.welmevia.helper.CalendarHelper;
import com.welmevia.ui.item.itemlist.Mode;
import com.welmevia.widget.calendar.view.CalendarListEmptyView;
import com.welmevia.widget.calendar.view.CalendarListLoadingView;

import org.threeten.bp.LocalDate;

import java.util.Collections;
import java.util.List;

/**
 * The calendar of the calendar screen: a month pager (or a week pager, with app:calendarType
 * "Week") styled by the R.styleable.WelmeviaCalendarView attributes, and below it the loading and
 * empty states of the selected day's list. It shows the event dots of the month set by setEvents.
 */
public class WelmeviaCalendarView extends LinearLayout implements EventsContainer {

    /** Called when a date is selected; updateEvents is true when it lies in another month than the last one. */
    public interface OnCalendarChangedListener {
        void onCalendarChanged(LocalDate date, boolean updateEvents);
    }

    private final CalendarPager pager;
    private final CalendarListLoadingView loadingView;
    private final CalendarListEmptyView emptyView;
    private LocalDate eventsMonth;
    private List<LocalDate> events = Collections.emptyList();

    public WelmeviaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.WelmeviaCalendarView);
        boolean week = "Week".equals(attributes.getString(R.styleable.WelmeviaCalendarView_calendarType));
        attributes.recycle();

        LocalDate today = LocalDate.now();
        pager = week ? new WeekCalendarPager(context, attrs, this, today) : new MonthCalendarPager(context, attrs, this, today);
        int rows = week ? 1 : 6;
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, CalendarAttrs.dayCellHeight * rows));

        loadingView = new CalendarListLoadingView(context);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, CalendarAttrs.listPlaceholderHeight));
        emptyView = new CalendarListEmptyView(context);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, CalendarAttrs.listPlaceholderHeight));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        if (pager instanceof MonthCalendarPager) {
            ((MonthCalendarPager) pager).setOnCalendarChangedListener(listener);
        } else {
            ((WeekCalendarPager) pager).setOnCalendarChangedListener(listener);
        }
    }

    public void toToday() {
        pager.toToday();
    }

    /** Selects the shown page's date again, which calls the listener. */
    public void updateCurrentPage() {
        pager.initCurrentCalendarView(pager.getCurrentItem());
    }

    /** Keeps the days with events of date's month and shows their dots. */
    public void setEvents(LocalDate date, List<LocalDate> events) {
        if (date == null) {
            return;
        }
        eventsMonth = date;
        this.events = events;
        pager.updateEvents();
    }

    @Override
    public List<LocalDate> getEventsForMonth(LocalDate date) {
        return CalendarHelper.isEqualsMonth(date, eventsMonth) ? events : Collections.emptyList();
    }

    public void observeCalendarMode(Mode mode) {
        loadingView.setMode(mode);
        emptyView.setMode(mode);
    }

    /** Fades the calendar in again, e.g. while its data is reloaded for another filter. */
    public void animateCalendar() {
        pager.setAlpha(0.3f);
        pager.animate().alpha(1f).setDuration(CalendarAttrs.duration);
    }
}
