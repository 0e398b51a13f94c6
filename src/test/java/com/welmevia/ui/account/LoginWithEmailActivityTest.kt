package com.welmevia.ui.account

import com.welmevia.app.Injection
import com.welmevia.testing.AppTestRunner
import com.welmevia.testing.Backend
import com.welmevia.testing.Device
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoginWithEmailActivityTest {

    @Test
    fun logsInWithEmailAndOpensTheMainScreen() {
        val user = Backend.newUser(teamTitle = "Acme")
        Device().logIn(user)

        assertTrue(Injection.provideServer().isSessionIdFilled)
    }
}
