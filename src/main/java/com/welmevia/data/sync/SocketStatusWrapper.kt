package com.welmevia.data.sync

/**
 * State of the socket connection, as the socket manager reports it to socket listeners.
 */
class SocketStatusWrapper(val status: Status) {

    enum class Status { CONNECTING, CONNECTED, DISCONNECTED, FAILED }
}
