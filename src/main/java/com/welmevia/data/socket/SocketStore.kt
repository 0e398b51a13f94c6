/*
 * Guards one ArrayList with its own monitor, and reads return a copy.
 */
package com.welmevia.data.socket

/**
 * Thread-safe list store shared by the socket stores.
 */
abstract class SocketStore<T> : ISocketStore<T> {

    private val store = ArrayList<T>()

    override val items: List<T>
        get() = synchronized(store) { ArrayList(store) }

    override fun put(newItems: Collection<T>) {
        synchronized(store) {
            // Equal entries are removed and then appended, so a redelivered item moves to the end
            // rather than appearing twice.
            store.removeAll(newItems.toSet())
            store.addAll(newItems)
        }
    }

    override fun clear() {
        synchronized(store) { store.clear() }
    }
}
