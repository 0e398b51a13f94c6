/*
 * Checks the two ways the app logs out: choosing to log out in My account, and a forced sync whose
 * session the server no longer accepts. Both must end on the Google login screen with no saved
 * account. The first also empties the local contacts table.
 */
package com.welmevia.ui.account

import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import com.welmevia.testing.chooseInDrawer
import com.welmevia.ui.userprofile.MyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LogoutActivityTest {

    @Test
    fun logsOutFromMyAccountClearsLocalDataAndShowsLogIn() {
        val user = Backend.newUser(teamTitle = "Acme")
        val device = Device()
        device.logIn(user)
        val contacts = Injection.provideDatabaseManager().daoSession.contactDao
        // Waiting for synced contacts first means the zero count later shows that logout cleared
        // them, not that sync never ran.
        device.waitFor { contacts.count() > 0 }

        device.chooseInDrawer(R.id.menu_my_account)
        device.waitForActivity(MyAccountActivity::class.java)
        device.chooseMenu(device.current.getString(R.string.menu_logout))
        device.click(R.id.user_profile_logout_action_logout)
        device.waitForActivity(LoginWithGoogleActivity::class.java)

        assertFalse(Injection.provideServer().isSessionIdFilled)
        assertFalse(Injection.provideWelmeviaAccountStore().hasAccount())
        assertEquals(0, contacts.count())
    }

    @Test
    fun sessionThatCannotBeRenewedLogsOut() {
        val user = Backend.newUser()
        val device = Device()
        device.logIn(user)
        device.waitFor { Injection.provideDatabaseManager().daoSession.contactDao.count() > 0 }
        // The stub server's state is changed under its lock. Dropping every session held by the
        // user and changing the password leaves the app a session it can neither use nor renew.
        synchronized(Backend.server) {
            Backend.server.sessions.values.removeAll(setOf(user.id))
            user.password = "changedElsewhere"
        }

        App.getDataManager().requestForceSync()
        device.waitForActivity(LoginWithGoogleActivity::class.java)

        assertFalse(Injection.provideWelmeviaAccountStore().hasAccount())
    }
}
