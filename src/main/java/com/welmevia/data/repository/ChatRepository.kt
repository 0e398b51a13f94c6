package com.welmevia.data.repository

import com.welmevia.app.Injection
import com.welmevia.data.model.chat.ChatMessage
import com.welmevia.data.model.chat.ChatRoom
import com.welmevia.event.MessageReadStatusChangedEvent

import java.util.Collections
import java.util.LinkedHashSet

/**
 * Process-wide cache of chat rooms plus the messages received per room.
 */
object ChatRepository : CacheRepository<ChatRoom>
{

    /**
     * Insertion order is kept; single calls are synchronized, but the loops below iterate without
     * holding the set's lock.
     */
    override val dataSet: MutableCollection<ChatRoom> =
            Collections.synchronizedSet(LinkedHashSet<ChatRoom>())

    fun get(participantId: Long): ChatRoom? 
    {
        for (chatRoom in dataSet)
            // Participants are compared as strings, so the id is converted; the first room in
            // insertion order that lists it is returned.
            if (chatRoom.participants.contains(participantId.toString()))
                return chatRoom
        return null
    }

    fun refreshUnreadCount(chatRoomId: String) 
    {
        for (chatRoom in dataSet)
            if (chatRoom.externalId == chatRoomId) 
            {
                chatRoom.unreadCount = 0
                readAllMessages(chatRoomId)
                break
            }
        // Posted even when no room matches `chatRoomId`.
        Injection.provideEventBus().post(MessageReadStatusChangedEvent())
    }

    fun hasUnreadMessages(): Boolean 
    {
        for (chatRoom in dataSet)
            if (chatRoom.unreadCount > 0)
                return true
        return false
    }

    /**
     * Update unread messages count in the room
     * with id `chatRoomId`

     * @param isUnread Flag determines whether
     * * a message has been added as unread or removed
     */
    private fun updateRoomUnreadMessages(chatRoomId: String, isUnread: Boolean) 
    {
        for (chatRoom in dataSet)
            if (chatRoom.externalId == chatRoomId) 
            {
                if (isUnread)
                    chatRoom.unreadCount = chatRoom.unreadCount + 1
                else 
                {
                    // Clamped at zero so that a removal with no matching earlier add never leaves
                    // a negative count.
                    chatRoom.unreadCount = chatRoom.unreadCount - 1
                    if (chatRoom.unreadCount < 0)
                        chatRoom.unreadCount = 0
                }

                break
            }
    }

    /* Work with messages from SOCKET */

    private val chatMessageMap: MutableMap<String, MutableSet<ChatMessage>> = HashMap()

    fun putMessage(chatRoomId: String, message: ChatMessage): List<ChatMessage> 
    {
        val messageSet = chatMessageMap[chatRoomId] ?: LinkedHashSet()

        messageSet.add(message)

        // Stores the set back, which registers it when it was created just above.
        chatMessageMap.put(chatRoomId, messageSet)

        // Returns a copy, so callers never hold the cached set.
        return messageSet.toList()
    }

    fun removeMessage(chatRoomId: String, messageId: String): List<ChatMessage> 
    {
        val messageSet = chatMessageMap[chatRoomId]
        if (messageSet != null) 
        {
            for (chatMessage in messageSet)
                if (chatMessage.id == messageId)
                {
                    // Only the first message with this id is removed; breaking at once stops the
                    // loop from stepping an iterator the removal has changed.
                    messageSet.remove(chatMessage)
                    break
                }

            return messageSet.toList()
        }
        return emptyList()
    }


    fun putSocketMessages(messages: Set<ChatMessage>): Boolean 
    {
        var isChatRoomUpdate = false

        messages.forEach { message ->
            val roomMessages = chatMessageMap[message.roomId] ?: LinkedHashSet()
            // `add` is false for a message already in the set, so a repeated delivery never raises
            // the unread count twice.
            val isAdded = roomMessages.add(message)
            chatMessageMap.put(message.roomId, roomMessages)

            if (message.isUnread && isAdded) 
            {
                updateRoomUnreadMessages(message.roomId, true)
                isChatRoomUpdate = true
            }
        }
        // True if at least one room's unread count was raised.
        return isChatRoomUpdate
    }

    /**
     * # Removes passed `messages` from [cache][chatMessageMap]
     * and updates corresponding room's unread count.

     */
    fun removeSocketMessages(messages: Set<ChatMessage>)
    {
        messages.forEach { message ->
            chatMessageMap[message.roomId]?.let { roomMessages ->
                val mess = roomMessages.findLast { message.id == it.id }
                mess?.let {
                    // Only an unread message lowers the count, and it is checked before the
                    // message is removed.
                    if (it.isUnread)
                        updateRoomUnreadMessages(message.roomId, false)
                    roomMessages.remove(it)
                }
            }
        }
    }

    fun putMessages(chatRoomId: String, messages: Set<ChatMessage>): List<ChatMessage> 
    {
        // Merges into the room's set; unlike `putSocketMessages`, unread counts are not changed.
        val roomMessages = chatMessageMap[chatRoomId]
                ?.also { it.addAll(messages) }
                ?: messages.toMutableSet()
        chatMessageMap.put(chatRoomId, roomMessages)
        return roomMessages.toList()
    }

    fun getMessages(chatRoomId: String): List<ChatMessage> 
    {
        return chatMessageMap[chatRoomId]?.toList() ?: ArrayList()
    }

    /**
     * Mark all messages in room on local
     * device as read

     * @param chatRoomId target chat room
     */
    private fun readAllMessages(chatRoomId: String) 
    {
        if (chatMessageMap.containsKey(chatRoomId)) 
        {
            chatMessageMap[chatRoomId]?.let { messages ->
                messages.forEach { message ->
                    if (message.isUnread)
                        message.markRead(true)
                }
            }
        }
    }

    private fun clearMessages() 
    {
        chatMessageMap.clear()
    }

    fun clearAll() 
    {
        clear()
        // `clearMessages` is private, so this is the only way to empty the message cache.
        clearMessages()
    }
}
