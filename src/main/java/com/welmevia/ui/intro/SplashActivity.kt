/*
 * Picks the screen that follows the launch screen and opens it. When there is no stored account,
 * onCreate first runs a logout in the background and opens the next screen after it completes.
 * Otherwise onResume schedules the start after a delay. onPause and back press cancel both paths.
 */
package com.welmevia.ui.intro

import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler

import androidx.core.content.ContextCompat

import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.AppDataManager
import com.welmevia.app.Injection
import com.welmevia.app.analytics.Analytics
import com.welmevia.data.account.WelmeviaAccountStore
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.ui.account.LoginWithGoogleActivity
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.root.MainActivity

import java.util.concurrent.Future

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SplashActivity : BaseActivity() {

    private val accountStore: WelmeviaAccountStore by lazy { Injection.provideWelmeviaAccountStore() }
    private val contactRepository: DaoRepository<Contact> by lazy { Injection.provideContactsRepository() }
    private val dataManager: AppDataManager by lazy { Injection.provideDataManager() }

    private val handler: Handler = Handler()
    /**
     * Non-null only while the logout started in onCreate is pending. onResume reads null as
     * "schedule the delayed start".
     */
    private var logoutFuture: Future<Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing here leaves the activities beneath in place instead of routing again.
        if (appIsAlreadyLaunched()) {
            finish()
            return
        }
        fixOpaqueIssueIfNeed()

        if (!accountStore.hasAccount()) {
            // onCreate runs on the main thread, so the uiThread block can't run before this
            // assignment completes. Its check below therefore sees this future.
            logoutFuture = doAsync {
                // log out on a background thread
                dataManager.logout(dataManager.logoutRunnable)
                uiThread {
                    App.get().rebuildWidgetsLayouts()
                    // cancel(false) does not stop the running logout, so this check keeps a
                    // cancelled or cleared run from opening a screen after leaving.
                    if(logoutFuture?.isCancelled == false) {
                        startNextActivity() // runs only after the logout has finished
                    }
                }
            }
        }
    }

    /**
     * True only for a launcher MAIN intent while this activity isn't the root of its task.
     */
    private fun appIsAlreadyLaunched() = !isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action == Intent.ACTION_MAIN

    /**
     * Switches the window to the RGBA_8888 pixel format unless it already uses it.
     */
    private fun fixOpaqueIssueIfNeed() {
        val params = window.attributes
        if (params.format == PixelFormat.RGBA_8888) {
            return
        }
        params.format = PixelFormat.RGBA_8888
        window.attributes = params
    }

    override fun applyTheme(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        // The null token removes every pending callback, including the delayed start posted by
        // onResume.
        handler.removeCallbacksAndMessages(null)
        logoutFuture?.cancel(false)
        // After this, the logout's UI block evaluates null == false, which is false, so it opens
        // no screen. The next onResume posts the delayed start instead.
        logoutFuture = null
    }

    // without a pending logout, the next screen is opened after a short delay
    override fun onResume() {
        super.onResume()
        if(logoutFuture == null) {
            handler.postDelayed({ startNextActivity() }, DELAY_MILLIS.toLong())
        }
    }

    override fun onBackPressed() {
        // Applies the same cleanup as onPause, so no screen opens after the user backs out.
        handler.removeCallbacksAndMessages(null)
        logoutFuture?.cancel(false)
        logoutFuture = null
        finish()
    }

    internal fun startNextActivity() {
        // Checks in order: a filled session id wins even if an account exists, an account alone
        // leads to Google login, and neither leads to welcome.
        val nextActivityIntent = if (Injection.provideServer().isSessionIdFilled) {
            val contact = contactRepository.query(CurrentUserQuery())
            if (contact != null) {
                Analytics.setUser(contact, false)
            }
            MainActivity.getStartIntent(this)
        } else if (accountStore.hasAccount()) {
            LoginWithGoogleActivity.getStartIntent(this)
        } else {
            WelcomeActivity.getStartIntent(this)
        }
        ContextCompat.startActivity(this, nextActivityIntent, null)
        overridePendingTransition(0, R.anim.fade_out_splash)
        supportFinishAfterTransition()
    }

    companion object {

        private const val DELAY_MILLIS = 250
    }
}
