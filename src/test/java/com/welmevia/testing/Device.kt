package com.welmevia.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.welmevia.R
import com.welmevia.ui.root.MainActivity
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The stub backend, started once in this JVM on the port that res/raw/application names. */
object Backend {
    val server: StubServer by lazy { StubServer.start(StubServer.DEFAULT_PORT) }

    /** An account on the server with a unique e-mail (a team admin when [teamTitle] is given). */
    fun newUser(teamTitle: String? = null, password: String = "secret1"): StubServer.User {
        val email = "user${System.nanoTime()}@example.com"
        return server.createUser(email, password, teamTitle)
    }
}

/**
 * What a device does for the app in a test (testing/DeviceHost, as in the start command): starts the activities it
 * asks for, runs its main looper on a clock that moves with the machine's, and taps as a user does: a tap, a long
 * press or typing on a view that a user couldn't reach (not shown, no size, off the screen, covered) fails the test.
 */
class Device {
    companion object {
        /** How long a user waits for the screen to show what they want to tap. */
        const val USER_WAIT_MILLIS = 5_000L
    }

    val host = DeviceHost()

    val current: Activity get() = host.top()

    /** Starts an activity as the launcher or another app would. */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        host.start(intent ?: Intent(RuntimeEnvironment.getApplication(), type), -1)?.let { fail(it) }
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return current as T
    }

    /** Opens an intent as another app does (a link tapped in a message): the activity answering it starts. */
    fun open(intent: Intent): Activity {
        host.start(intent, -1)?.let { fail(it) }
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }

    /** Starts the app from its launcher icon. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        host.start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
        return current
    }

    /** Lets the device run until [done] holds, starting and closing the activities the app asks for meanwhile. */
    fun waitFor(timeoutMillis: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            host.step()
            if (done()) return
            check(System.currentTimeMillis() < deadline) {
                "timed out; on ${current.javaClass.simpleName}, showing ${textsIn(host.windows().lastOrNull()).filter { it.isNotBlank() }}"
            }
            Thread.sleep(20)
        }
    }

    /** Waits until an activity of [type] is on top and returns it. */
    fun <T : Activity> waitForActivity(type: Class<T>, timeoutMillis: Long = 30_000): T {
        waitFor(timeoutMillis) { type.isInstance(current) }
        @Suppress("UNCHECKED_CAST")
        return current as T
    }

    /** Lets [millis] of the device's time pass (delayed work runs). */
    fun idle(millis: Long) {
        host.settleFor(millis)
    }

    private fun name(id: Int): String = RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)

    /**
     * Does a user's action once what it needs can be done, as a user waits for the screen to settle before tapping:
     * the device runs meanwhile; after [USER_WAIT_MILLIS] the test fails with the reason it still can't be done.
     */
    fun act(action: () -> String?) {
        val deadline = System.currentTimeMillis() + USER_WAIT_MILLIS
        while (true) {
            val refused = action() ?: return
            if (System.currentTimeMillis() > deadline) fail(refused)
            host.step()
            Thread.sleep(20)
        }
    }

    /** Taps the shown view with that id. */
    fun click(id: Int) = act { host.click(name(id)) }

    /** Taps the shown view showing that text (or content description). */
    fun click(text: String) = act { host.click(text) }

    /** Touches the screen at (x, y), in the places that tree gives: a part that a view draws itself (a dial). */
    fun tap(x: Int, y: Int) = act { host.tap(x, y) }

    fun longClick(id: Int) = act { host.longClick(name(id)) }

    fun longClick(text: String) = act { host.longClick(text) }

    /** Types into the shown input field with that id. */
    fun type(id: Int, text: String) = act { host.type(name(id), text) }

    /** Types into the shown input field with that hint. */
    fun type(hint: String, text: String) = act { host.type(hint, text) }

    /** Chooses a menu item where the user sees it: toolbar, its overflow, an open popup, the side menu. */
    fun chooseMenu(id: Int) = act { host.chooseMenu(name(id)) }

    fun chooseMenu(title: String) = act { host.chooseMenu(title) }

    /** Presses back. */
    fun back() = host.back()

    /** Logs in from the launcher, through the welcome and e-mail log-in screens, as a user does; returns the main screen. */
    fun logIn(user: StubServer.User, password: String = "secret1"): MainActivity {
        Backend.server
        launch()
        click(R.id.tv_wl_login)
        click(R.id.login_email_button)
        type(R.id.login_username_field, user.email)
        type(R.id.login_password_field, password)
        click(R.id.login_button)
        return waitForActivity(MainActivity::class.java)
    }
}
