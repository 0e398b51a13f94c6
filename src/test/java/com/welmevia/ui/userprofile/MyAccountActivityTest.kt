/*
 * Tests of the account screen opened from the side menu. Edits to name and email are sent when the
 * user leaves with back. They are then checked on the server user, on the local current-user
 * contact and on the menu header of the main activity returned by `logIn`. A second test picks an
 * 8×8 PNG as the avatar, waits for the server's `picture` and the image view to be set, then
 * removes it and waits for both to clear.
 */
package com.welmevia.ui.userprofile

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
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(AppTestRunner::class)
class MyAccountActivityTest {

    @Test
    fun aChangedNameAndEmailAreSentToTheServerWhenLeaving() {
        val user = Backend.newUser("Team")
        val device = Device()
        // The main activity is kept to check its menu header once the sync is done.
        val main = device.logIn(user)
        device.chooseInDrawer(R.id.menu_my_account)
        val account = device.waitForActivity(MyAccountActivity::class.java)
        // The screen starts with the server's email for the user.
        assertEquals(user.email, account.findViewById<TextView>(R.id.user_account_email).text.toString())

        // `System.nanoTime()` gives an address unique within the test run.
        val email = "ann.${System.nanoTime()}@example.com"
        device.type(R.id.user_account_name, "Ann Smith")
        device.type(R.id.user_account_email, email)
        // Leaving the screen is what sends the changes; no save button is pressed.
        device.back()

        // "Ann Smith" must reach the server split into first name "Ann" and last name "Smith".
        device.waitFor { synchronized(Backend.server) { user.firstName == "Ann" && user.lastName == "Smith" } }
        device.waitFor { synchronized(Backend.server) { user.email == email } }
        // The locally stored current user must also carry the new full name.
        device.waitFor {
            (Injection.provideContactsRepository().query(CurrentUserQuery()) as Contact?)?.fullName == "Ann Smith"
        }
        // The side menu's header shows the name the sync brought.
        device.waitFor { main.findViewById<TextView>(R.id.navigation_header_username).text.toString() == "Ann Smith" }
    }

    /** A small PNG of the user's, to pick. */
    private fun png(): File = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply {
        // Writes an 8×8 black RGB image as PNG into the app's cache dir, replacing any earlier
        // "photo.png".
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
    }

    @Test
    fun anAvatarIsUploadedShownAndRemoved() {
        val user = Backend.newUser("Team")
        val device = Device()
        device.logIn(user)
        device.chooseInDrawer(R.id.menu_my_account)
        val account = device.waitForActivity(MyAccountActivity::class.java)
        // A lambda, so each call reads the image view's current drawable rather than a value
        // captured once.
        val image = { account.findViewById<ImageView>(R.id.current_user_avatar_image).drawable }
        val picture = png()

        // The user picks the picture in the device's documents app.
        device.click(R.id.user_account_avatar)
        device.waitFor { device.host.pick(picture) == null }
        // The server's `picture` must be set once the chosen file is uploaded.
        device.waitFor { synchronized(Backend.server) { user.picture != null } }
        device.waitFor { image() != null }

        // Tapping the avatar again offers the remove action.
        device.click(R.id.user_account_avatar)
        device.click(account.getString(R.string.avatar_action_remove))
        // Removal must clear the server's `picture` and then the image view.
        device.waitFor { synchronized(Backend.server) { user.picture == null } }
        device.waitFor { image() == null }
    }
}
