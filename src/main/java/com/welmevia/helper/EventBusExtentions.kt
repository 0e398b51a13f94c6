@file:JvmName("EventBusExtentions")

package com.welmevia.helper

import org.greenrobot.eventbus.EventBus

/**
 * Registers the subscriber unless it is registered already; EventBus throws on a second register.
 */
fun EventBus.registerSafely(subscriber: Any) {
    if (!isRegistered(subscriber)) {
        register(subscriber)
    }
}
