package com.welmevia.data.socket

import com.welmevia.data.model.feed.ActivityFeed

/**
 * Activity feed events received through the feed socket.
 */
object DefaultFeedStore : SocketStore<ActivityFeed>()
