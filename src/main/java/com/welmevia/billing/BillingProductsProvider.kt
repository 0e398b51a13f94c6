package com.welmevia.billing

import android.content.Context

/**
 * Source of the Play store products the upgrade screens offer. Nothing asks it for products yet.
 */
class BillingProductsProvider(private val context: Context)
