package com.welmevia.widget.calendar.listener;

import org.threeten.bp.LocalDate;

/**
 * Taps on the days of a month page: a day of the page's month, or a leading or trailing day of the
 * month before or after.
 */
public interface OnClickMonthViewListener {

    void onClickCurrentMonth(LocalDate date);

    void onClickLastMonth(LocalDate date);

    void onClickNextMonth(LocalDate date);
}
