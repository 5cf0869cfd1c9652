/*
 * Holds a user's purchase history: a status, an order count and a nullable list of orders with id,
 * trial flag, order id, period, purchase time and price.
 */
package com.zalrinix.o2smart.bean

class BuyHistoryDto {
    var userId: Int = 0
    var status: String = ""
    var orderListSize: Int = 0
    var orderList: MutableList<OrderList>? = null

     class OrderList {
        var id: Int = 0
        var is_trial: Int = 0
        var unique_order_id: String = ""
        var period: Int = 0
        var purchase_at: String = ""
        var price: String = ""
    }
}
