package com.welmevia.app.analytics

/**
 * A screen (or the app itself) that records its visit.
 */
interface TrackablePage {

    fun trackVisit()
}
