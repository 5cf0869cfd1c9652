/*
 * Holds one purchasable option shown by SkuAdapter. isSelect is the only mutable field and picks
 * the row background.
 */
package com.jalrelia.user.mine.ui.manager

data class Sku(
    val productId:String,
    val price: Float,
    val formattedPrice: String,
    val timeValue: String,
    val timeUnit: String = "MONTHS",
    val note: String = "",
    var isSelect:Boolean = false,
    val priceUnit: String = "USD",
    val productType:Int,
)
