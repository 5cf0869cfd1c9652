/*
 * Callbacks reporting, by order id, whether consuming a purchase succeeded, failed, or was
 * unnecessary.
 */
package com.evvelor.baselib.billing

interface BillingConsumeListener {

    fun purchaseConsumeSuccess(orderId: String)

    fun purchaseConsumeFail(orderId: String)

    fun notRequiredConsume(orderId: String)
}
