package com.evvelor.baselib.billing

import com.android.billingclient.api.Purchase

/**
 * Purchase flow callbacks. Only success carries the Purchase; cancel and error pass no details.
 */
interface MemberBillingListener {
    /**
     * Indicate that the user has completed and finished a purchase.
     *
     * @param purchase the purchase just completed
     */
    fun onProductPurchased(purchase: Purchase)

    /**
     * Calls when the purchase is cancelled by the user
     */
    fun onPurchaseCancel()

    /**
     * Calls when another error happens during the purchase process
     */
    fun onPurchaseError()
}
