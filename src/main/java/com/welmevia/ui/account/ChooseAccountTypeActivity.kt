/*
 * Offers two sign-up paths as buttons: creating a team opens ChooseTrialTypeActivity, joining one
 * opens JoinExistingTeamActivity.
 */
package com.welmevia.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welmevia.R
import com.welmevia.databinding.ActivityChooseAccountTypeBinding
import com.welmevia.ui.base.BaseActivity

/**
 * First sign-up step: create a new team or join an existing one.
 */
class ChooseAccountTypeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding is unused; views are found by id, so the layout must carry both
        // button ids.
        DataBindingUtil.setContentView<ActivityChooseAccountTypeBinding>(this, R.layout.activity_choose_account_type)
        setTitle(R.string.choose_account_type_title)
        displayHomeAsUp()
        findViewById<View>(R.id.choose_account_type_create_team).setOnClickListener {
            ChooseTrialTypeActivity.start(this)
        }
        findViewById<View>(R.id.choose_account_type_join_team).setOnClickListener {
            JoinExistingTeamActivity.start(this)
        }
    }

    /**
     * Tells BaseActivity that this screen uses the system action bar.
     */
    override fun useSystemActionBar(): Boolean = true

    companion object {
        /**
         * Java callers can write ChooseAccountTypeActivity.start(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChooseAccountTypeActivity::class.java))
        }
    }
}
