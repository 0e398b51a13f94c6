/*
 * Loads every chat room from the injected Server and maps each JSON entry to a ChatRoom, wrapping
 * a ServerException in a RestCallException.
 */
package com.welmevia.data.dao

import com.welmevia.api.Server
import com.welmevia.api.exception.AuthenticationException
import com.welmevia.api.exception.ServerException
import com.welmevia.app.Injection
import com.welmevia.data.mapper.ChatRoomMapper
import com.welmevia.data.model.chat.ChatRoom

class ChatRemoteDao {

    private val server: Server = Injection.provideServer()

    @Throws(RestCallException::class, AuthenticationException::class)
    fun getAll(): List<ChatRoom> {
        val intermediate = ArrayList<ChatRoom>()
        val mapper = ChatRoomMapper()
        try {
            // A ServerException during iteration discards the rooms already mapped, and an empty
            // server list gives an empty result.
            for (chatRoomJson in server.chatRooms) {
                intermediate.add(mapper.unmarshal(chatRoomJson))
            }
        } catch (e: ServerException) {
            throw RestCallException(e)
        }

        return intermediate
    }
}
