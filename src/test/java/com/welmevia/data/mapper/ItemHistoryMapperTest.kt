/*
 * Marshals a comment history entry whose Value is null and checks that the result has no comment
 * and an empty value rather than null; Time is set so that only Value is missing.
 */
package com.welmevia.data.mapper

import com.welmevia.api.json.ItemHistoryJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Date

class ItemHistoryMapperTest {

    @Test
    fun aCommentEntryWithoutAValueIsNoComment() {
        val json = ItemHistoryJson().apply {
            PropertyName = "comment"
            Time = Date(0)
            Value = null
        }

        val history = ItemHistoryMapper(1).marshal(json)

        assertFalse(history.hasComment)
        assertEquals("", history.value)
    }
}
