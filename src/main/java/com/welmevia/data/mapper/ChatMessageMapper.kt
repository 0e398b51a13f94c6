/*
 * Converts chat messages between API and model form unevenly: incoming JSON fills every model
 * field, while outgoing JSON carries only the local id, the body and the attachments.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ChatMessageJson
import com.welmevia.data.model.chat.ChatMessage
import java.util.Date

class ChatMessageMapper : Mapper<ChatMessage, ChatMessageJson> {

    override fun unmarshal(messageJson: ChatMessageJson): ChatMessage {
        val message = ChatMessage()
        // The model id comes from the server's externalId, whereas marshal sends localId as the
        // id.
        message.id = messageJson.externalId
        message.body = messageJson.body
        message.roomId = messageJson.roomId
        message.senderId = messageJson.senderId
        message.isUnread = messageJson.isUnread
        // Both timestamps are read as epoch milliseconds into Date.
        message.time = Date(messageJson.time)
        message.timeLastUpdate = Date(messageJson.timeLastUpdate)
        message.attachments = messageJson.attachments
        return message
    }

    override fun marshal(message: ChatMessage): ChatMessageJson {
        val messageJson = ChatMessageJson()
        messageJson.id = message.localId
        messageJson.body = message.body
        messageJson.attachments = message.attachments
        return messageJson
    }

}
