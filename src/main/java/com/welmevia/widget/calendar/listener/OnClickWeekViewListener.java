/*
 * Receives the date of a day tapped on a week page.
 */
package com.welmevia.widget.calendar.listener;

import org.threeten.bp.LocalDate;

public interface OnClickWeekViewListener {

    void onClickCurrentWeek(LocalDate date);
}
