/*
 * Shows the current user's plan, plus Play subscription details from the billing client's
 * purchases LiveData. The user is read once in onCreate and captured by the observer. Every
 * purchases update recomputes which controls are visible, using only the first purchase.
 */
package com.welmevia.ui.upgradeaccount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welmevia.R
import com.welmevia.app.App
import com.welmevia.app.Injection
import com.welmevia.data.model.contact.Contact
import com.welmevia.data.model.contact.isAccountTypeFree
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery
import com.welmevia.databinding.ActivitySubscriptionBinding
import com.welmevia.ui.base.BaseActivity

/**
 * The account's plan and, for a subscription bought in Google Play, its renewal and the way to
 * manage or cancel it there. A paid plan bought elsewhere is marked as not managed here.
 */
class SubscriptionActivity : BaseActivity() {

    override fun useSystemActionBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySubscriptionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_subscription, null, false)
        setContentView(binding.root)
        displayHomeAsUp()
        setTitle(R.string.subscription_title)

        // A missing current user leaves the plan text blank, and the not-managed label below then
        // never shows.
        val user = Injection.provideContactsRepository().query(CurrentUserQuery()) as Contact?
        binding.subActivePlan.text = user?.accountType?.toLocaleString(this) ?: ""
        binding.subManageButton.setText(R.string.subscription_manage)
        binding.subTerminateButton.setText(R.string.subscription_terminate)
        binding.subNotManagedLabel.setText(R.string.subscription_not_managed)

        App.get().billingClientLifecycle.purchases.observe(this) { purchases ->
            val purchase = purchases.firstOrNull()
            val playVisibility = if (purchase != null) View.VISIBLE else View.GONE
            binding.subRenewDateContainer.visibility = playVisibility
            binding.subManageButton.visibility = playVisibility
            binding.subTerminateButton.visibility = playVisibility
            // There are three cases. A Play purchase shows the renewal row and both buttons. No
            // purchase with a paid plan shows only this label. No purchase with a free or unknown
            // user shows none of them.
            binding.subNotManagedLabel.visibility =
                    if (purchase == null && user != null && !user.isAccountTypeFree()) View.VISIBLE else View.GONE
            if (purchase != null) {
                binding.subRenewDate.setText(if (purchase.isAutoRenewing) R.string.subscription_renews else R.string.subscription_not_renewing)
                // Manage and terminate open the same Play page, built from the purchase's first
                // sku and the app's package name.
                val managePage = View.OnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                            getString(R.string.subscription_play_url, purchase.skus[0], packageName))))
                }
                binding.subManageButton.setOnClickListener(managePage)
                binding.subTerminateButton.setOnClickListener(managePage)
            }
        }
    }
}
