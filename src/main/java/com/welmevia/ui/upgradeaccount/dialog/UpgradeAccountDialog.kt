/*
 * Built through Builder with an optional headline. The dialog shows that headline or a default
 * one, along with a cancel button. Its action button closes the dialog and starts the upgrade
 * activity chosen from the current user's account type at the moment of the tap.
 */
package com.welmevia.ui.upgradeaccount.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.ContactAccountType
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.databinding.FragmentUpgradeAlertBinding
import com.welmevia.ui.upgradeaccount.UpgradePersonalActivity
import com.welmevia.ui.upgradeaccount.UpgradeTeamActivity

/**
 * Tells the user that a limit of the free plan was reached (the headline says which) and offers
 * the upgrade screen that fits the account: personal for a personal account, team otherwise.
 */
class UpgradeAccountDialog private constructor(private val context: Context, private val headline: String?) {

    fun show() {
        val binding = FragmentUpgradeAlertBinding.inflate(LayoutInflater.from(context))
        binding.upAcDescription.text = headline ?: context.getString(R.string.upgrade_account_dialog_headline_default)
        val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        // The listener needs the dialog returned by show() so it can dismiss it.
        binding.upAcAction.setText(R.string.upgrade_account_dialog_action)
        binding.upAcAction.setOnClickListener {
            dialog.dismiss()
            context.startActivity(Intent(context, upgradeScreen()))
        }
    }

    private fun upgradeScreen(): Class<*> {
        // Only PersonalFree opens the personal screen. Every other type, and a missing current
        // user, opens the team screen.
        val user = Injection.provideContactsRepository().query(CurrentUserQuery()) as Contact?
        return if (user?.accountType == ContactAccountType.PersonalFree) UpgradePersonalActivity::class.java
        else UpgradeTeamActivity::class.java
    }

    class Builder(private val context: Context) {

        private var headline: String? = null

        /**
         * A null headline, or never calling this, falls back to the default text in show.
         */
        fun setHeadline(headline: String?): Builder = apply { this.headline = headline }

        fun build(): UpgradeAccountDialog = UpgradeAccountDialog(context, headline)
    }
}
