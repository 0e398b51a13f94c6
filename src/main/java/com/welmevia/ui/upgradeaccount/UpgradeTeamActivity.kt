/*
 * The team upgrade screen uses the same shared setup through bindUpgradeScreen, with team set to
 * true. The selected product therefore also depends on the license count chosen in the drop-down.
 */
package com.welmevia.ui.upgradeaccount

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.welmevia.R
import com.welmevia.app.Injection
import com.welmevia.databinding.ActivityUpgradeTeamBinding
import com.welmevia.ui.base.BaseActivity

/**
 * Upgrade of a free or trial team to the team subscription for a chosen number of licenses.
 */
class UpgradeTeamActivity : BaseActivity() {

    private val viewModel: UpgradeViewModel by viewModels { UpgradeViewModel.Factory(true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUpgradeTeamBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_upgrade_team, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        bindUpgradeScreen(viewModel, R.string.upgrade_team_title,
                intArrayOf(R.string.upgrade_team_feature_1, R.string.upgrade_team_feature_2, R.string.upgrade_team_feature_3))
        // The drop-down reports its first count at start and then each later pick. This keeps the
        // view model's licenses matching what the drop-down shows.
        binding.upAcLicenseDropdown.setLicenseCounts(Injection.provideBillingProductsProvider().teamLicenseCounts) {
            viewModel.onLicensesSelected(it)
        }
    }
}
