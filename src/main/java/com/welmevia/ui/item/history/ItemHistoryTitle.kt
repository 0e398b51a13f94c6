/*
 * Wraps one history entry and copies its user name, signed-user flag and time for a title row.
 */
package com.welmevia.ui.item.history

import com.welmevia.data.model.item.ItemHistory

class ItemHistoryTitle(val itemHistory: ItemHistory) {
    val userName = itemHistory.username
    val isSignedUser = itemHistory.isSignedUser
    val time = itemHistory.time
}
