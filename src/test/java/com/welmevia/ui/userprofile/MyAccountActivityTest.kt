package com.welmevia.ui.userprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import com.welmevia.testing.finishCurrent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(AppTestRunner::class)
class MyAccountActivityTest {

    @Test
    fun aChangedNameIsSentToTheServerWhenLeaving() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        device.chooseInDrawer(R.id.menu_my_account)
        val account = device.waitForActivity(MyAccountActivity::class.java)
        assertEquals(user.email, account.findViewById<TextView>(R.id.user_account_email).text.toString())

        device.type(R.id.user_account_name, "Ann Smith")
        device.finishCurrent()

        device.waitFor { synchronized(Backend.server) { user.firstName == "Ann" && user.lastName == "Smith" } }
        device.waitFor {
            (Injection.provideContactsRepository().query(CurrentUserQuery()) as Contact?)?.fullName == "Ann Smith"
        }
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
        // A tap on the avatar reaches the frame around it.
        val tapAvatar = { (account.findViewById<View>(R.id.user_account_avatar).parent as View).performClick() }
        val picked = Uri.parse("content://media/external/images/1")
        shadowOf(account.contentResolver).registerInputStream(picked, ByteArrayInputStream(png()))

        tapAvatar()
        val chooser = shadowOf(account).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        shadowOf(account).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        device.waitFor { synchronized(Backend.server) { user.picture != null } }
        device.waitFor { image() != null }

        tapAvatar()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        device.waitFor { synchronized(Backend.server) { user.picture == null } }
        device.waitFor { image() == null }
    }
}
