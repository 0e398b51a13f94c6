/*
 * Checks that InstallCampaignSourceParser reads utm_source and utm_campaign from a referrer query
 * string.
 */
package com.welmevia.app.analytics

import org.junit.Assert.assertEquals
import org.junit.Test

class InstallCampaignSourceParserTest {

    @Test
    fun readsCampaignFromReferrer_andEmptyWhenAbsent() {
        val parser = InstallCampaignSourceParser("utm_source=news%20letter&utm_medium=email&utm_campaign=spring")
        assertEquals("spring", parser.campaignName)
        // The %20 escape in the value is decoded to a space.
        assertEquals("news letter", parser.campaignSource)

        val none = InstallCampaignSourceParser(null)
        // A null referrer gives empty strings, not null.
        assertEquals("", none.campaignName)
        assertEquals("", none.campaignSource)
    }

    @Test
    fun aValueWithABrokenEscapeReadsAsEmpty() {
        val parser = InstallCampaignSourceParser("utm_source=news%2&utm_campaign=spring")
        // The broken escape empties its own value; the other parameter still reads.
        assertEquals("", parser.campaignSource)
        assertEquals("spring", parser.campaignName)
    }
}
