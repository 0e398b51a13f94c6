/*
 * Checks the Sync contract through RecordingSync, which records its post and get calls and can
 * fail its post. sync must post before it gets and must stop after a failed post, and
 * buildFailureSyncResult must carry the counts and the server error's details.
 */
package com.welmevia.data.sync

import com.welmevia.api.exception.ServerException
import com.welmevia.data.dao.RestCallException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncTest {

    private class RecordingSync(private val failingPost: Boolean) : Sync {
        val calls = ArrayList<String>()

        override fun getSyncEntityType() = SyncEntityType.TAGS

        override fun post() {
            calls.add("post")
            if (failingPost) throw RestCallException(ServerException(500, "POST tag", "down"))
        }

        override fun get() {
            calls.add("get")
        }
    }

    @Test
    fun sync_sendsLocalChangesBeforeFetching_andStopsWhenSendingFails() {
        val sync = RecordingSync(failingPost = false)
        sync.sync("uuid")
        assertEquals(listOf("post", "get"), sync.calls)

        val failing = RecordingSync(failingPost = true)
        // Whether sync rethrows is not asserted; the exception is caught only so the call list can
        // be checked.
        try {
            failing.sync("uuid")
        } catch (expected: RestCallException) {
        }
        // Fetching after a failed send would overwrite the unsent local changes.
        assertEquals(listOf("post"), failing.calls)
    }

    @Test
    fun buildFailureSyncResult_keepsCountsAndServerErrorDetails() {
        val error = RestCallException(ServerException(503, "GET tag", "unavailable"))
        // Distinct counts 2, 1 and 3 make a swapped field fail.
        val result = RecordingSync(false).buildFailureSyncResult("uuid", sentCount = 2, addedCount = 1,
            removedCount = 3, e = error)

        assertTrue(result.isFinishedWithErrors)
        assertEquals(SyncEntityType.TAGS, result.entityType)
        assertEquals("uuid", result.syncUuid)
        assertEquals(2, result.sentToServerCount)
        assertEquals(1, result.addedCount)
        assertEquals(3, result.removedCount)
        // These three fields come from the ServerException wrapped in the RestCallException.
        assertEquals("GET tag", result.apiErrorMethod)
        assertEquals(503, result.apiErrorHttpCode)
        assertEquals("unavailable", result.apiErrorResponse)
    }
}
