/*
 * The personal upgrade screen builds an UpgradeViewModel with team set to false and binds it to
 * the layout. It passes its title and three feature texts to bindUpgradeScreen, which holds the
 * behavior both upgrade screens share.
 */
package com.welmevia.ui.upgradeaccount

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.android.billingclient.api.BillingClient
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.databinding.ActivityUpgradePersonalBinding
import com.welmevia.ui.base.BaseActivity

/**
 * Upgrade of a free personal account to the personal subscription, billed monthly or annually.
 */
class UpgradePersonalActivity : BaseActivity() {

    private val viewModel: UpgradeViewModel by viewModels { UpgradeViewModel.Factory(false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUpgradePersonalBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_upgrade_personal, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        bindUpgradeScreen(viewModel, R.string.upgrade_personal_title,
                intArrayOf(R.string.upgrade_personal_feature_1, R.string.upgrade_personal_feature_2, R.string.upgrade_personal_feature_3))
    }
}

/**
 * The parts both upgrade screens share (their layouts use the same ids): toolbar, plan features,
 * billing period choice, the subscribe button's progress and the purchase through Google Play.
 */
internal fun BaseActivity.bindUpgradeScreen(viewModel: UpgradeViewModel, title: Int, features: IntArray) {
    setSupportActionBar(findViewById<Toolbar>(R.id.up_ac_toolbar))
    displayHomeAsUp()
    setTitle(title)
    // features needs at least three entries, and each one is paired by index with a feature text
    // view.
    intArrayOf(R.id.up_ac_features_text_1, R.id.up_ac_features_text_2, R.id.up_ac_features_text_3)
            .forEachIndexed { i, id -> findViewById<TextView>(id).setText(features[i]) }
    findViewById<View>(R.id.up_ac_loading_progress).visibility = View.GONE
    findViewById<TextView>(R.id.up_ac_subscribe_text).setText(R.string.upgrade_billing_note)
    findViewById<Button>(R.id.up_ac_subscribe_button).setText(R.string.upgrade_subscribe)

    val monthly = findViewById<RadioButton>(R.id.up_ac_monthly_selector)
    val annual = findViewById<RadioButton>(R.id.up_ac_annual_selector)
    monthly.setText(R.string.upgrade_billed_monthly)
    annual.setText(R.string.upgrade_billed_annually)
    // Annual is checked before the listener is attached, so the view model's own annual default
    // stands without a callback. After that only annual's checked state is reported, with false
    // meaning monthly.
    annual.isChecked = true
    annual.setOnCheckedChangeListener { _, checked -> viewModel.onBillingPeriodSelected(checked) }

    val progress = findViewById<ProgressBar>(R.id.up_ac_subscribe_progress)
    // The button stays disabled while a purchase is being launched or registered, so a second tap
    // can't start another one.
    viewModel.purchaseInProgress.observe(this) { inProgress ->
        progress.visibility = if (inProgress) View.VISIBLE else View.GONE
        findViewById<View>(R.id.up_ac_subscribe_button).isEnabled = !inProgress
    }
    // onPurchaseLaunched sets LiveData values directly, which must happen on the main thread, so
    // the billing result is handed back through runOnUiThread. Only response code OK counts as
    // launched.
    viewModel.launchPurchaseCommand.observe(this) { sku ->
        App.get().billingClientLifecycle.launchPurchase(this, sku) { result ->
            runOnUiThread { viewModel.onPurchaseLaunched(sku, result.responseCode == BillingClient.BillingResponseCode.OK) }
        }
    }
    // A null error, sent when Play could not open the purchase sheet, shows the generic
    // unavailable message.
    viewModel.showErrorCommand.observe(this) { e ->
        showErrorDialog(e?.message ?: getString(R.string.upgrade_purchase_unavailable))
    }
    // Sent once the server has accepted the purchase token, so the screen closes.
    viewModel.purchaseCompletedCommand.observe(this) { finish() }
}
