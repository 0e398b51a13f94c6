/*
 * Callback contract through which swipe directions, a messages-read refresh and the visibility of
 * a go-to-today control are passed to whoever implements it.
 */
package com.welmevia.ui.team.members

import com.welmevia.ui.item.base.OnDirectionSwipeListener

interface OnMemberActionListener {

    fun performSwipe(direction: OnDirectionSwipeListener.Direction)

    fun updateMessagesReadStatus()

    fun updateGoToTodayVisibility(isVisible: Boolean)
}
