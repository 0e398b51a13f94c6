package com.welmevia.service

import android.content.Context
import androidx.core.content.ContextCompat
import com.welmevia.data.BackgroundItemTimeLogger

/**
 * Times items in the foreground ItemTimerService, which keeps running while the app is closed.
 */
class AndroidBackgroundItemTimeLogger(private val context: Context) : BackgroundItemTimeLogger {

    override fun startLoggingFor(itemId: Long) {
        ContextCompat.startForegroundService(context, ItemTimerService.getIntentStartTimer(context, itemId))
    }

    override fun stopLoggingFor(itemId: Long) {
        if (ItemTimerService.isTimerEquals(itemId)) {
            ContextCompat.startForegroundService(context, ItemTimerService.intentStopTimer)
        }
    }
}
