/*
 * Drives one upgrade purchase in three steps. First, onChangePlanRequested marks progress and asks
 * the screen to open Play for selectedSku. Second, onPurchaseLaunched records that sku once Play
 * has opened. Third, when the billing purchases LiveData holds a purchase for that sku, its token
 * goes to the server on a worker thread and a forced sync follows. purchaseInProgress covers both
 * the launch and the registration.
 */
package com.welmevia.ui.upgradeaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.welmevia.api.Server
import com.welmevia.api.exception.ServerException
import com.welmevia.app.App
import com.welmevia.app.ExecutorsProvider
import com.welmevia.app.Injection
import com.welmevia.billing.BillingClientLifecycle
import com.welmevia.billing.BillingProductsProvider
import com.welmevia.billing.purchaseForSku
import com.welmevia.data.sync.SyncManager
import com.welmevia.helper.SingleLiveEvent

/**
 * State of an upgrade screen: the chosen plan (billing period, and license count for a team) and
 * the purchase of it. The purchase is made in Google Play; its token is handed to the server,
 * which alone decides the account's type, and a sync then brings the new account type in.
 */
class UpgradeViewModel(
        private val billing: BillingClientLifecycle,
        private val products: BillingProductsProvider,
        private val server: Server,
        private val syncManager: SyncManager,
        private val executorsProvider: ExecutorsProvider,
        private val team: Boolean
) : ViewModel() {

    private var annual = true
    /**
     * first() throws NoSuchElementException if teamLicenseCounts is empty, even on a personal
     * screen. The value starts equal to the drop-down's first row.
     */
    private var licenses = products.teamLicenseCounts.first()
    /**
     * Non-null only between a successful launch and the matching purchase appearing, so purchase
     * updates at any other time are ignored.
     */
    private var requestedSku: String? = null

    val purchaseInProgress: LiveData<Boolean> = MutableLiveData(false)

    /**
     * The Play product the screen is to open the purchase sheet for.
     */
    val launchPurchaseCommand = SingleLiveEvent<String>()
    val showErrorCommand = SingleLiveEvent<ServerException?>()
    val purchaseCompletedCommand = SingleLiveEvent<Unit>()

    /**
     * Clearing requestedSku before registering means each launch registers at most one purchase,
     * even if the list is delivered again.
     */
    private val purchasesObserver = Observer<List<Purchase>> { purchases ->
        val sku = requestedSku ?: return@Observer
        purchaseForSku(purchases, sku)?.let { purchase ->
            requestedSku = null
            registerPurchase(sku, purchase.purchaseToken)
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so the observer stays until onCleared removes
        // it.
        billing.purchases.observeForever(purchasesObserver)
    }

    /**
     * For example, a team screen with 5 licenses and annual false asks for products.getTeamSku(5,
     * false). A personal screen ignores licenses.
     */
    val selectedSku: String
        get() = if (team) products.getTeamSku(licenses, annual) else products.getPersonalSku(annual)

    fun onBillingPeriodSelected(annual: Boolean) {
        this.annual = annual
    }

    fun onLicensesSelected(licenses: Int) {
        this.licenses = licenses
    }

    fun onChangePlanRequested() {
        // A request made while a launch or registration is still running is dropped.
        if (purchaseInProgress.value == true) {
            return
        }
        setInProgress(true)
        launchPurchaseCommand.value = selectedSku
    }

    /**
     * Google Play's answer to opening the purchase sheet for [sku].
     */
    fun onPurchaseLaunched(sku: String, launched: Boolean) {
        setInProgress(false)
        if (launched) {
            requestedSku = sku
        } else {
            // A null error tells the screen to show its generic purchase-unavailable message.
            showErrorCommand.value = null
        }
    }

    private fun registerPurchase(sku: String, purchaseToken: String) {
        setInProgress(true)
        executorsProvider.provideWorkerExecutorService().execute {
            try {
                server.subscribeInitial(sku, purchaseToken)
                // The account type changes only on the server, so a forced sync is requested once
                // the server has accepted the token.
                syncManager.requestForceSync()
                purchaseCompletedCommand.postValue(Unit)
            } catch (e: ServerException) {
                showErrorCommand.postValue(e)
            } finally {
                (purchaseInProgress as MutableLiveData).postValue(false)
            }
        }
    }

    /**
     * Uses setValue, so callers must be on the main thread. The worker in registerPurchase uses
     * postValue instead.
     */
    private fun setInProgress(inProgress: Boolean) {
        (purchaseInProgress as MutableLiveData).value = inProgress
    }

    override fun onCleared() {
        billing.purchases.removeObserver(purchasesObserver)
    }

    class Factory(private val team: Boolean) : ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UpgradeViewModel(App.get().billingClientLifecycle, Injection.provideBillingProductsProvider(),
                    Injection.provideServer(), Injection.provideSyncManager(), Injection.provideExecutorsProvider(), team) as T
        }
    }
}
