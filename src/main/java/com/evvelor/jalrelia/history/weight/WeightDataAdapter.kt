/*
 * Binds a WeightDetailsItem to the share row: name, value, remark and unit texts, with the remark
 * coloured by item.color. That colour must be hex digits without a leading '#', since
 * Color.parseColor throws on anything else.
 */
package com.evvelor.jalrelia.history.weight

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter

class WeightDataAdapter : BaseHistoryDataAdapter<WeightDetailsItem, BaseViewHolder>(R.layout.item_weight_share) {
    override fun convert(holder: BaseViewHolder, item: WeightDetailsItem) {
        holder.setText(R.id.tv1, item.name)
            .setText(R.id.tv2, item.values)
            .setText(R.id.tv3, item.remark)
            .setText(R.id.tv4, item.unit)
            .setTextColor(R.id.tv3, Color.parseColor("#" + item.color))
    }
}
