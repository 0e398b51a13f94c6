@file:JvmName("ChronoUnitExtentions")

package com.welmevia.helper.time

import org.threeten.bp.temporal.ChronoUnit

/**
 * Length of amount units in milliseconds, e.g. 15 SECONDS gives 15000.
 */
fun ChronoUnit.toMillis(amount: Long): Long = duration.multipliedBy(amount).toMillis()
