/*
 * Lets the user pick a trial or a free team, then opens CreateTeamAccountActivity with the
 * matching ContactAccountType.
 */
package com.welmevia.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welmevia.R
import com.welmevia.data.model.contact.ContactAccountType
import com.welmevia.databinding.ActivityChooseTrialTypeBinding
import com.welmevia.ui.base.BaseActivity

/**
 * Second step of creating a team: a team trial or a free team account.
 */
class ChooseTrialTypeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding is unused, and both buttons are found by id in this layout.
        DataBindingUtil.setContentView<ActivityChooseTrialTypeBinding>(this, R.layout.activity_choose_trial_type)
        setTitle(R.string.choose_trial_type_title)
        displayHomeAsUp()
        findViewById<View>(R.id.choose_trial_type_trial).setOnClickListener {
            // The account type picked here decides which kind of team CreateTeamAccountActivity
            // goes on to create.
            CreateTeamAccountActivity.start(this, ContactAccountType.TeamTrial)
        }
        findViewById<View>(R.id.choose_trial_type_free).setOnClickListener {
            CreateTeamAccountActivity.start(this, ContactAccountType.TeamFree)
        }
    }

    /**
     * Tells BaseActivity that this screen uses the system action bar.
     */
    override fun useSystemActionBar(): Boolean = true

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseTrialTypeActivity::class.java))
        }
    }
}
