package com.welmevia.billing

import android.content.Context

/**
 * Source of the Play store products the upgrade screens offer: a personal subscription, and team
 * subscriptions by number of licenses, each billed monthly or annually.
 */
class BillingProductsProvider(private val context: Context) {

    /**
     * License counts a team subscription can be bought for, smallest first.
     */
    val teamLicenseCounts: List<Int> = listOf(3, 5, 10, 15, 20, 30, 50)

    fun getPersonalSku(annual: Boolean): String = "${context.packageName}.personal.${period(annual)}"

    fun getTeamSku(licenses: Int, annual: Boolean): String = "${context.packageName}.team$licenses.${period(annual)}"

    private fun period(annual: Boolean) = if (annual) "annual" else "monthly"
}
