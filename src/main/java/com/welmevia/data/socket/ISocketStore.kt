package com.welmevia.data.socket

/**
 * In-memory store of what the socket delivered, newest last.
 */
interface ISocketStore<T> {

    val items: List<T>

    fun put(newItems: Collection<T>)

    fun clear()
}
