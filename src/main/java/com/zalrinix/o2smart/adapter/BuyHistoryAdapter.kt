/*
 * Binds purchase orders to history rows showing date, price, period in months and order id.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context

import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.bean.BuyHistoryDto.OrderList
import com.zalrinix.o2smart.tool.DateUtils

class BuyHistoryAdapter(private val mContext: Context, list: List<OrderList>)
    :CommonRecyclerAdapter<OrderList>(mContext,R.layout.item_buy_history,list){

    override fun convert(holder: RecyclerHolder, item: OrderList, position: Int) {
        var date=""
        var price=""
        // Trial orders (is_trial 1) show the TRIAL label and a zero price instead of the purchase
        // time and stored price, while other orders convert purchase_at to a local date string
        // through DateUtils.
        if(item.is_trial==1){
            date="TRIAL"    //订单试用账户,显示"TRIAL"
            price="\$0.00"
        } else {
            date = DateUtils.getLocalOrderDate(item.purchase_at)  //转换为本地时间
            price=item.price
        }
        holder.setText(R.id.buy_date,date)
        holder.setText(R.id.buy_price,price)
        // Period and the localized months word are joined by a space, so period 6 shows as 6
        // followed by that word.
        holder.setText(R.id.buy_month,"${item.period} ${mContext.getString(R.string.months)}")
        holder.setText(R.id.buy_orderId,item.unique_order_id)
    }
}
