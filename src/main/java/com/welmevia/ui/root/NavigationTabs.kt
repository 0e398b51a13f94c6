/*
 * Holds the fixed bottom-navigation tab indexes, tells whether a stored index is one of them, and
 * maps an app shortcut id to the tab it should open.
 */
package com.welmevia.ui.root

object NavigationTabs {

    private const val SHORTCUT_TODAY_ID = "today_tasks"

    const val TODAY_TAB_INDEX = 0
    const val ALL_ITEMS_TAB_INDEX = 1
    const val CALENDAR_TAB_INDEX = 2
    const val PROJECTS_TAB_INDEX = 3
    const val CLIENTS_TAB_INDEX = 4
    const val TEAM_TAB_INDEX = 5
    const val ACTIVITY_FEED_TAB_INDEX = 6
    private val KNOWN_TAB_INDEXES = listOf(
        TODAY_TAB_INDEX,
        ALL_ITEMS_TAB_INDEX,
        CALENDAR_TAB_INDEX,
        PROJECTS_TAB_INDEX,
        CLIENTS_TAB_INDEX,
        TEAM_TAB_INDEX,
        ACTIVITY_FEED_TAB_INDEX
    )

    /**
     * This is a membership test on the list, not a range check, so values such as 7 or -1 count as
     * unknown.
     */
    fun isKnownTabPosition(position: Int): Boolean = position in KNOWN_TAB_INDEXES

    /**
     * Any id that is not the Today shortcut opens the All items tab rather than failing.
     */
    fun getTabPositionFromShortcutId(shortcutId: String): Int = when (shortcutId) {
        SHORTCUT_TODAY_ID -> TODAY_TAB_INDEX
        else -> ALL_ITEMS_TAB_INDEX
    }
}
