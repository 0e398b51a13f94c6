/*
 * Pairs a comment feed event with a flag marking the last entry.
 */
package com.welmevia.ui.activityfeed

import com.welmevia.data.model.feed.ActivityFeed

data class FeedCommentWrapper(val event: ActivityFeed, val isLast: Boolean)
