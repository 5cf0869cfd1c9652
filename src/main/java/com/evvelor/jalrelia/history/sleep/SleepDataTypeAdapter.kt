/*
 * Draws each sleep metric tile. Selected tiles get white text and a gradient background, and the
 * others get grey text and a plain background. Type 4 shows one number scaled by tenths and hides
 * the minute and unit views. Every other type splits a value in seconds into hours and minutes.
 */
package com.evvelor.jalrelia.history.sleep

import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.jalrelia.R
import com.evvelor.baselib.R as BaseR

class SleepDataTypeAdapter :
    BaseQuickAdapter<SleepDataType, BaseViewHolder>(R.layout.item_sleep_data) {
    override fun convert(holder: BaseViewHolder, item: SleepDataType) {
        val dataLabel = holder.getView<TextView>(R.id.tv_data_label)
        dataLabel.text = item.name
        dataLabel.setTextColor(colorCompat(context, if (item.isSelect) BaseR.color.color_white else BaseR.color.color_9ca3af))
        val hourAsleep = holder.getView<TextView>(R.id.tv_hour_asleep)
        hourAsleep.setTextColor(colorCompat(context, if (item.isSelect) BaseR.color.color_white else BaseR.color.color_374151))
        // Type 4 divides by 10f, so 853 reads 85.3 and 0 reads 0.0; for other types 0 shows "--"
        // and 26100 seconds shows 7 hours.
        hourAsleep.text = if (item.type == 4) {
            "${item.value / 10f}"
        } else if (item.value == 0) {
            "--"
        } else {
            "${item.value / 3600}"
        }
        val unit0 = holder.getView<TextView>(R.id.tv_unit0)
        unit0.setTextColor(colorCompat(context, if (item.isSelect) BaseR.color.color_white else BaseR.color.color_9ca3af))
        unit0.isVisible = item.type != 4
        val miniteAsleep = holder.getView<TextView>(R.id.tv_minute_asleep)
        miniteAsleep.setTextColor(colorCompat(context, if (item.isSelect) BaseR.color.color_white else BaseR.color.color_374151))
        miniteAsleep.isVisible = item.type != 4
        // Minutes are what remains after whole hours: 26100 / 60 = 435, and 435 % 60 = 15. The
        // blank text for type 4 is never seen because miniteAsleep is already hidden for that
        // type.
        miniteAsleep.text = if (item.type == 4) {
            ""
        } else if (item.value == 0) {
            "--"
        } else {
            "${(item.value / 60) % 60}"
        }
        val unit1 = holder.getView<TextView>(R.id.tv_unit1)
        unit1.setTextColor(colorCompat(context, if (item.isSelect) BaseR.color.color_white else BaseR.color.color_9ca3af))
        unit1.isVisible = item.type != 4
        // The background is set on every bind, in both states, so a recycled row never keeps the
        // previous item's selection look.
        holder.itemView.background = context.drawable(if (item.isSelect) R.drawable.btn_bg_gradient
            else R.drawable.btn_bg_color_weight)
    }
}
