/*
 * Starts and stops background time logging for an item given its id.
 */
package com.welmevia.data

interface BackgroundItemTimeLogger {

    fun startLoggingFor(itemId: Long)
    fun stopLoggingFor(itemId: Long)

}
