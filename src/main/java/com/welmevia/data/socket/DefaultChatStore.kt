package com.welmevia.data.socket

import com.welmevia.data.model.chat.ChatMessage

/**
 * Chat messages received through the live socket.
 */
object DefaultChatStore : SocketStore<ChatMessage>()
