/*
 * Display states for the activity feed: list, empty, no more, first sync, syncing.
 */
package com.welmevia.ui.activityfeed

enum class FeedMode {
    LIST,
    EMPTY,
    NO_MORE,
    FIRST_SYNC,
    IS_SYNCING
}
