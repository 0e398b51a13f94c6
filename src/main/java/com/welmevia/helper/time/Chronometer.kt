package com.welmevia.helper.time

import org.threeten.bp.Instant

/**
 * Source of the current time, so the time can be replaced where it is read.
 */
interface Chronometer {

    fun getCurrentMillis(): Long

    fun getCurrentMoment(): Instant
}
