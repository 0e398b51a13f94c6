package com.welmevia.event

/**
 * Posted when the read status of a message has changed.
 */
class MessageReadStatusChangedEvent
