package com.welmevia.ui.team.chat

import androidx.recyclerview.widget.RecyclerView
import com.welmevia.R
import com.welmevia.data.repository.ChatRepository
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
        device.waitFor { ChatRepository.get(mate.id) != null }

        device.type(R.id.team_member_chat_message, "Lunch at noon?")
        device.click(R.id.team_member_chat_send)
        device.waitForText(R.id.team_member_chat_list, "Lunch at noon?")
        val room = synchronized(Backend.server) { Backend.server.rooms.values.single { mate.id in it.participants } }
        assertTrue(synchronized(Backend.server) { room.messages.any { it["body"] == "Lunch at noon?" } })

        sendMessage(mate, room.id, "Yes, see you")
        device.waitForText(R.id.team_member_chat_list, "Yes, see you")
    }

    @Test
    fun deletingOwnMessageRemovesItHereAndOnTheServer() {
        val admin = Backend.newUser("Team")
        val mate = teammateOf(admin, "Mia")
        val device = Device()
        device.openMember(device.logIn(admin), "Mia Lind", longPress = true)
        device.waitFor { ChatRepository.get(mate.id) != null }
        device.type(R.id.team_member_chat_message, "Wrong chat")
        device.click(R.id.team_member_chat_send)
        device.waitForText(R.id.team_member_chat_list, "Wrong chat")

        val list = device.current.findViewById<RecyclerView>(R.id.team_member_chat_list)
        list.getChildAt(0).performLongClick()
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        confirmLatestDialog()

        device.waitFor { shownTexts(list).none { "Wrong chat" in it } }
        val room = synchronized(Backend.server) { Backend.server.rooms.values.single { mate.id in it.participants } }
        assertTrue(synchronized(Backend.server) { room.messages.isEmpty() })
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
