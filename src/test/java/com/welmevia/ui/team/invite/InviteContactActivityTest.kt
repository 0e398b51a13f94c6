/*
 * Robolectric tests of the invite screen, run through the app's test runner against the stub
 * backend. Each test makes a team user on `Backend`, logs in on a fresh `Device` and opens the
 * screen through `openInviteScreen`. It then drives the email form, the address-book tab or the
 * link tab. Results are checked on the server's `invitations` and `teams`, read under a lock on
 * `Backend.server`. For the address-book test, `AddressBook` stands in for the device's contacts
 * provider, and it must be registered before the screen queries it.
 */
package com.welmevia.ui.team.invite

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.widget.EditText
import com.welmevia.R
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.latestDialogCentred
import com.welmevia.testing.openTeamTab
import com.welmevia.testing.teammateOf
import com.welmevia.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(AppTestRunner::class)
class InviteContactActivityTest {

    @Test
    fun invitesByEmailAddress() {
        val device = Device()
        // A fresh team user per test means no invitation from an earlier test can satisfy the
        // checks below.
        openInviteScreen(device, Backend.newUser("Team"))

        device.type(R.id.fr_invite_first_name, "Ola")
        device.type(R.id.fr_invite_email, "ola@example.com")
        device.click(R.id.fr_invite_send)

        device.waitFor { synchronized(Backend.server) { Backend.server.invitations.values.any { it.email == "ola@example.com" } } }
        // `single` fails on zero or on two matches, so this also proves the send created exactly
        // one invitation for the address.
        synchronized(Backend.server) { assertEquals("Ola", Backend.server.invitations.values.single { it.email == "ola@example.com" }.firstName) }
        // Back on the Team tab, the invitation is listed.
        device.waitForText(R.id.team_list, "Ola")
    }

    @Test
    fun aWrongAddressIsRefusedAndTheServersRefusalIsShown() {
        val admin = Backend.newUser("Team")
        val device = Device()
        val activity = openInviteScreen(device, admin)

        // "not an address" fails the client-side email check, so nothing should reach the server.
        device.type(R.id.fr_invite_email, "not an address")
        device.click(R.id.fr_invite_send)
        // A non-null `error` on the field is how the local refusal shows.
        assertNotNull(activity.findViewById<EditText>(R.id.fr_invite_email).error)

        // The admin's own address passes the local check, so this attempt goes to the server,
        // which the test expects to refuse it with a dialog.
        device.type(R.id.fr_invite_email, admin.email)
        device.click(R.id.fr_invite_send)
        device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(latestDialogCentred())
        // The screen must stay open after the refusal, not finish as after a successful send.
        assertFalse(activity.isFinishing)
        // No invitation carries the admin's team id, which covers both attempts: the local refusal
        // and the server's.
        synchronized(Backend.server) { assertTrue(Backend.server.invitations.values.none { it.teamId == admin.teamId }) }
    }

    @Test
    fun invitesAPersonPickedFromTheAddressBook() {
        // Registered under `ContactsContract.AUTHORITY` before the screen opens, so the screen's
        // contact queries are answered by `AddressBook`.
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        val device = Device()
        val activity = openInviteScreen(device, Backend.newUser("Team"))

        device.click(activity.getString(R.string.invite_tab_address_book))
        device.click(R.id.fr_invite_allow_access)
        device.waitFor { device.host.answerPermissions(true) == null }
        device.waitForText(R.id.fr_invite_recycler, "kari@example.com")
        device.click("Kari Nordmann")
        device.chooseMenu(activity.getString(R.string.invite_selected_button))

        device.waitFor { synchronized(Backend.server) { Backend.server.invitations.values.any { it.email == "kari@example.com" } } }
        synchronized(Backend.server) {
            val invitation = Backend.server.invitations.values.single { it.email == "kari@example.com" }
            // The check passes only if the display name is split at its space: for example, "Kari"
            // and "Nordmann" join to "Kari Nordmann". Putting the whole name in either field would
            // add a stray space or "null".
            assertEquals("Kari Nordmann", "${invitation.firstName} ${invitation.lastName}")
        }
    }

    @Test
    fun showsTheTeamsInvitationLink() {
        val admin = Backend.newUser("Team")
        val device = Device()
        val activity = openInviteScreen(device, admin)

        device.click(activity.getString(R.string.invite_tab_link))
        // `!!` fails the test at once if the admin's team is missing on the server.
        val joinGuid = synchronized(Backend.server) { Backend.server.teams[admin.teamId]!!.joinGuid }
        device.waitForText(R.id.fr_invite_share_link, joinGuid)
    }

    /** Logs [admin] in and opens the invite screen with the Team tab's invite button. */
    private fun openInviteScreen(device: Device, admin: StubServer.User): InviteContactActivity {
        // The added teammate makes the Team tab list "Mia Lind", the text the next steps wait for
        // before using the invite button.
        teammateOf(admin, "Mia")
        device.logIn(admin)
        device.openTeamTab("Mia Lind")
        device.click(R.id.fab_invite_to_team)
        // The activity is returned so tests can read its views and strings.
        return device.waitForActivity(InviteContactActivity::class.java)
    }

    /** The device's address book: one person with an e-mail address. */
    class AddressBook : ContentProvider() {
        /**
         * Returning true reports the provider as loaded.
         */
        override fun onCreate() = true

        /**
         * `uri`, `selection`, `args` and `sort` are ignored, so every query yields the same single
         * row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(projection!!.map {
                    when (it) {
                        ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY -> "Kari Nordmann"
                        ContactsContract.CommonDataKinds.Email.ADDRESS -> "kari@example.com"
                        else -> null
                    }
                })
            }

        /**
         * Read-only: inserts return null, and deletes and updates report 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
