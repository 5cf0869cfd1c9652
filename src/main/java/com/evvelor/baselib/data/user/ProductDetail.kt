/*
 * Mutable holder for a product's period, price, name, note and type.
 */
package com.evvelor.baselib.data.user

class ProductDetail {
    var period: Int = 0
    var price: Float = 0f
    var productId: String = ""
    var productName: String = ""
    var note: String = ""
    var productType: Int = 1
}
