/*
 * Holds the details of one purchasable product as strings that default to empty. toString lists
 * every field.
 */
package com.zalrinix.o2smart.bean

class BuyCloudDto {

    var productId = ""
    var type = ""
    var price = ""
    /**
     * The amount stays an unparsed string.
     */
    var price_amount_micros = ""//Price
    var price_currency_code = ""// Currency, e.g. USD
    var title = ""
    var description = ""
    var skuDetailsToken = ""

    override fun toString(): String {
        return "BuyCloudDto(productId='$productId', type='$type', price='$price', price_amount_micros='$price_amount_micros', price_currency_code='$price_currency_code', title='$title', description='$description', skuDetailsToken='$skuDetailsToken')"
    }
}
