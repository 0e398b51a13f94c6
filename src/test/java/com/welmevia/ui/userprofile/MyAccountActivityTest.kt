package com.welmevia.ui.userprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(AppTestRunner::class)
class MyAccountActivityTest {

    @Test
    fun aChangedNameAndEmailAreSentToTheServerWhenLeaving() {
        val user = Backend.newUser("Team")
        val device = Device()
        val main = device.logIn(user)
        device.chooseInDrawer(R.id.menu_my_account)
        val account = device.waitForActivity(MyAccountActivity::class.java)
        assertEquals(user.email, account.findViewById<TextView>(R.id.user_account_email).text.toString())

        val email = "ann.${System.nanoTime()}@example.com"
        device.type(R.id.user_account_name, "Ann Smith")
        device.type(R.id.user_account_email, email)
        device.back()

        device.waitFor { synchronized(Backend.server) { user.firstName == "Ann" && user.lastName == "Smith" } }
        device.waitFor { synchronized(Backend.server) { user.email == email } }
        device.waitFor {
            (Injection.provideContactsRepository().query(CurrentUserQuery()) as Contact?)?.fullName == "Ann Smith"
        }
        // The side menu's header shows the name the sync brought.
        device.waitFor { main.findViewById<TextView>(R.id.navigation_header_username).text.toString() == "Ann Smith" }
    }

    /** A small PNG, as a picked gallery image. */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    @Test
    fun anAvatarIsUploadedShownAndRemoved() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        device.chooseInDrawer(R.id.menu_my_account)
        val account = device.waitForActivity(MyAccountActivity::class.java)
        val image = { account.findViewById<ImageView>(R.id.current_user_avatar_image).drawable }
        val picked = Uri.parse("content://media/external/images/1")
        shadowOf(account.contentResolver).registerInputStream(picked, ByteArrayInputStream(png()))

        // No gallery is installed: the picker's intent is answered as the gallery would.
        device.click(R.id.user_account_avatar)
        device.waitFor { device.host.unanswered.isNotEmpty() }
        device.host.answer(device.host.unanswered.last(), Activity.RESULT_OK, Intent().setData(picked))
        device.waitFor { synchronized(Backend.server) { user.picture != null } }
        device.waitFor { image() != null }

        device.click(R.id.user_account_avatar)
        device.click(account.getString(R.string.avatar_action_remove))
        device.waitFor { synchronized(Backend.server) { user.picture == null } }
        device.waitFor { image() == null }
    }
}
