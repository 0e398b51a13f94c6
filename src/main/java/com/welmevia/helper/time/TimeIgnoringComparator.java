/*
 * Orders dates by year, then month, then day of month in the default time zone, ignoring time of
 * day. Dates on the same day compare 0, and the sign comes from the first field that differs.
 */
package com.welmevia.helper.time;

import java.util.Comparator;
import java.util.Date;

public class TimeIgnoringComparator implements Comparator<Date> {
    public int compare(Date date1, Date date2) {
        int day1;
        int day2;
        if (date1.getYear() != date2.getYear()) {
            day1 = date1.getYear();
            day2 = date2.getYear();
        } else if (date1.getMonth() != date2.getMonth()) {
            day1 = date1.getMonth();
            day2 = date2.getMonth();
        } else {
            day1 = date1.getDate();
            day2 = date2.getDate();
        }
        return day1 - day2;
    }
}
