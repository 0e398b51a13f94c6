package com.welmevia.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.welmevia.R
import com.welmevia.ui.account.LoginWithEmailActivity
import com.welmevia.ui.root.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
 * What a device does for the app in a test: starts the activities it asks for (as the start command's host does),
 * runs its main looper and waits for its worker threads.
 */
class Device {
    val activities = ArrayDeque<ActivityController<out Activity>>()

    val current: Activity get() = activities.last().get()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup()
        activities.addLast(controller)
        return controller.get()
    }

    /** Runs the main looper until [done] holds, starting each activity the app starts meanwhile. */
    fun waitFor(timeoutMillis: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            followStartedActivity()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out; on ${current.javaClass.simpleName}" }
            Thread.sleep(20)
        }
    }

    /** Waits until an activity of [type] is on top and returns it. */
    fun <T : Activity> waitForActivity(type: Class<T>, timeoutMillis: Long = 30_000): T {
        waitFor(timeoutMillis) { type.isInstance(current) }
        @Suppress("UNCHECKED_CAST")
        return current as T
    }

    private fun followStartedActivity() {
        val app = RuntimeEnvironment.getApplication()
        if (activities.isNotEmpty()) shadowOf(current).nextStartedActivityForResult
        val intent = shadowOf(app).nextStartedActivity ?: return
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: return
        @Suppress("UNCHECKED_CAST")
        start(Class.forName(name) as Class<Activity>, intent)
    }

    fun click(id: Int) {
        current.findViewById<View>(id).performClick()
    }

    fun type(id: Int, text: String) {
        current.findViewById<EditText>(id).setText(text)
    }

    /** Logs in through the e-mail log-in screen, as a user does, and returns the main screen. */
    fun logIn(user: StubServer.User, password: String = "secret1"): MainActivity {
        start(LoginWithEmailActivity::class.java)
        type(R.id.login_username_field, user.email)
        type(R.id.login_password_field, password)
        click(R.id.login_button)
        return waitForActivity(MainActivity::class.java)
    }
}
