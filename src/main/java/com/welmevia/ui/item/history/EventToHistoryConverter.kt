/*
 * Converts an activity feed event into an ItemHistory marked as a comment, so feed comments can be
 * listed with the item's history.
 */
package com.welmevia.ui.item.history

import android.text.format.DateUtils
import com.welmevia.data.model.feed.ActivityFeed
import com.welmevia.data.model.item.ItemHistory

internal class EventToHistoryConverter {

    fun convertComment(event: ActivityFeed): ItemHistory {
        // Whole minutes since the epoch, cut down by integer division; e.g. an event time of
        // 150,000 ms gives 2.
        val min = event.eventTime.time / DateUtils.MINUTE_IN_MILLIS
        return ItemHistory(
            0L,
            event.actorName,
            event.actorUserId,
            true,
            event.eventTime,
            min,
            "comment",
            true,
            event.description
        )
    }

}
