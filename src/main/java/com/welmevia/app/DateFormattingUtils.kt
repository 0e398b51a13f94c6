package com.welmevia.app

import java.text.DateFormat
import java.util.Date

/**
 * Formats dates and times for display in the device locale.
 */
class DateFormattingUtils {

    fun buildDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

    fun buildTime(date: Date): String = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)

    fun buildAlertDateTime(date: Date): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)
}
