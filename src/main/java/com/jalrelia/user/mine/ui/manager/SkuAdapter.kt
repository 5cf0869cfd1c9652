/*
 * Shows a Sku as duration value and unit, raw price and currency, plus a note that is hidden when
 * empty.
 */
package com.jalrelia.user.mine.ui.manager

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.drawable
import com.jalrelia.user.R

class SkuAdapter : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.item_sku_data) {
    override fun convert(holder: BaseViewHolder, item: Sku) {

        LogUtils.d("sku $item")
        holder.setText(R.id.tv1, item.timeValue)
            .setText(R.id.tv2, item.timeUnit)
            .setText(R.id.tv3, item.price.toString())
            .setText(R.id.tv4, item.priceUnit)
            .setText(R.id.tv5, item.note)
            .setVisible(R.id.tv5, item.note.isNotEmpty())

        // After isSelect changes, the row must be bound again before its background updates.
        holder.itemView.background = drawable(context,if (item.isSelect)R.drawable.item_bg_sku_select else R.drawable.item_bg_sku)


    }
}
