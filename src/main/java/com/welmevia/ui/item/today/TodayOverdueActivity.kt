/*
 * Hosts TodayOverdueItemsFragment in its container and lets that fragment react to the back press
 * before the default handling.
 */
package com.welmevia.ui.item.today

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welmevia.R
import com.welmevia.databinding.ActivityTodayOverdueBinding
import com.welmevia.ui.base.BaseActivity

/**
 * Shows the overdue items of the Today tab ([TodayOverdueItemsFragment]).
 */
class TodayOverdueActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTodayOverdueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment itself, and replacing it again would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(binding.todayOverdueContainer.id, TodayOverdueItemsFragment.newInstance())
                    .commit()
        }
    }

    /**
     * The fragment is notified only when it is the first fragment, and the default back handling
     * runs afterwards in every case, so the fragment cannot cancel it.
     */
    override fun onBackPressed() {
        (supportFragmentManager.fragments.firstOrNull() as? TodayOverdueItemsFragment)?.onBackPressed()
        super.onBackPressed()
    }

    /**
     * The window theme this activity supplies to BaseActivity.
     */
    override fun getActivityTheme(): Int = R.style.AppTheme_Activity_NoActionBar_ItemGroup_Completed

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context) = Intent(context, TodayOverdueActivity::class.java)
    }
}
