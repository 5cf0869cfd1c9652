/*
 * Mutable purchase-history holder: a nullable order list stored beside a separate size, a user id
 * and a status, each defaulting to empty or zero.
 */
package com.evvelor.baselib.data.user

class BuyHistoryDto {
    var orderList: List<OrderList>? = null
    var orderListSize = 0
    var userId = 0
    var status = ""

    class OrderList {
        var id = 0
        var is_trial = 0
        var period = 0
        var unique_order_id: String = ""
        var purchase_at: String = ""
        var price: String = ""
    }
}
