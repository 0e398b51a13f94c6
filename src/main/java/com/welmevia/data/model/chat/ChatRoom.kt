package com.welmevia.data.model.chat

/**
 * A chat room from the server (not stored in the database). Rooms are equal when their external
 * ids are.
 */
class ChatRoom {
    var externalId: String? = null
    var title: String? = null
    /** External ids of the participating users. */
    var participants: List<String> = emptyList()
    var unreadCount: Int = 0

    override fun equals(other: Any?): Boolean =
            this === other || (other is ChatRoom && externalId != null && externalId == other.externalId)

    override fun hashCode(): Int = externalId?.hashCode() ?: 0
}
