/*
 * Reads the real system clock, as epoch milliseconds or as an Instant.
 */
package com.welmevia.helper.time

import org.threeten.bp.Instant

class DefaultChronometer : Chronometer {

    override fun getCurrentMillis(): Long = System.currentTimeMillis()

    override fun getCurrentMoment(): Instant = Instant.now()
}
