/*
 * Orders activity feed entries by event time, earliest first; the base class handles null entries
 * before this runs.
 */
package com.welmevia.data.model.item.sorting

import com.welmevia.data.model.feed.ActivityFeed

class ActivityFeedComparator : ItemComparator<ActivityFeed>() {
    override fun compareImpl(leftItem: ActivityFeed, rightItem: ActivityFeed): Int {
        return leftItem.eventTime.compareTo(rightItem.eventTime)
    }
}
