package com.welmevia.event

/**
 * Notifies about the go to Today action
 */
class CalendarGoToTodayEvent
