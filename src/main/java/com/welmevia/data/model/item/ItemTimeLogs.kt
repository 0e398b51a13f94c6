package com.welmevia.data.model.item

/**
 * The time logs of an item and the minutes they add up to.
 */
class ItemTimeLogs(val logs: List<ItemTimeLog>, val totalSpentInMinutes: Long)
