package com.welmevia.ui.team.chat

import android.view.View
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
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
        openChat()
        device.waitForSockets()

        send("Lunch at noon?")
        val room = synchronized(Backend.server) { Backend.server.rooms.values.single { mate.id in it.participants } }
        assertTrue(synchronized(Backend.server) { room.messages.any { it["body"] == "Lunch at noon?" } })

        sendMessage(mate, room.id, "Yes, see you")
        device.waitForText(R.id.team_member_chat_list, "Yes, see you")
    }

    @Test
    fun deletingAnOwnMessageRemovesItHereAndOnTheServer() {
        openChat()
        send("Wrong chat")

        device.longClick("Wrong chat")
        device.click("Delete")

        device.waitFor { textsIn(device.current.findViewById(R.id.team_member_chat_list)).none { "Wrong chat" in it } }
        val room = synchronized(Backend.server) { Backend.server.rooms.values.single { mate.id in it.participants } }
        device.waitFor { synchronized(Backend.server) { room.messages.isEmpty() } }
    }

    /**
     * Logs the admin in and opens Mia's chat with a long press on her row; waits until the chat shows its room ready:
     * the room is set up on the server and the chat has left its loading state for its (empty) messages.
     */
    private fun openChat() {
        device.logIn(admin)
        device.openMember("Mia Lind", longPress = true)
        device.waitFor {
            val roomSetUp = synchronized(Backend.server) { Backend.server.rooms.values.any { mate.id in it.participants } }
            roomSetUp && device.current.findViewById<View>(R.id.team_member_chat_loading_container)?.isShown == false
                && (device.current.findViewById<View>(R.id.team_member_chat_empty_state)?.isShown == true
                    || device.current.findViewById<View>(R.id.team_member_chat_list)?.isShown == true)
        }
    }

    /** Types [text] and taps send, as a user does; waits until the chat lists it. */
    private fun send(text: String) {
        device.type(R.id.team_member_chat_message, text)
        device.click(R.id.team_member_chat_send)
        device.waitForText(R.id.team_member_chat_list, text)
    }

    /** Posts a chat message as [user]'s other device does. */
    private fun sendMessage(user: StubServer.User, roomId: String, text: String) {
        val session = Backend.server.login(user.email)
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject().put("body", text).toString())
        val request = Request.Builder().url(Backend.server.baseUrl() + "/api/chat/room/$roomId/message?api_key=test&session_id=$session")
            .post(body).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
    }
}
