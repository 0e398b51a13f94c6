/*
 * Helpers that match Google Play Billing purchases to a SKU by each purchase's first SKU; a null
 * purchase list counts as nothing purchased.
 */
package com.welmevia.billing

import com.android.billingclient.api.Purchase

internal fun String.isSkuPurchased(purchases: List<Purchase>?): Boolean {
    purchases?.forEach {
        if ((it.skus[0] ?: "") == this) return true
    }
    return false
}

internal fun List<Purchase>.hasPurchases(): Boolean {
    return isNotEmpty()
}

internal fun purchaseForSku(purchases: List<Purchase>?, sku: String): Purchase? {
    return purchases?.find { it.skus[0] == sku }
}
