package com.welmevia.ui.team.chat

import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.confirmLatestDialog
import com.welmevia.testing.openMember
import com.welmevia.testing.teammateOf
import com.welmevia.testing.shownTexts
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
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class TeamMemberChatFragmentTest {

    @Test
    fun sendsAMessageAndShowsTheTeammatesAnswerAsTheServerPushesIt() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.openMember(device.logIn(admin), "Mia Lind", longPress = true)
        device.waitForSockets()

        device.send("Lunch at noon?")
        device.waitForText(R.id.team_member_chat_list, "Lunch at noon?")
        val room = synchronized(Backend.server) { Backend.server.rooms.values.single { mate.id in it.participants } }
        assertTrue(synchronized(Backend.server) { room.messages.any { it["body"] == "Lunch at noon?" } })

        sendMessage(mate, room.id, "Yes, see you")
        device.waitForText(R.id.team_member_chat_list, "Yes, see you")
    }

    /** Posts a chat message as [user]'s other device does. */
    private fun sendMessage(user: StubServer.User, roomId: String, text: String) {
        val session = Backend.server.login(user.email)
        val body = RequestBody.create(MediaType.parse("application/json"), JSONObject().put("body", text).toString())
        val request = Request.Builder().url(Backend.server.baseUrl() + "/api/chat/room/$roomId/message?api_key=test&session_id=$session")
            .post(body).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
    }

    /** Sends [text] as a user does: until the chat's room is set up a send is refused and the text stays, so it is sent again. */
    private fun Device.send(text: String) {
        type(R.id.team_member_chat_message, text)
        waitFor {
            val input = current.findViewById<android.widget.EditText>(R.id.team_member_chat_message)
            if (input.text.isNotEmpty()) {
                click(R.id.team_member_chat_send)
                Thread.sleep(300)
            }
            input.text.isEmpty()
        }
    }
}
