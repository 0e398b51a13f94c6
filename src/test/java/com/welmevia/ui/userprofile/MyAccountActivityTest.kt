package com.welmevia.ui.userprofile

import android.widget.TextView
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
}
