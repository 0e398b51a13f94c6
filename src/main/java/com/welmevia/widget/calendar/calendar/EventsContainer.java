package com.welmevia.widget.calendar.calendar;

import org.threeten.bp.LocalDate;

import java.util.List;

/**
 * Supplies the days that have events, for the calendar's dots.
 */
public interface EventsContainer {

    /** The days with events in the month of date. */
    List<LocalDate> getEventsForMonth(LocalDate date);
}
