package com.welmevia.app.analytics

import java.net.URLDecoder

/**
 * Reads the campaign of an install referrer such as "utm_source=news&utm_campaign=spring".
 * Missing values are empty strings.
 */
class InstallCampaignSourceParser(url: String?) {

    private val parameters: Map<String, String> = url.orEmpty()
        .substringAfter('?')
        .split('&')
        .filter { it.contains('=') }
        .associate {
            it.substringBefore('=') to try {
                URLDecoder.decode(it.substringAfter('='), "UTF-8")
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

    val campaignName: String
        get() = parameters["utm_campaign"].orEmpty()

    val campaignSource: String
        get() = parameters["utm_source"].orEmpty()
}
