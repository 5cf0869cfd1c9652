/*
 * Binds billing SkuDetails into subscription rows, highlighting one selected row and filling each
 * row's month count, store price and a struck-through reference price chosen by position. The
 * selection lives in index, and setPositionList changes it and refreshes the list so every row
 * re-binds against the new choice.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.billingclient.api.SkuDetails
import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R

class BuyCloudAdapter(private val mContext: Context,list: List<SkuDetails>)
    :CommonRecyclerAdapter<SkuDetails>(mContext,R.layout.item_buy_cloud,list){
    /**
     * Selected row position starts at 3, so no row at positions 0 to 2 is highlighted until
     * setPositionList runs.
     */
    private var index=3


    override fun convert(holder: RecyclerHolder, item: SkuDetails, position: Int) {
        val cont=holder.getView<RelativeLayout>(R.id.item_cloud_bg)
        val value=holder.getView<TextView>(R.id.item_cloud_cont)
        val price=holder.getView<TextView>(R.id.item_cloud_prices)
        val img=holder.getView<ImageView>(R.id.item_cloud_img)
        val strike= holder.getView<TextView>(R.id.item_cloud_hint)
        if (index==position){
            cont.setBackgroundResource(R.drawable.backup_shape)
            img.setImageResource(R.drawable.checked_icon)
        }else{
            // Clearing the background and image matters because rows are recycled and could keep
            // an earlier highlight.
            cont.setBackgroundResource(0)
            img.setImageDrawable(null)
        }
        var num=0
        var dw=""
        var visible=View.VISIBLE
        // Position 0 gives 1 month with the hint hidden, 1 gives 6 months and 2 gives 12 with
        // their fixed hint text, and any other position shows 0 months with an empty hint.
        when(position){
            0->  {num=1;visible=View.GONE}
            1->  {num=6;dw="11.99 USD"}
            2->  {num=12;dw="19.99 USD"}
        }
        value.text="$num ${mContext.getString(R.string.single_month)}"
        price.text=item.price
        strike.paint.flags=Paint.STRIKE_THRU_TEXT_FLAG //中划线
        strike.text=dw
        strike.visibility=visible
    }

    /*
     * 设置选中的cloud套餐position
     */
    fun setPositionList(position:Int){
        index=position
        notifyItemChanged(position)
        notifyDataSetChanged()
    }
}
