/*
 * Hosts a pager fragment for one contact. The screen is reached either through an explicit intent
 * from getStartIntent or through a VIEW intent carrying recipient name, email and message extras.
 * The VIEW path first requires a filled session id. It then looks the contact up on the IO
 * dispatcher and switches back to main to show the fragment, or to show an error and close. Back
 * and up navigation both go through handleOnBackPressed, which rebuilds the parent task when
 * needed and requests a forced sync.
 */
package com.welmevia.ui.team.members

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.common.base.Preconditions
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.repository.DaoRepository
import com.welmevia.data.repository.criteria.contact.ContactByEmailQuery
import com.welmevia.data.repository.criteria.contact.ContactByNameQuery
import com.welmevia.ui.base.BaseActivity
import com.welmevia.ui.team.TeamNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamMemberActivity : BaseActivity(), TeamNavigator {

    /**
     * Resolved lazily on first use; only the VIEW-intent lookup inside the IO coroutine touches
     * it.
     */
    private val contactsRepository: DaoRepository<Contact> by lazy {
        Injection.provideContactsRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_member)

        // The default is true, so any intent without this extra counts as a capability intent;
        // getStartIntent writes false explicitly to force the contact-id branch.
        val isCapabilityIntent = intent.getBooleanExtra(KEY_IS_CAPABILITY_INTENT, true)
        if (isCapabilityIntent && Intent.ACTION_VIEW == intent.action) {
            // Without a session id the user sees an error and the activity closes; the return
            // keeps the lookup below from running.
            if (!Injection.provideServer().isSessionIdFilled) {
                val message = getString(R.string.error_not_logged)
                getOnScreenNotificator().showScreenNotification(this, message, Toast.LENGTH_LONG)
                closeOnError()
                return
            }

            val recipientName = intent.getStringExtra(KEY_SHORTCUT_RECIPIENT_NAME)
            val recipientEmail = intent.getStringExtra(KEY_SHORTCUT_RECIPIENT_EMAIL)
            val messageText = intent.getStringExtra(KEY_SHORTCUT_MESSAGE)
            lifecycleScope.launch(Dispatchers.IO) {
                var user: Contact? = null
                // The name is tried first, and the email is only a fallback when the name finds no
                // contact. With neither extra, user stays null and the error branch runs.
                if (recipientName != null) {
                    user = contactsRepository.query(ContactByNameQuery(recipientName))
                    if (user == null && recipientEmail != null) {
                        user = contactsRepository.query(ContactByEmailQuery(recipientEmail))
                    }
                } else if (recipientEmail != null) {
                    user = contactsRepository.query(ContactByEmailQuery(recipientEmail))
                }

                // Fragment transactions and notifications must happen on the main thread.
                withContext(Dispatchers.Main) {
                    user?.let {
                        // Uses the same 2 and 0 arguments as the contact-id branch, plus the
                        // shortcut's message text, which may be null.
                        val fragment = TeamMemberPagerFragment.newInstance(
                            it.externalId, it.isCurrentUser,
                            2, 0, messageText)
                        // commitAllowingStateLoss is needed because the coroutine may resume after
                        // the activity has saved its state, where a plain commit would throw
                        // IllegalStateException.
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.a_tm_container, fragment)
                            .commitAllowingStateLoss()
                    } ?: run {
                        val message = getString(R.string.error_could_not_find_user)
                        getOnScreenNotificator().showScreenNotification(
                            this@TeamMemberActivity, message, Toast.LENGTH_LONG)
                        closeOnError()
                    }
                }
            }
        } else {
            // Guava throws IllegalArgumentException here when the contact id extra is missing.
            Preconditions.checkArgument(intent.hasExtra(KEY_CONTACT_ID))
            if (intent.hasExtra(KEY_CONTACT_ID)) {
                // The id extra is known to be present, so getLongExtra's 0 default is not reached;
                // the current-user flag defaults to false.
                val fragment = TeamMemberPagerFragment.newInstance(
                    intent.getLongExtra(KEY_CONTACT_ID, 0),
                    intent.getBooleanExtra(KEY_CURRENT_USER, false),
                    2, 0, null)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.a_tm_container, fragment)
                    .commit()
            }
        }
    }

    /**
     * Left as a no-op; this activity does not navigate to another member.
     */
    override fun goToTeamMemberScreen(teamMember: Contact,
                                      initialTab: Int,
                                      itemsAmount: Int,
                                      transitionView: View) = Unit

    /**
     * Passing true behaves like Up navigation, and false like a plain back press that just
     * finishes.
     */
    override fun goToTeamList(onHomeSelected: Boolean) {
        handleOnBackPressed(onHomeSelected)
    }

    override fun onBackPressed() {
        handleOnBackPressed(false)
    }

    /**
     * With goBackToParent false the activity simply finishes. When it is true and a parent intent
     * exists, a new task with a synthesized back stack is started if the system says Up should
     * recreate the task or this activity is the task root. Otherwise the normal back action runs.
     */
    private fun handleOnBackPressed(goBackToParent: Boolean) {
        if (goBackToParent) {
            val upIntent = NavUtils.getParentActivityIntent(this)
            if (upIntent != null) {
                // This activity is NOT part of this app's task, so create a new task
                // when navigating up, with a synthesized back stack.
                if (NavUtils.shouldUpRecreateTask(this, upIntent) ||
                    isTaskRoot) {
                    finish()
                    TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities()
                    // The forced sync is requested only on this task-recreating path, not on a
                    // plain back.
                    Injection.provideSyncManager().requestForceSync()
                } else {
                    // Let the system perform back action.
                    super.onBackPressed()
                }
            } else {
                // Let the system perform back action.
                super.onBackPressed()
            }
        } else {
            // Just close the activity.
            finish()
        }
    }

    private fun closeOnError() {
        // Finishes after any shared-element return transition; the override then sets no enter
        // animation and a fade-out as the exit animation.
        supportFinishAfterTransition()
        overridePendingTransition(0, R.anim.fade_out) // only fade out
    }

    companion object {

        private const val KEY_CONTACT_ID = "com.welmevia.contact_id"
        private const val KEY_CURRENT_USER = "com.welmevia.is_current_user"
        /**
         * These keys are plain strings, unlike the package-prefixed contact keys, and incoming
         * VIEW intents must use exactly these names.
         */
        private const val KEY_IS_CAPABILITY_INTENT = "keyIsCapability"
        private const val KEY_SHORTCUT_RECIPIENT_NAME = "keyMessageRecipientName"
        private const val KEY_SHORTCUT_RECIPIENT_EMAIL = "keyMessageRecipientEmail"
        private const val KEY_SHORTCUT_MESSAGE = "keyMessageText"

        /**
         * Builds the explicit in-app intent. Setting the capability flag to false sends onCreate
         * to the contact-id branch even if an action is set.
         */
        fun getStartIntent(context: Context, contactExternalId: Long, isCurrentUser: Boolean): Intent {
            return Intent(context, TeamMemberActivity::class.java).apply {
                putExtra(KEY_CONTACT_ID, contactExternalId)
                putExtra(KEY_CURRENT_USER, isCurrentUser)
                putExtra(KEY_IS_CAPABILITY_INTENT, false)
            }
        }
    }
}
