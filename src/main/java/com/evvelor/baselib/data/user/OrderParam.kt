/*
 * Carries one purchase record; quantity defaults to one, the other numbers to zero.
 */
package com.evvelor.baselib.data.user

class OrderParam {
    var acknowledged: Boolean = false
    var purchaseState: Int = 0
    var purchaseTime: Long = 0
    var orderId: String = ""
    var productId: String = ""
    var purchaseToken: String = ""
    var quantity: Int = 1
}
