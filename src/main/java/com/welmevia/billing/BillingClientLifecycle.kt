package com.welmevia.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import timber.log.Timber

/**
 * The one Play billing client of the app. It connects at creation and loads the user's
 * subscriptions; until Google Play answers (and wherever it can't, as off a Play device) the
 * purchase list stays empty, so every purchase state reads unpaid.
 */
class BillingClientLifecycle private constructor(application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    private val mutablePurchases = MutableLiveData<List<Purchase>>(emptyList())

    /**
     * Active subscription purchases known to Google Play; empty while unconnected.
     */
    val purchases: LiveData<List<Purchase>> = mutablePurchases

    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.d("Billing unavailable: %s", billingResult.debugMessage)
            return
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, purchases ->
            onPurchasesUpdated(result, purchases)
        }
    }

    /**
     * Opens Google Play's purchase sheet for the subscription [sku]; [onResult] gets Play's
     * answer (an error code when Play or the product can't be reached). A bought subscription
     * arrives in [purchases].
     */
    fun launchPurchase(activity: Activity, sku: String, onResult: (BillingResult) -> Unit) {
        val params = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(listOf(sku))
            .build()
        billingClient.querySkuDetailsAsync(params) { result, skuDetails ->
            val details = skuDetails?.firstOrNull()
            onResult(if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null)
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
            else
                result)
        }
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            mutablePurchases.postValue(purchases.orEmpty()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }
    }

    companion object {
        @Volatile
        private var instance: BillingClientLifecycle? = null

        @Synchronized
        fun getInstance(application: Application): BillingClientLifecycle =
            instance ?: BillingClientLifecycle(application).also { instance = it }
    }
}
