package com.welmevia.ui.team.chat

/**
 * What the chat page shows: the messages, the empty state, the loading placeholder, the
 * no-connection state, a room the server did not create, or the user's own page (no chat).
 */
enum class ChatMode {
    LIST, EMPTY, IS_SYNCING, NO_CONNECTION, ROOM_NOT_INITIALIZED, SINGLE_USER
}
