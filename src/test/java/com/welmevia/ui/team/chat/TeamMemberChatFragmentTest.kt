package com.welmevia.ui.team.chat

import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.callServer
import com.welmevia.testing.openMember
import com.welmevia.testing.teammateOf
import com.welmevia.testing.textsIn
import com.welmevia.testing.waitForSockets
import com.welmevia.testing.waitForText
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class TeamMemberChatFragmentTest {

    private val admin = Backend.newUser("Team")
    private val mate = teammateOf(admin, "Mia")
    private val device = Device()

    @Test
    fun sendsAMessageAndShowsTheTeammatesAnswerAsTheServerPushesIt() {
        val roomId = openChat()

        send("Lunch at noon?")
        assertTrue(synchronized(Backend.server) { Backend.server.rooms[roomId]!!.messages.any { it["body"] == "Lunch at noon?" } })

        sendMessage(mate, roomId, "Yes, see you")
        device.waitForText(R.id.team_member_chat_list, "Yes, see you")
        // Shown on the open chat, the answer is read.
        device.waitFor { unreadCount() == 0 }
        device.waitFor { "Team" in textsIn(device.current.findViewById(R.id.main_bottom_bar)) }
    }

    @Test
    fun theTeammatesMessagesAreReadHereAndOnTheServerOnlyOnceTheChatTabIsShown() {
        val roomId = JSONObject(callServer(mate, "GET", "chat/room?participants=${admin.id}")).getString("id")
        sendMessage(mate, roomId, "Lunch?")
        sendMessage(mate, roomId, "Hi Ann")
        device.logIn(admin)
        device.openMember("Mia Lind")

        // The member screen opens on its Items tab: the chat beside it is not shown, so its messages stay unread.
        device.waitFor { "2" in textsIn(device.current.findViewById(R.id.fr_team_member_tablayout)) }
        device.idle(3_000)
        assertEquals(2, unreadCount())
        assertTrue("2" in textsIn(device.current.findViewById(R.id.fr_team_member_tablayout)))

        device.click("Chat")
        device.waitFor { unreadCount() == 0 }
        // The member screen's Chat tab loses its count of 2, and the bottom bar's Team tab its dot.
        device.waitFor { textsIn(device.current.findViewById(R.id.fr_team_member_tablayout)).none { it == "2" } }
        device.waitFor { "Team" in textsIn(device.current.findViewById(R.id.main_bottom_bar)) }
    }

    @Test
    fun deletingAnOwnMessageRemovesItHereAndOnTheServer() {
        val roomId = openChat()
        send("Wrong chat")

        device.longClick("Wrong chat")
        device.click("Delete")

        device.waitFor { textsIn(device.current.findViewById(R.id.team_member_chat_list)).none { "Wrong chat" in it } }
        device.waitFor { synchronized(Backend.server) { Backend.server.rooms[roomId]!!.messages.none { it["body"] == "Wrong chat" } } }
    }

    /**
     * Mia has written "Hi Ann" from her device; logs the admin in, opens Mia's chat with a long press on her row and
     * waits until the chat lists that message: the room is ready, its history loaded and its live connection up.
     * Returns the room's id.
     */
    private fun openChat(): String {
        val roomId = JSONObject(callServer(mate, "GET", "chat/room?participants=${admin.id}")).getString("id")
        sendMessage(mate, roomId, "Hi Ann")
        device.logIn(admin)
        device.openMember("Mia Lind", longPress = true)
        device.waitForSockets()
        device.waitForText(R.id.team_member_chat_list, "Hi Ann")
        return roomId
    }

    /** Types [text] and taps send, as a user does; waits until the chat lists it. */
    private fun send(text: String) {
        device.type(R.id.team_member_chat_message, text)
        device.click(R.id.team_member_chat_send)
        device.waitForText(R.id.team_member_chat_list, text)
    }

    /** The admin's count of unread messages in the room with Mia, as the server holds it. */
    private fun unreadCount() = JSONObject(callServer(admin, "GET", "chat/room?participants=${mate.id}")).getInt("unreadCount")

    /** Posts a chat message as [user]'s other device does. */
    private fun sendMessage(user: StubServer.User, roomId: String, text: String) {
        val session = Backend.server.login(user.email)
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject().put("body", text).toString())
        val request = Request.Builder().url(Backend.server.baseUrl() + "/api/chat/room/$roomId/message?api_key=test&session_id=$session")
            .post(body).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
    }
}
