/*
 * Maps chat rooms between JSON and model, pairing the JSON id with the model's externalId.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ChatRoomJson
import com.welmevia.data.model.chat.ChatRoom

class ChatRoomMapper : Mapper<ChatRoom, ChatRoomJson> {

    override fun unmarshal(chatRoomJson: ChatRoomJson): ChatRoom {
        val room = ChatRoom()
        room.externalId = chatRoomJson.id
        room.title = chatRoomJson.title
        room.unreadCount = chatRoomJson.unreadCount
        // Participants are only read in. marshal sends the id, title and unread count, but no
        // participants.
        room.participants = chatRoomJson.participants
        return room
    }

    override fun marshal(chatRoom: ChatRoom): ChatRoomJson {
        val roomJson = ChatRoomJson()
        roomJson.id = chatRoom.externalId
        roomJson.title = chatRoom.title
        roomJson.unreadCount = chatRoom.unreadCount
        return roomJson
    }

}
