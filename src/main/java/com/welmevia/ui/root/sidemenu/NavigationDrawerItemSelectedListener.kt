/*
 * Handles taps on drawer menu items by posting the launch of the matching screen or web page to a
 * Handler with a short delay, rather than starting it at once. For the upgrade item, the screen
 * depends on the current user's account type, read from the contacts repository, which is only
 * created on first use. The return value tells NavigationView whether to show the tapped item as
 * selected. That is true for unknown items and for upgrade taps whose account type has no upgrade
 * screen, and false for everything else.
 */
package com.welmevia.ui.root.sidemenu

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.material.navigation.NavigationView
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.ContactAccountType
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.ui.activity.HelpActivity
import com.welmevia.ui.archive.ArchiveActivity
import com.welmevia.ui.crisp.CrispActivity
import com.welmevia.ui.settings.AboutActivity
import com.welmevia.ui.settings.SettingsActivity
import com.welmevia.ui.upgradeaccount.SubscriptionActivity
import com.welmevia.ui.upgradeaccount.UpgradePersonalActivity
import com.welmevia.ui.upgradeaccount.UpgradeTeamActivity
import com.welmevia.ui.userprofile.MyAccountActivity
import org.jetbrains.anko.browse

open class NavigationDrawerItemSelectedListener(private val context: Context) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * Built lazily, so the repository is only fetched on the first upgrade tap.
     */
    private val contactRepository: DaoRepository<Contact> by lazy {
        Injection.provideContactsRepository()
    }
    /**
     * Handler() with no looper binds to the looper of the thread that first uses it, which here is
     * the thread delivering menu callbacks.
     */
    private val handler: Handler by lazy { Handler() }
    /**
     * Milliseconds each launch waits after the tap.
     */
    private val delay: Long = 190

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_upgrade_account -> {
                // If there is no current user, nothing opens and false is returned.
                val user = contactRepository.query(CurrentUserQuery())
                if (user != null) {
                    // A free personal account goes to the personal upgrade, and a free or trial
                    // team account goes to the team upgrade. Any other type opens nothing and
                    // returns true.
                    when (user.getAccountType()) {
                        ContactAccountType.PersonalFree ->
                            handler.postDelayed({
                                ContextCompat.startActivity(
                                    context,
                                    Intent(context, UpgradePersonalActivity::class.java),
                                    null
                                )
                            }, delay)

                        ContactAccountType.TeamFree,
                        ContactAccountType.TeamTrial ->
                            handler.postDelayed({
                                ContextCompat.startActivity(
                                    context,
                                    Intent(context, UpgradeTeamActivity::class.java),
                                    null
                                )
                            }, delay)
                        else -> return true
                    }
                }
            }
            R.id.menu_help -> handler.postDelayed({
                ContextCompat.startActivity(
                    context,
                    Intent(context, HelpActivity::class.java),
                    null
                )
            }, delay)
            R.id.menu_contact_us -> handler.postDelayed({
                ContextCompat.startActivity(
                    context,
                    Intent(context, CrispActivity::class.java),
                    null
                )
            }, delay)
            R.id.menu_community_forum -> handler.postDelayed({
                // Anko's browse returns false when no activity can show the link. That case is
                // reported through App.submitException instead of crashing.
                if (!context.browse("https://community.example/")) {
                    App.submitException(ActivityNotFoundException("Looks like this device doesn't have browser to display community forum"))
                }
            }, delay)
            // Settings, My account, Archive and About get their intents from each activity's
            // getStartIntent, while the other items build a plain explicit Intent.
            R.id.menu_settings -> handler.postDelayed({
                ContextCompat.startActivity(
                    context,
                    SettingsActivity.getStartIntent(context),
                    null
                )
            }, delay)
            R.id.menu_my_account -> handler.postDelayed({
                ContextCompat.startActivity(
                    context,
                    MyAccountActivity.getStartIntent(context),
                    null
                )
            }, delay)
            R.id.menu_subscription -> handler.postDelayed({
                ContextCompat.startActivity(
                    context,
                    Intent(context, SubscriptionActivity::class.java),
                    null
                )
            }, delay)
            R.id.menu_archive -> handler.postDelayed({
                ContextCompat.startActivity(
                    context,
                    ArchiveActivity.getStartIntent(context),
                    null
                )
            }, delay)
            R.id.menu_about -> handler.postDelayed({
                ContextCompat.startActivity(
                    context,
                    AboutActivity.getStartIntent(context),
                    null
                )
            }, delay)
            else -> return true
        }
        // Because every launch is posted, it runs after this return. False keeps NavigationView
        // from marking the item as selected.
        return false
    }
}
